package agent.model.cl;

/**
 * Información referente a la primera posición distribución de diésel
 * Cuando se trata de emisiones para la distribución de Combustibles Líquidos que en primera posición, se entregue el diésel,
 * y el resto de los combustibles esté a partir de la segunda posición, entonces se deberá informar el GiroReceptor como
 * “Chofer”.
 */
public class Chofer {
    /**
     * RUT del Chofer
     */
    private String RUTChofer;
    /**
     * Nombre y apellido del chofer que distribuye
     */
    private String nombreChofer;

    public String getRUTChofer() {
        return RUTChofer;
    }

    public void setRUTChofer(String RUTChofer) {
        this.RUTChofer = RUTChofer;
    }

    public String getNombreChofer() {
        return nombreChofer;
    }

    public void setNombreChofer(String nombreChofer) {
        this.nombreChofer = nombreChofer;
    }
}
