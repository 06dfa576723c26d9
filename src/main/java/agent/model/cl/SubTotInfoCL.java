/*
 * Describes one subtotal group: its number, label, order, net, VAT, additional, exempt and total
 * amounts, and the detail line numbers it covers. Line numbers can be set as a whole array or
 * added one at a time through ArrayUtils.AddToArray.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

public class SubTotInfoCL {
	
	
	/**
	 * A primitive int that reads 0 until set. The remaining numeric fields are boxed and read
	 * null.
	 */
	private int nroSTI;
    private String glosaSTI;
    /**
     * Unlike most classes here, these setters take boxed Integer and Float, so a caller can pass
     * null to clear a value.
     */
    private Integer ordenSTI;
    private Float subTotNetoSTI;
    private Float subTotIVASTI;
    private Float subTotAdicSTI;
    private Float subTotExeSTI;
    private Float valSubtotSTI;
    /**
     * Null until setLineasDeta or the first addLineaDetalle, which passes this null array to
     * AddToArray.
     */
    private Integer[] lineasDeta;
    
    public int getNroSTI() {
		return nroSTI;
	}

	public void setNroSTI(int nroSTI) {
		this.nroSTI = nroSTI;
	}

	public String getGlosaSTI() {
		return glosaSTI;
	}

	public void setGlosaSTI(String glosaSTI) {
		this.glosaSTI = glosaSTI;
	}

	public Integer getOrdenSTI() {
		return ordenSTI;
	}

	public void setOrdenSTI(Integer ordenSTI) {
		this.ordenSTI = ordenSTI;
	}

	public Float getSubTotNetoSTI() {
		return subTotNetoSTI;
	}

	public void setSubTotNetoSTI(Float subTotNetoSTI) {
		this.subTotNetoSTI = subTotNetoSTI;
	}

	public Float getSubTotIVASTI() {
		return subTotIVASTI;
	}

	public void setSubTotIVASTI(Float subTotIVASTI) {
		this.subTotIVASTI = subTotIVASTI;
	}

	public Float getSubTotAdicSTI() {
		return subTotAdicSTI;
	}

	public void setSubTotAdicSTI(Float subTotAdicSTI) {
		this.subTotAdicSTI = subTotAdicSTI;
	}

	public Float getSubTotExeSTI() {
		return subTotExeSTI;
	}

	public void setSubTotExeSTI(Float subTotExeSTI) {
		this.subTotExeSTI = subTotExeSTI;
	}

	public Float getValSubtotSTI() {
		return valSubtotSTI;
	}

	public void setValSubtotSTI(Float valSubtotSTI) {
		this.valSubtotSTI = valSubtotSTI;
	}

	public Integer[] getLineasDeta() {
		return lineasDeta;
	}

	public void setLineasDeta(Integer[] lineasDeta) {
		this.lineasDeta = lineasDeta;
	}

	

    /**
     * The int argument is autoboxed to Integer to match the Integer[] element type given by
     * Integer.class.
     */
    public void addLineaDetalle(int lineaDetalle){
    	this.lineasDeta = ArrayUtils.AddToArray(Integer.class, lineaDetalle, this.lineasDeta);
    }
}
