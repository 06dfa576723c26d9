/*
 * Extends the common line detail with a reference unit, quantity and price, two Date fields, an
 * OtrMnda and a Retenedor. Four array fields hold sub-quantities, sub-discounts, sub-surcharges
 * and additional tax codes. Each can be set whole or grown by one element per add call.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

import java.util.Date;

public class DetailCL_DOC extends DetailCL {
    private String unmdRef;
    /**
     * Cantidad de la unidad de referencia de productos vendidos
     */
    private Float qtyRef;
    private Float prcRef;

    /**
     * java.util.Date is mutable and the setter stores the caller's reference, so later changes the
     * caller makes to that Date show through here.
     */
    private Date fchElabor;

    private Date fchVencim;

    private OtrMnda otrMnda;

    private Subcantidad[] subcantidades;

    private SubDscto[] subDsctos;
    private SubRecargo[] subRecargos;

    private String[] codImpAdic;

    private Retenedor retenedor;

    public Retenedor getRetenedor() {
        return retenedor;
    }

    public void setRetenedor(Retenedor retenedor) {
        this.retenedor = retenedor;
    }

    public Float getQtyRef() {
        return qtyRef;
    }

    /**
     * The getter returns Float, so an unset value reads as null, but this setter takes a primitive
     * float, so once set the value cannot be reset to null through it.
     */
    public void setQtyRef(float qtyRef) {
        this.qtyRef = qtyRef;
    }

    public String getUnmdRef() {
        return unmdRef;
    }

    public void setUnmdRef(String unmdRef) {
        this.unmdRef = unmdRef;
    }

    public Float getPrcRef() {
        return prcRef;
    }

    public void setPrcRef(float prcRef) {
        this.prcRef = prcRef;
    }

    public Subcantidad[] getSubcantidades() {
        return subcantidades;
    }

    public void setSubcantidades(Subcantidad[] subcantidades) {
        this.subcantidades = subcantidades;
    }

    public Date getFchElabor() {
        return fchElabor;
    }

    public void setFchElabor(Date fchElabor) {
        this.fchElabor = fchElabor;
    }

    public Date getFchVencim() {
        return fchVencim;
    }

    public void setFchVencim(Date fchVencim) {
        this.fchVencim = fchVencim;
    }

    public OtrMnda getOtrMnda() {
        return otrMnda;
    }

    public void setOtrMnda(OtrMnda otrMnda) {
        this.otrMnda = otrMnda;
    }

    public SubDscto[] getSubDsctos() {
        return subDsctos;
    }

    public void setSubDsctos(SubDscto[] subDsctos) {
        this.subDsctos = subDsctos;
    }

    public SubRecargo[] getSubRecargos() {
        return subRecargos;
    }

    public void setSubRecargos(SubRecargo[] subRecargos) {
        this.subRecargos = subRecargos;
    }

    public String[] getCodImpAdic() {
        return codImpAdic;
    }

    public void setCodImpAdic(String[] codImpAdic) {
        this.codImpAdic = codImpAdic;
    }

    /**
     * Each add method reassigns its field to AddToArray's return value, passing the current field,
     * which is null if nothing was set, so arrays fetched earlier may go stale.
     */
    public void addSubcantidad(Subcantidad subcantidad) {
        this.subcantidades = ArrayUtils.AddToArray(Subcantidad.class, subcantidad, this.subcantidades);
    }
    public void addSubDscto(SubDscto dscto) {
        this.subDsctos = ArrayUtils.AddToArray(SubDscto.class, dscto, this.subDsctos);
    }
    public void addSubRecargo(SubRecargo recargo) {
        this.subRecargos = ArrayUtils.AddToArray(SubRecargo.class, recargo, this.subRecargos);
    }
    /**
     * Additional tax codes are plain strings, so String is the element class passed.
     */
    public void addCodImpAdic(String codImpAdic) {
        this.codImpAdic = ArrayUtils.AddToArray(String.class, codImpAdic, this.codImpAdic);
    }
}
