/*
 * Holds one sub-surcharge as a value type plus an amount. As in SubDscto, the type is set as
 * EMoneyValueType and read back as a string.
 */
package agent.model.cl;

public class SubRecargo {
	
	private EMoneyValueType tipoRecargo;
    private float valorRecargo;
    
    /**
     * Guards against an unset type by returning null instead of calling getValue on null.
     */
    public String getTipoRecargo() {
		return this.tipoRecargo!= null ? this.tipoRecargo.getValue() : null;
	}

	public void setTipoRecargo(EMoneyValueType tipoRecargo) {
		this.tipoRecargo = tipoRecargo;
	}

	public float getValorRecargo() {
		return valorRecargo;
	}

	public void setValorRecargo(float valorRecargo) {
		this.valorRecargo = valorRecargo;
	}
	

}
