package agent.model.cl;

public class Commission {
    /**
     * Número Correlativo linea comisión DTE
     */
    private int nroLinCom;
    /**
     * Tipo de movimiento
     * <p>"C" par indicar Comisión</p>
     * <p>"O" para indicar otros cargos</p>
     */
    private EMoveType tipoMovim;
    /**
     * @see #tipoMovim
     */
    public String getTipoMovim() {
        return tipoMovim != null ? tipoMovim.getValue() : null;
    }
    /**
     * @see #tipoMovim
     */
    public void setTipoMovim(EMoveType tipoMovim) {
        this.tipoMovim = tipoMovim;
    }
    /**
     * Texto descriptivo de la comisión
     */
    private String glosa;
    /**
     * Porcentaje de comisión
     */
    private Float tasaComision;
    /**
     * Valor de Comisión Neto
     */
    private int valComNeto;
    /**
     * Valor de Comisión de Exento
     */
    private int valComExe;
    /**
     * IVA de Comisión
     */
    private Integer valComIVA;
    /**
     * Número correlativo de línea de comisión DTE
     */

    public int getNroLinCom() {
        return nroLinCom;
    }

    public void setNroLinCom(int nroLinCom) {
        this.nroLinCom = nroLinCom;
    }

    public String getGlosa() {
        return glosa;
    }

    public void setGlosa(String glosa) {
        this.glosa = glosa;
    }

    public Float getTasaComision() {
        return tasaComision;
    }

    public void setTasaComision(float tasaComision) {
        this.tasaComision = tasaComision;
    }

    public int getValComNeto() {
        return valComNeto;
    }

    public void setValComNeto(int valComNeto) {
        this.valComNeto = valComNeto;
    }

    public int getValComExe() {
        return valComExe;
    }

    public void setValComExe(int valComExe) {
        this.valComExe = valComExe;
    }

    public Integer getValComIVA() {
        return valComIVA;
    }

    public void setValComIVA(int valComIVA) {
        this.valComIVA = valComIVA;
    }
}
