/*
 * Adds one Float to DscRcgGlobalCL_Boleta, null until setValorDROtrMnda stores a primitive float.
 */
package agent.model.cl;

public class DscRcgGlobalCL_DOC extends DscRcgGlobalCL_Boleta {
    private Float valorDROtrMnda;

    public Float getValorDROtrMnda() {
        return valorDROtrMnda;
    }

    public void setValorDROtrMnda(float valorDROtrMnda) {
        this.valorDROtrMnda = valorDROtrMnda;
    }
}
