/*
 * Holds document totals in another currency: the currency type, the exchange rate, net, exempt,
 * VAT and related amounts, and a list of retained-tax entries. Most amounts are boxed Float fields
 * that read null until set. The total is primitive and reads 0.0. addImpRetOtrMnda grows the
 * retained-tax array through ArrayUtils.AddToArray.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

public class OtraMoneda {
	
	
    private String tpoMoneda;

    public String getTpoMoneda() {
		return tpoMoneda;
	}

	public void setTpoMoneda(String tpoMoneda) {
		this.tpoMoneda = tpoMoneda;
	}

	public Float getTpoCambio() {
		return tpoCambio;
	}

	/**
	 * The setters take a primitive float, so tpoCambio and the other Float amounts move from null
	 * to a value and can't be returned to null here.
	 */
	public void setTpoCambio(float tpoCambio) {
		this.tpoCambio = tpoCambio;
	}

	public Float getMntNetoOtrMnda() {
		return mntNetoOtrMnda;
	}

	public void setMntNetoOtrMnda(float mntNetoOtrMnda) {
		this.mntNetoOtrMnda = mntNetoOtrMnda;
	}

	public Float getMntExeOtrMnda() {
		return mntExeOtrMnda;
	}

	public void setMntExeOtrMnda(float mntExeOtrMnda) {
		this.mntExeOtrMnda = mntExeOtrMnda;
	}

	public Float getMntFaeCarneOtrMnda() {
		return mntFaeCarneOtrMnda;
	}

	public void setMntFaeCarneOtrMnda(float mntFaeCarneOtrMnda) {
		this.mntFaeCarneOtrMnda = mntFaeCarneOtrMnda;
	}

	public Float getMntMargComOtrMnda() {
		return mntMargComOtrMnda;
	}

	public void setMntMargComOtrMnda(float mntMargComOtrMnda) {
		this.mntMargComOtrMnda = mntMargComOtrMnda;
	}

	public Float getIVAOtrMnda() {
		return IVAOtrMnda;
	}

	public void setIVAOtrMnda(float iVAOtrMnda) {
		IVAOtrMnda = iVAOtrMnda;
	}

	public ImpRetOtrMnda[] getImpRetOtrMndas() {
		return impRetOtrMndas;
	}

	public void setImpRetOtrMndas(ImpRetOtrMnda[] impRetOtrMndas) {
		this.impRetOtrMndas = impRetOtrMndas;
	}

	public Float getIVANoRetOtrMnda() {
		return IVANoRetOtrMnda;
	}

	public void setIVANoRetOtrMnda(float iVANoRetOtrMnda) {
		IVANoRetOtrMnda = iVANoRetOtrMnda;
	}

	/**
	 * Returns a primitive float, so an unset total reads 0.0 rather than null, unlike the other
	 * amounts in this class.
	 */
	public float getMntTotOtrMnda() {
		return mntTotOtrMnda;
	}

	public void setMntTotOtrMnda(float mntTotOtrMnda) {
		this.mntTotOtrMnda = mntTotOtrMnda;
	}

	private Float tpoCambio;
	private Float mntNetoOtrMnda;
	
    private Float mntExeOtrMnda;
    private Float mntFaeCarneOtrMnda;
    private Float mntMargComOtrMnda;
    private Float IVAOtrMnda;
    /**
     * Null until setImpRetOtrMndas or the first addImpRetOtrMnda, which passes this null array to
     * AddToArray.
     */
    private ImpRetOtrMnda[] impRetOtrMndas;
    private Float IVANoRetOtrMnda;
    private float mntTotOtrMnda;
    
    /**
     * Stores the array that AddToArray returns, so an array obtained earlier from
     * getImpRetOtrMndas does not see the new entry.
     */
    public void addImpRetOtrMnda(ImpRetOtrMnda impRetOtrMnda){
    	this.impRetOtrMndas = ArrayUtils.AddToArray(ImpRetOtrMnda.class, impRetOtrMnda, this.impRetOtrMndas);
    }

}
