/*
 * Holds one sub-discount as a value type plus an amount. The type is stored as an EMoneyValueType
 * but read back as a string.
 */
package agent.model.cl;

public class SubDscto {
	
	
	private EMoneyValueType tipoDscto;
    private float valorDscto;

    /**
     * Returns the enum's getValue() string, or null if no type was set. The getter and setter
     * therefore use different types.
     */
    public String getTipoDscto() {
		return this.tipoDscto!=null ? this.tipoDscto.getValue() : null;
	}

	public void setTipoDscto(EMoneyValueType tipoDscto) {
		this.tipoDscto = tipoDscto;
	}

	public float getValorDscto() {
		return valorDscto;
	}

	public void setValorDscto(float valorDscto) {
		this.valorDscto = valorDscto;
	}

	

}
