/*
 * Holds three values; the fields start with capitals, so setters assign them without this, and
 * TasaImp reads null until set while MontoImp reads 0.
 */
package agent.model.cl;

public class ImptoReten {
    private String TipoImp;
    private Float TasaImp;
    private int MontoImp;

    public String getTipoImp() {
        return TipoImp;
    }

    public void setTipoImp(String tipoImp) {
        TipoImp = tipoImp;
    }

    public Float getTasaImp() {
        return TasaImp;
    }

    public void setTasaImp(float tasaImp) {
        TasaImp = tasaImp;
    }

    public int getMontoImp() {
        return MontoImp;
    }

    public void setMontoImp(int montoImp) {
        MontoImp = montoImp;
    }
}
