/*
 * Adds a single cdgVendedor string to the memberless SenderCL base, and it reads null until set.
 */
package agent.model.cl;

public class SenderCL_DOC extends SenderCL {
	
	
	private String cdgVendedor;

	public String getCdgVendedor() {
		return cdgVendedor;
	}

	public void setCdgVendedor(String cdgVendedor) {
		this.cdgVendedor = cdgVendedor;
	}

}
