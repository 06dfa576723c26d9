/*
 * Holds a receiver's identification and contact fields plus two addresses, as plain strings with
 * no checks. Every field reads null until set. ReceiverCL_DOC extends it with more fields.
 */
package agent.model.cl;

public class ReceiverCL_Boleta {
	
	
	/**
	 * The setter assigns RUTRecep without this., which works only because the parameter name
	 * rUTRecep differs in case from the field.
	 */
	private String RUTRecep;

	public String getRUTRecep() {
		return RUTRecep;
	}

	public void setRUTRecep(String rUTRecep) {
		RUTRecep = rUTRecep;
	}

	public String getCdgIntRecep() {
		return cdgIntRecep;
	}

	public void setCdgIntRecep(String cdgIntRecep) {
		this.cdgIntRecep = cdgIntRecep;
	}

	public String getRznSocRecep() {
		return rznSocRecep;
	}

	public void setRznSocRecep(String rznSocRecep) {
		this.rznSocRecep = rznSocRecep;
	}

	public String getContacto() {
		return contacto;
	}

	public void setContacto(String contacto) {
		this.contacto = contacto;
	}

	public String getDirRecep() {
		return dirRecep;
	}

	public void setDirRecep(String dirRecep) {
		this.dirRecep = dirRecep;
	}

	public String getCmnaRecep() {
		return cmnaRecep;
	}

	public void setCmnaRecep(String cmnaRecep) {
		this.cmnaRecep = cmnaRecep;
	}

	public String getCiudadRecep() {
		return ciudadRecep;
	}

	public void setCiudadRecep(String ciudadRecep) {
		this.ciudadRecep = ciudadRecep;
	}

	/**
	 * The postal address fields mirror dirRecep, cmnaRecep and ciudadRecep but are stored
	 * separately, so setting one address never fills the other.
	 */
	public String getDirPostal() {
		return dirPostal;
	}

	public void setDirPostal(String dirPostal) {
		this.dirPostal = dirPostal;
	}

	public String getCmnaPostal() {
		return cmnaPostal;
	}

	public void setCmnaPostal(String cmnaPostal) {
		this.cmnaPostal = cmnaPostal;
	}

	public String getCiudadPostal() {
		return ciudadPostal;
	}

	public void setCiudadPostal(String ciudadPostal) {
		this.ciudadPostal = ciudadPostal;
	}

	private String cdgIntRecep;
    private String rznSocRecep;
    private String contacto;
    private String dirRecep;
    private String cmnaRecep;
    private String ciudadRecep;
    private String dirPostal;
    private String cmnaPostal;
    private String ciudadPostal;

}
