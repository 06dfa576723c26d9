package agent.model.cl;

import agent.utils.ArrayUtils;

public class Aduana {
    /**
     * Código de la Modalidad de Venta
     */
    private Integer codModVenta;
    /**
     * Código que identifica la Cláusula de Venta
     */
    private Integer codClauVenta;
    /**
     * Monto Total en Moneda de la Cláusula de Venta
     */
    private Float totClauVenta;
    /**
     * Código que identifica la vía de transporte.
     */
    private Integer codViaTransp;
    /**
     * Identificación de la Compañía de Transporte
     */
    private String nombreTransp;
    /**
     * RUT de la Compañía de Transporte
     */
    private String RUTCiaTransp;
    /**
     * Nombre de la Compañía de Transporte
     */
    private String nomCiaTransp;
    /**
     * Identificador Adicional de Transporte
     */
    private String idAdicTransp;
    /**
     * Número de Booking o de Reserva
     */
    private String booking;
    /**
     * Operador (Código SCAC)
     */
    private String operador;
    /**
     * Código que Identifica el puerto de embarque.
     */
    private Integer cdoPtoEmbarque;
    /**
     * Identificador Adicional del Puerto o Lugar de Embarque
     */
    private String idAdicPtoEmb;
    /**
     * Código que Identifica el Puerto o Lugar de Desembarque
     */
    private Integer cdoPtoDesemb;
    /**
     * Identificador Adicional del Puerto o Lugar de Desembarque
     */
    private String idAdicPtoDesemb;
    /**
     * Cantidad de Tara
     */
    private Integer tara;
    /**
     * Código de la Unidad de Medida de la Tara
     */
    private Integer codUnidMedTara;
    /**
     * Peso Bruto Total
     */
    private Float pesoBruto;
    /**
     * Código de la Unidad de Medida del Peso Bruto Total
     */
    private Integer codUnidPesoBruto;
    /** Peso Neto Total */
    private Float pesoNeto;
    /**
     * Código de la Unidad de Medida del Peso Neto Total
     */
    private Integer codUnidPesoNeto;
    /**
     * Total de ítems incluidos en el despacho
     */
    private Integer totItems;
    /**
     * Total de bultos o paquetes incluidos en el despacho por la línea de transporte marítimo.
     */
    private Integer totBultos;
    /**
     * Codigo de identificación del bulto o paquete de la mercadería involucrada.
     */
    private TipoBulto[] tipoBultos;
    /**
     * Corresponde al pago por el servicio de transporte.
     */
    private Float mntFlete;
    /**
     * Monto del seguro.
     */
    private Float mntSeguro;
    /**
     * Código que identifica al país del receptor.
     */
    private Integer cdgPaisRecep;
    /**
     * Código que identifica al país donde se entregará la mercadería.
     */
    private Integer cdgPaisDestin;

    public Integer getCodModVenta() {
        return codModVenta;
    }

    public void setCodModVenta(Integer codModVenta) {
        this.codModVenta = codModVenta;
    }

    public Integer getCodClauVenta() {
        return codClauVenta;
    }

    public void setCodClauVenta(int codClauVenta) {
        this.codClauVenta = codClauVenta;
    }

    public Float getTotClauVenta() {
        return totClauVenta;
    }

    public void setTotClauVenta(float totClauVenta) {
        this.totClauVenta = totClauVenta;
    }

    public Integer getCodViaTransp() {
        return codViaTransp;
    }

    public void setCodViaTransp(int codViaTransp) {
        this.codViaTransp = codViaTransp;
    }

    public String getNombreTransp() {
        return nombreTransp;
    }

    public void setNombreTransp(String nombreTransp) {
        this.nombreTransp = nombreTransp;
    }

    public String getRUTCiaTransp() {
        return RUTCiaTransp;
    }

    public void setRUTCiaTransp(String RUTCiaTransp) {
        this.RUTCiaTransp = RUTCiaTransp;
    }

    public String getNomCiaTransp() {
        return nomCiaTransp;
    }

    public void setNomCiaTransp(String nomCiaTransp) {
        this.nomCiaTransp = nomCiaTransp;
    }

    public String getIdAdicTransp() {
        return idAdicTransp;
    }

    public void setIdAdicTransp(String idAdicTransp) {
        this.idAdicTransp = idAdicTransp;
    }

    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }

    public String getOperador() {
        return operador;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }

    public Integer getCdoPtoEmbarque() {
        return cdoPtoEmbarque;
    }

    public void setCdoPtoEmbarque(int cdoPtoEmbarque) {
        this.cdoPtoEmbarque = cdoPtoEmbarque;
    }

    public String getIdAdicPtoEmb() {
        return idAdicPtoEmb;
    }

    public void setIdAdicPtoEmb(String idAdicPtoEmb) {
        this.idAdicPtoEmb = idAdicPtoEmb;
    }

    public Integer getCdoPtoDesemb() {
        return cdoPtoDesemb;
    }

    public void setCdoPtoDesemb(int cdoPtoDesemb) {
        this.cdoPtoDesemb = cdoPtoDesemb;
    }

    public String getIdAdicPtoDesemb() {
        return idAdicPtoDesemb;
    }

    public void setIdAdicPtoDesemb(String idAdicPtoDesemb) {
        this.idAdicPtoDesemb = idAdicPtoDesemb;
    }

    public Integer getTara() {
        return tara;
    }

    public void setTara(int tara) {
        this.tara = tara;
    }

    public Integer getCodUnidMedTara() {
        return codUnidMedTara;
    }

    public void setCodUnidMedTara(int codUnidMedTara) {
        this.codUnidMedTara = codUnidMedTara;
    }

    public Float getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(float pesoBruto) {
        this.pesoBruto = pesoBruto;
    }

    public Integer getCodUnidPesoBruto() {
        return codUnidPesoBruto;
    }

    public void setCodUnidPesoBruto(int codUnidPesoBruto) {
        this.codUnidPesoBruto = codUnidPesoBruto;
    }

    public Float getPesoNeto() {
        return pesoNeto;
    }

    public void setPesoNeto(float pesoNeto) {
        this.pesoNeto = pesoNeto;
    }

    public Integer getCodUnidPesoNeto() {
        return codUnidPesoNeto;
    }

    public void setCodUnidPesoNeto(int codUnidPesoNeto) {
        this.codUnidPesoNeto = codUnidPesoNeto;
    }

    public Integer getTotItems() {
        return totItems;
    }

    public void setTotItems(int totItems) {
        this.totItems = totItems;
    }

    public Integer getTotBultos() {
        return totBultos;
    }

    public void setTotBultos(int totBultos) {
        this.totBultos = totBultos;
    }

    public TipoBulto[] getTipoBultos() {
        return tipoBultos;
    }

    public void setTipoBultos(TipoBulto[] tipoBultos) {
        this.tipoBultos = tipoBultos;
    }

    public Float getMntFlete() {
        return mntFlete;
    }

    public void setMntFlete(float mntFlete) {
        this.mntFlete = mntFlete;
    }

    public Float getMntSeguro() {
        return mntSeguro;
    }

    public void setMntSeguro(float mntSeguro) {
        this.mntSeguro = mntSeguro;
    }

    public Integer getCdgPaisRecep() {
        return cdgPaisRecep;
    }

    public void setCdgPaisRecep(int cdgPaisRecep) {
        this.cdgPaisRecep = cdgPaisRecep;
    }

    public Integer getCdgPaisDestin() {
        return cdgPaisDestin;
    }

    public void setCdgPaisDestin(int cdgPaisDestin) {
        this.cdgPaisDestin = cdgPaisDestin;
    }

    public void addTipoBulto(TipoBulto bulto) {
        this.tipoBultos = ArrayUtils.AddToArray(TipoBulto.class, bulto, this.tipoBultos);
    }
}
