/*
 * Holds extra header values for one document kind on top of IdDocCL, as plain getters and setters
 * over private state. Enum-typed fields are kept as enums and exposed through their getValue()
 * code, so callers read a Byte or String, or null when unset. Most numeric fields are boxed so an
 * unset one reads as null, while their setters take primitives. The payment array grows one item
 * at a time through addMntPago or is replaced whole through setMntPagos.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

import java.util.Date;

public class IdDocCL_DOC extends IdDocCL {
    /**
     * Boxed numeric fields stay null until their setter runs; setters taking int or float cannot
     * put them back to null, while setMntBruto takes an Integer and can.
     */
    private Integer fmaPagExp;
    private EPaymentMethod fmaPago;
    private Date fchCancel;
    private Float mntCancel;
    private Float saldoInsol;
    /**
     * Starts null; the getter returns this same array, so a caller writing into it changes this
     * object's entries.
     */
    private MntPago[] mntPagos;
    private EPaymentMethodType medioPago;
    private String tpoCtaPago;
    private String numCtaPago;
    private String bcoPago;
    private String termPagoCdg;
    private String termPagoGlosa;
    private Integer termPagoDias;

    private EDispatchType tipoDespacho;
    private EPrintType tpoImpresion;
    private Integer indTraslado;
    private Integer indServicio;
    private Integer indNoRebaja;
    private Integer mntBruto;

    public Integer getIndNoRebaja() {
        return indNoRebaja;
    }

    public void setIndNoRebaja(int indNoRebaja) {
        this.indNoRebaja = indNoRebaja;
    }

    /**
     * Returns the stored enum's getValue() code rather than the enum; null when setTipoDespacho
     * was never called or was passed null.
     */
    public Byte getTipoDespacho() {
        return tipoDespacho != null ? tipoDespacho.getValue() : null;
    }

    public void setTipoDespacho(EDispatchType tipoDespacho) {
        this.tipoDespacho = tipoDespacho;
    }

    public Integer getIndTraslado() {
        return indTraslado;
    }

    public void setIndTraslado(int indTraslado) {
        this.indTraslado = indTraslado;
    }

    /**
     * Same null-guarded mapping as getTipoDespacho, but this enum's code is a String.
     */
    public String getTpoImpresion() {
        return tpoImpresion != null ? tpoImpresion.getValue() : null;
    }

    public void setTpoImpresion(EPrintType tpoImpresion) {
        this.tpoImpresion = tpoImpresion;
    }

    public Integer getIndServicio() {
        return indServicio;
    }

    public void setIndServicio(int indServicio) {
        this.indServicio = indServicio;
    }

    public Integer getMntBruto() {
        return mntBruto;
    }

    public void setMntBruto(Integer mntBruto) {
        this.mntBruto = mntBruto;
    }

    /**
     * Byte code of the stored enum, or null; the setter accepts the enum, so the two sides of this
     * property have different types.
     */
    public Byte getFmaPago() {
        return fmaPago != null ? fmaPago.getValue() : null;
    }

    public void setFmaPago(EPaymentMethod fmaPago) {
        this.fmaPago = fmaPago;
    }

    public Integer getFmaPagExp() {
        return fmaPagExp;
    }

    public void setFmaPagExp(int fmaPagExp) {
        this.fmaPagExp = fmaPagExp;
    }

    public Date getFchCancel() {
        return fchCancel;
    }

    public void setFchCancel(Date fchCancel) {
        this.fchCancel = fchCancel;
    }

    public Float getMntCancel() {
        return mntCancel;
    }

    public void setMntCancel(float mntCancel) {
        this.mntCancel = mntCancel;
    }

    public Float getSaldoInsol() {
        return saldoInsol;
    }

    public void setSaldoInsol(float saldoInsol) {
        this.saldoInsol = saldoInsol;
    }

    public MntPago[] getMntPagos() {
        return mntPagos;
    }

    public void setMntPagos(MntPago[] mntPagos) {
        this.mntPagos = mntPagos;
    }

    public String getMedioPago() {
        return medioPago != null ? medioPago.getValue() : null;
    }

    public void setMedioPago(EPaymentMethodType medioPago) {
        this.medioPago = medioPago;
    }

    public String getTpoCtaPago() {
        return tpoCtaPago;
    }

    public void setTpoCtaPago(String tpoCtaPago) {
        this.tpoCtaPago = tpoCtaPago;
    }

    public String getNumCtaPago() {
        return numCtaPago;
    }

    public void setNumCtaPago(String numCtaPago) {
        this.numCtaPago = numCtaPago;
    }

    public String getBcoPago() {
        return bcoPago;
    }

    public void setBcoPago(String bcoPago) {
        this.bcoPago = bcoPago;
    }

    public String getTermPagoCdg() {
        return termPagoCdg;
    }

    public void setTermPagoCdg(String termPagoCdg) {
        this.termPagoCdg = termPagoCdg;
    }

    public String getTermPagoGlosa() {
        return termPagoGlosa;
    }

    public void setTermPagoGlosa(String termPagoGlosa) {
        this.termPagoGlosa = termPagoGlosa;
    }

    public Integer getTermPagoDias() {
        return termPagoDias;
    }

    public void setTermPagoDias(int termPagoDias) {
        this.termPagoDias = termPagoDias;
    }

    /**
     * Replaces mntPagos with the array ArrayUtils.AddToArray returns for the element class, the
     * new item and the current array; on the first call that current array is still null unless
     * setMntPagos ran first.
     */
    public void addMntPago(MntPago pago) {
        this.mntPagos = ArrayUtils.AddToArray(MntPago.class, pago, mntPagos);
    }

}
