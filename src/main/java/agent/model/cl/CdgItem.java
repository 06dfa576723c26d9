/*
 * Pairs a code type with a code value as two strings; DetailCL builds these when item codes are
 * added.
 */
package agent.model.cl;

public class CdgItem {
	private String tpoCodigo;
	private String vlrCodigo;

	public String getTpoCodigo() {
		return tpoCodigo;
	}

	public void setTpoCodigo(String tpoCodigo) {
		this.tpoCodigo = tpoCodigo;
	}

	public String getVlrCodigo() {
		return vlrCodigo;
	}

	public void setVlrCodigo(String vlrCodigo) {
		this.vlrCodigo = vlrCodigo;
	}
}
