package agent.model.cl;

public class IdDocCL_Boleta extends IdDocCL {
    /**
     * Indica el tippo de ticket para servicios
     */
    private EServiceIndicator indServicio = null;
    /**
     * Valor para informar el resumen de montos cuando existe sólo VALOR NETO
     */
    private ENetAmountIndicator indMntNeto = null;

    public byte getIndServicio() {
        return indServicio !=null ? indServicio.getValue() : (byte)0;
    }

    public void setIndServicio(EServiceIndicator indServicio) {
        this.indServicio = indServicio;
    }

    public Byte getIndMntNeto() {
        return indMntNeto != null ? indMntNeto.getValue(): null;
    }

    public void setIndMntNeto(ENetAmountIndicator indMntNeto) {
        this.indMntNeto = indMntNeto;
    }
}
