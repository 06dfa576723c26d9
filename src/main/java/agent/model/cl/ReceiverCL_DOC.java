/*
 * Extends the receiver fields of ReceiverCL_Boleta with an email, a business-activity string and
 * an Extranjero object, all null until set.
 */
package agent.model.cl;

public class ReceiverCL_DOC extends ReceiverCL_Boleta {
	
	
	private String CorreoRecep;

	/**
	 * Not created by default, so getExtranjero returns null until setExtranjero runs.
	 */
	private Extranjero extranjero;
	public Extranjero getExtranjero() {
		return extranjero;
	}

	public void setExtranjero(Extranjero extranjero) {
		this.extranjero = extranjero;
	}

	public String getGiroRecep() {
		return GiroRecep;
	}

	public void setGiroRecep(String giroRecep) {
		GiroRecep = giroRecep;
	}

	public String getCorreoRecep() {
		return CorreoRecep;
	}

	public void setCorreoRecep(String correoRecep) {
		CorreoRecep = correoRecep;
	}

	private String GiroRecep;

}
