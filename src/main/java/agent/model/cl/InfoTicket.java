/*
 * Holds ten values as plain bean properties with no logic. folioTicket is a primitive int and
 * reads 0 until set; the String and java.util.Date fields read null.
 */
package agent.model.cl;

import java.util.Date;

public class InfoTicket {
    /**
     * Because this is int, an unset value and an explicit 0 look the same to callers.
     */
    private int folioTicket;
    /**
     * Date fields keep the caller's object, not a copy: the setter stores the reference and the
     * getter returns it, so later changes to that Date show up here.
     */
    private Date fchGenera;
    private String nmbEvento;
    private String tpoTiket;
    private String cdgEvento;
    private Date fchEvento;
    private String lugarEvento;
    private String ubicEvento;
    private String filaUbicEvento;
    private String asntoUbicEvento;

    public int getFolioTicket() {
        return folioTicket;
    }

    public void setFolioTicket(int folioTicket) {
        this.folioTicket = folioTicket;
    }

    public Date getFchGenera() {
        return fchGenera;
    }

    public void setFchGenera(Date fchGenera) {
        this.fchGenera = fchGenera;
    }

    public String getNmbEvento() {
        return nmbEvento;
    }

    public void setNmbEvento(String nmbEvento) {
        this.nmbEvento = nmbEvento;
    }

    /**
     * Property name is tpoTiket exactly as spelled here; bean tools derive it from these accessor
     * names.
     */
    public String getTpoTiket() {
        return tpoTiket;
    }

    public void setTpoTiket(String tpoTiket) {
        this.tpoTiket = tpoTiket;
    }

    public String getCdgEvento() {
        return cdgEvento;
    }

    public void setCdgEvento(String cdgEvento) {
        this.cdgEvento = cdgEvento;
    }

    public Date getFchEvento() {
        return fchEvento;
    }

    public void setFchEvento(Date fchEvento) {
        this.fchEvento = fchEvento;
    }

    public String getLugarEvento() {
        return lugarEvento;
    }

    public void setLugarEvento(String lugarEvento) {
        this.lugarEvento = lugarEvento;
    }

    public String getUbicEvento() {
        return ubicEvento;
    }

    public void setUbicEvento(String ubicEvento) {
        this.ubicEvento = ubicEvento;
    }

    public String getFilaUbicEvento() {
        return filaUbicEvento;
    }

    public void setFilaUbicEvento(String filaUbicEvento) {
        this.filaUbicEvento = filaUbicEvento;
    }

    public String getAsntoUbicEvento() {
        return asntoUbicEvento;
    }

    public void setAsntoUbicEvento(String asntoUbicEvento) {
        this.asntoUbicEvento = asntoUbicEvento;
    }
}
