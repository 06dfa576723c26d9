/*
 * Abstract base for document totals, storing net, exempt, VAT, non-billable, previous balance,
 * amount to pay and total.
 */
package agent.model.cl;

public abstract class TotalsCL {
	
	
	/**
	 * The explicit null only repeats the default for reference fields. Each of these reads null
	 * until its primitive-typed setter runs, and it can't be reset to null afterwards.
	 */
	private Integer mntNeto=null;
    private Integer mntExe=null;
    private Integer IVA=null;
    private Float montoNF = null; 
    private Float saldoAnterior = null;
    private Float vlrPagar = null;
    /**
     * Primitive, unlike the others, so getMntTotal returns 0 when no total was set and can't
     * signal "absent".
     */
    private int mntTotal;

    public Integer getMntNeto() {
		return mntNeto;
	}

	public void setMntNeto(int mntNeto) {
		this.mntNeto = mntNeto;
	}

	public Integer getMntExe() {
		return mntExe;
	}

	public void setMntExe(int mntExe) {
		this.mntExe = mntExe;
	}

	public Integer getIVA() {
		return IVA;
	}

	public void setIVA(int iVA) {
		IVA = iVA;
	}

	public Float getMontoNF() {
		return montoNF;
	}

	public void setMontoNF(float montoNF) {
		this.montoNF = montoNF;
	}

	public Float getSaldoAnterior() {
		return saldoAnterior;
	}

	public void setSaldoAnterior(float saldoAnterior) {
		this.saldoAnterior = saldoAnterior;
	}

	public Float getVlrPagar() {
		return vlrPagar;
	}

	public void setVlrPagar(float vlrPagar) {
		this.vlrPagar = vlrPagar;
	}

	public int getMntTotal() {
		return mntTotal;
	}

	public void setMntTotal(int mntTotal) {
		this.mntTotal = mntTotal;
	}

	

}
