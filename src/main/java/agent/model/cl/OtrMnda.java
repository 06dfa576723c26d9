/*
 * Carries one item's amounts in another currency: a price, a currency code, a conversion factor,
 * and the discount, surcharge and item amount in that currency.
 */
package agent.model.cl;

public class OtrMnda {
	
	
    /**
     * A primitive float, so it reads 0.0 until set, while the boxed Float fields below read null
     * when unset.
     */
    private float prcOtrMon;


	public float getPrcOtrMon() {
		return prcOtrMon;
	}

	public void setPrcOtrMon(float prcOtrMon) {
		this.prcOtrMon = prcOtrMon;
	}

	private String moneda;
	/**
	 * The setters for the Float fields take a primitive float, so once a value is stored it cannot
	 * be set back to null through them.
	 */
	private Float fctConv;
	private Float dctoOtrMnda;

    public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public Float getFctConv() {
		return fctConv;
	}

	public void setFctConv(float fctConv) {
		this.fctConv = fctConv;
	}

	public Float getDctoOtrMnda() {
		return dctoOtrMnda;
	}

	public void setDctoOtrMnda(float dctoOtrMnda) {
		this.dctoOtrMnda = dctoOtrMnda;
	}

	public Float getRecargoOtrMnda() {
		return recargoOtrMnda;
	}

	public void setRecargoOtrMnda(float recargoOtrMnda) {
		this.recargoOtrMnda = recargoOtrMnda;
	}

	public Float getMontoItemOtrMnda() {
		return montoItemOtrMnda;
	}

	public void setMontoItemOtrMnda(float montoItemOtrMnda) {
		this.montoItemOtrMnda = montoItemOtrMnda;
	}

	private Float recargoOtrMnda;
	private Float montoItemOtrMnda;

}
