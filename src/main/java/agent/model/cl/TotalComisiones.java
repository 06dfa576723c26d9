/*
 * Holds commission totals as net, exempt and VAT integers.
 */
package agent.model.cl;

public class TotalComisiones {
	
	
	
	/**
	 * The getters return null while unset. The int setters mean a stored value can be replaced but
	 * never cleared to null.
	 */
	private Integer valComNeto;

	public Integer getValComNeto() {
		return valComNeto;
	}

	public void setValComNeto(int valComNeto) {
		this.valComNeto = valComNeto;
	}

	public Integer getValComExe() {
		return valComExe;
	}

	public void setValComExe(int valComExe) {
		this.valComExe = valComExe;
	}

	public Integer getValComIVA() {
		return valComIVA;
	}

	public void setValComIVA(int valComIVA) {
		this.valComIVA = valComIVA;
	}

	private Integer valComExe;
	private Integer valComIVA;

}
