/*
 * Holds the fields shared by line details of both document kinds, from line number and item name
 * through quantity, price, discount, surcharge and amount. Subclasses add their own fields. Item
 * codes build up in an array that grows one entry at a time through addCdgItem.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

public abstract class DetailCL {

	private int nroLinDet;

	/**
	 * Null until setCdgItems or addCdgItem assigns it; the getter returns this same array
	 * reference, so changes to it affect this detail.
	 */
	private CdgItem[] cdgItems;

	private Integer indExe;

	private String nmbItem;

	private String dscItem;

	private Float qtyItem;

	private String unmdItem;

	private Float prcItem;

	private Float descuentoPct;

	private Integer descuentoMonto;

	private Float recargoPct;

	private Integer recargoMonto;

	/**
	 * Primitive int, so unlike the nullable Integer and Float fields it reads 0 when never set.
	 */
	private int MontoItem;

	public int getNroLinDet() {
		return nroLinDet;
	}

	public void setNroLinDet(int nroLinDet) {
		this.nroLinDet = nroLinDet;
	}

	public CdgItem[] getCdgItems() {
		return cdgItems;
	}

	public void setCdgItems(CdgItem[] cdgItems) {
		this.cdgItems = cdgItems;
	}

	public Integer getIndExe() {
		return indExe;
	}

	public void setIndExe(Integer indExe) {
		this.indExe = indExe;
	}

	public String getNmbItem() {
		return nmbItem;
	}

	public void setNmbItem(String nmbItem) {
		this.nmbItem = nmbItem;
	}

	public String getDscItem() {
		return dscItem;
	}

	public void setDscItem(String dscItem) {
		this.dscItem = dscItem;
	}

	public Float getQtyItem() {
		return qtyItem;
	}

	public void setQtyItem(Float qtyItem) {
		this.qtyItem = qtyItem;
	}

	public String getUnmdItem() {
		return unmdItem;
	}

	public void setUnmdItem(String unmdItem) {
		this.unmdItem = unmdItem;
	}

	public Float getPrcItem() {
		return prcItem;
	}

	public void setPrcItem(Float prcItem) {
		this.prcItem = prcItem;
	}

	public Float getDescuentoPct() {
		return descuentoPct;
	}

	public void setDescuentoPct(Float descuentoPct) {
		this.descuentoPct = descuentoPct;
	}

	public Integer getDescuentoMonto() {
		return descuentoMonto;
	}

	public void setDescuentoMonto(Integer descuentoMonto) {
		this.descuentoMonto = descuentoMonto;
	}

	public Float getRecargoPct() {
		return recargoPct;
	}

	public void setRecargoPct(Float recargoPct) {
		this.recargoPct = recargoPct;
	}

	public Integer getRecargoMonto() {
		return recargoMonto;
	}

	public void setRecargoMonto(Integer recargoMonto) {
		this.recargoMonto = recargoMonto;
	}

	public int getMontoItem() {
		return MontoItem;
	}

	public void setMontoItem(int MontoItem) {
		this.MontoItem = MontoItem;
	}
	/**
	 * Wraps the two strings in a new CdgItem and hands it to the single-argument overload, so both
	 * paths share one growth step.
	 */
	public void addCdgItem(String tpoCodigo, String vlrCodigo){
		CdgItem item = new CdgItem();
		item.setTpoCodigo(tpoCodigo);
		item.setVlrCodigo(vlrCodigo);
		this.addCdgItem(item);
	}
	public void addCdgItem(CdgItem item){
		// The field is reassigned to AddToArray's return value, so an array obtained earlier from
		// getCdgItems may no longer be the stored one.
		this.cdgItems = ArrayUtils.AddToArray(CdgItem.class, item, this.cdgItems);
	}

}
