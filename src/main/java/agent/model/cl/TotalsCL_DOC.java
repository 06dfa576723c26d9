/*
 * Extends TotalsCL with further total amounts, a rate, a commission total and a growing array of
 * ImptoReten entries. Every field starts as null, so a getter returns null until its setter or
 * addImptoReten has run. The amount setters take primitives, so once a field is set it cannot be
 * put back to null through them.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

public class TotalsCL_DOC extends TotalsCL {
private Integer mntBase;
private Integer mntMargenCom;
private Float tasaIVA;
private Integer IVAProp;
private Integer IVATerc;
/**
 * Stays null until setImptoRetens or addImptoReten is called; each add replaces it with a new
 * array one element longer.
 */
private ImptoReten[] imptoRetens;
private Integer IVANoRet;
private Integer credEC;
private Integer grntDep;
private TotalComisiones totalComisiones;
private Integer montoPeriodo;
  public TotalsCL_DOC() {
    super();
  }
  public Integer getMntBase() {
    return mntBase;
  }

  public void setMntBase(int mntBase) {
    this.mntBase = mntBase;
  }

  public Integer getMntMargenCom() {
    return mntMargenCom;
  }

  public void setMntMargenCom(int mntMargenCom) {
    this.mntMargenCom = mntMargenCom;
  }

  public Float getTasaIVA() {
    return tasaIVA;
  }

  public void setTasaIVA(float tasaIVA) {
    this.tasaIVA = tasaIVA;
  }

  public Integer getIVAProp() {
    return IVAProp;
  }

  public void setIVAProp(int IVAProp) {
    this.IVAProp = IVAProp;
  }

  public Integer getIVATerc() {
    return IVATerc;
  }

  public void setIVATerc(int IVATerc) {
    this.IVATerc = IVATerc;
  }

  public ImptoReten[] getImptoRetens() {
    return imptoRetens;
  }

  /**
   * Stores the given array without copying it, so later changes the caller makes to that array
   * show through getImptoRetens until the next add copies it.
   */
  public void setImptoRetens(ImptoReten [] imptoRetens) {
    this.imptoRetens = imptoRetens;
  }
  
  public Integer getIVANoRet() {
    return IVANoRet;
  }

  public void setIVANoRet(int IVANoRet) {
    this.IVANoRet = IVANoRet;
  }

  public Integer getCredEC() {
    return credEC;
  }

  public void setCredEC(int credEC) {
    this.credEC = credEC;
  }

  public Integer getGrntDep() {
    return grntDep;
  }

  public void setGrntDep(int grntDep) {
    this.grntDep = grntDep;
  }

  public TotalComisiones getTotalComisiones() {
    return totalComisiones;
  }

  public void setTotalComisiones(TotalComisiones totalComisiones) {
    this.totalComisiones = totalComisiones;
  }

  public Integer getMontoPeriodo() {
    return montoPeriodo;
  }

	public void setMontoPeriodo(int montoPeriodo) {
		this.montoPeriodo = montoPeriodo;
	}
	
	/**
	 * A null imptoReten leaves the array unchanged; each add copies every existing element, so n
	 * adds copy about n²/2 elements in all.
	 */
	public void addImptoReten(ImptoReten imptoReten) {
		this.imptoRetens = (ImptoReten[])ArrayUtils.AddToArray(ImptoReten.class, imptoReten, imptoRetens);		
	}
}
