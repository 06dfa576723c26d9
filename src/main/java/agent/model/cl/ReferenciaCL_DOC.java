/*
 * Extends ReferenciaCL with the referenced document's type, folio, other RUT, date, code and a
 * global indicator.
 */
package agent.model.cl;

import java.util.Date;

public class ReferenciaCL_DOC extends ReferenciaCL {
	
	
	/**
	 * The getters for indGlobal and codRef return null while unset, but their setters take int, so
	 * once set they can't be cleared to null.
	 */
	private Integer indGlobal;
	private String tpoDocRef;
	
	
	public String getTpoDocRef() {
		return tpoDocRef;
	}

	public void setTpoDocRef(String tpoDocRef) {
		this.tpoDocRef = tpoDocRef;
	}

	public Integer getIndGlobal() {
		return indGlobal;
	}

	public void setIndGlobal(int indGlobal) {
		this.indGlobal = indGlobal;
	}

	public String getFolioRef() {
		return folioRef;
	}

	public void setFolioRef(String folioRef) {
		this.folioRef = folioRef;
	}

	public String getRUTOtr() {
		return RUTOtr;
	}

	public void setRUTOtr(String rUTOtr) {
		RUTOtr = rUTOtr;
	}

	public Date getFchRef() {
		return fchRef;
	}

	public void setFchRef(Date fchRef) {
		this.fchRef = fchRef;
	}

	public Integer getCodRef() {
		return codRef;
	}

	public void setCodRef(int codRef) {
		this.codRef = codRef;
	}

	private String folioRef;
	private String RUTOtr;
	/**
	 * setFchRef stores the Date it is given, so later changes to that Date object show through
	 * getFchRef.
	 */
	private Date fchRef;
    private Integer codRef;

}
