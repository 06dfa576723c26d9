/*
 * Describes one kind of package in a shipment: a type code, a count, markings, a container id, and
 * a seal with its issuer.
 */
package agent.model.cl;

public class TipoBulto {
	
	
	/**
	 * These setters take boxed Integer, so codTpoBultos and cantBultos can be set back to null,
	 * and both start null.
	 */
	private Integer codTpoBultos;

    public Integer getCodTpoBultos() {
		return codTpoBultos;
	}

	public void setCodTpoBultos(Integer codTpoBultos) {
		this.codTpoBultos = codTpoBultos;
	}

	public Integer getCantBultos() {
		return cantBultos;
	}

	public void setCantBultos(Integer cantBultos) {
		this.cantBultos = cantBultos;
	}

	public String getMarcas() {
		return marcas;
	}

	public void setMarcas(String marcas) {
		this.marcas = marcas;
	}

	public String getIdContainer() {
		return idContainer;
	}

	public void setIdContainer(String idContainer) {
		this.idContainer = idContainer;
	}

	public String getSello() {
		return sello;
	}

	public void setSello(String sello) {
		this.sello = sello;
	}

	public String getEmisorSello() {
		return emisorSello;
	}

	public void setEmisorSello(String emisorSello) {
		this.emisorSello = emisorSello;
	}

	/**
	 * The string fields read null until set, and nothing here checks that cantBultos is
	 * non-negative.
	 */
	private Integer cantBultos;
    private String marcas;
    private String idContainer;
    private String sello;
    private String emisorSello;

}
