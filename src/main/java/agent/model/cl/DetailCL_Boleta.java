package agent.model.cl;

public class DetailCL_Boleta extends DetailCL {
    /**
     * Indicador de item que corresponde a un espectáculo
     */
    private Integer itemEspectaculo;
    /**
     * RUT del mandante del espectáculo
     */
    private String RUTMandante;
    /**
     * Estructura para informar detalles de espectáculos
     */
    private InfoTicket infoTicket;

    public Integer getItemEspectaculo() {
        return itemEspectaculo;
    }

    public void setItemEspectaculo(Integer itemEspectaculo) {
        this.itemEspectaculo = itemEspectaculo;
    }

    public String getRUTMandante() {
        return RUTMandante;
    }

    public void setRUTMandante(String RUTMandante) {
        this.RUTMandante = RUTMandante;
    }

    public InfoTicket getInfoTicket() {
        return infoTicket;
    }

    public void setInfoTicket(InfoTicket infoTicket) {
        this.infoTicket = infoTicket;
    }
}
