/*
 * Holds three values with plain accessors; tasaImpOtrMnda is a boxed Float that reads null until
 * set, though its float setter cannot clear it, while vlrImpOtrMnda is primitive and reads 0.0
 * until set.
 */
package agent.model.cl;

public class ImpRetOtrMnda {
    private String tipoImpOtrMnda;
    private Float tasaImpOtrMnda;
    private float vlrImpOtrMnda;

    public String getTipoImpOtrMnda() {
        return tipoImpOtrMnda;
    }

    public void setTipoImpOtrMnda(String tipoImpOtrMnda) {
        this.tipoImpOtrMnda = tipoImpOtrMnda;
    }

    public Float getTasaImpOtrMnda() {
        return tasaImpOtrMnda;
    }

    public void setTasaImpOtrMnda(float tasaImpOtrMnda) {
        this.tasaImpOtrMnda = tasaImpOtrMnda;
    }

    public float getVlrImpOtrMnda() {
        return vlrImpOtrMnda;
    }

    public void setVlrImpOtrMnda(float vlrImpOtrMnda) {
        this.vlrImpOtrMnda = vlrImpOtrMnda;
    }
}
