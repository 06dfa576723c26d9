package agent.model.cl;

public class Extranjero {

    /**
     * Número de identificación.
     */
    private String numId;
    /**
     * Corresponde al país de origen del extranjero.
     */
    private String nacionalidad;
    public String getNumId() {
        return numId;
    }
    public void setNumId(String numId) {
        this.numId = numId;
    }
    public String getNacionalidad() {
        return nacionalidad;
    }
    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }
}
