/*
 * Holds retention-agent data: an indicator string and three integer amounts.
 */
package agent.model.cl;

public class Retenedor {
	
	
    public String getIndAgente() {
		return indAgente;
	}

	public void setIndAgente(String indAgente) {
		this.indAgente = indAgente;
	}

	public Integer getMntBaseFaena() {
		return mntBaseFaena;
	}

	public void setMntBaseFaena(int mntBaseFaena) {
		this.mntBaseFaena = mntBaseFaena;
	}

	public Integer getMntMargComer() {
		return mntMargComer;
	}

	public void setMntMargComer(int mntMargComer) {
		this.mntMargComer = mntMargComer;
	}

	public Integer getPrcConsFinal() {
		return prcConsFinal;
	}

	public void setPrcConsFinal(int prcConsFinal) {
		this.prcConsFinal = prcConsFinal;
	}

	private String indAgente;
    /**
     * These Integer fields read null until set. Their setters take int, so a stored value can be
     * replaced but not cleared back to null.
     */
    private Integer mntBaseFaena;
    private Integer mntMargComer;
    private Integer prcConsFinal;

}
