/*
 * Abstract base for references, holding a line number and a reason text that the DOC subclass
 * builds on.
 */
package agent.model.cl;

public abstract class ReferenciaCL {
	
	
	/**
	 * A primitive int, so it reads 0 until setNroLinRef runs.
	 */
	private int nroLinRef;

	public int getNroLinRef() {
		return nroLinRef;
	}

	public void setNroLinRef(int nroLinRef) {
		this.nroLinRef = nroLinRef;
	}

	public String getRazonRef() {
		return razonRef;
	}

	public void setRazonRef(String razonRef) {
		this.razonRef = razonRef;
	}

	private String razonRef;

}
