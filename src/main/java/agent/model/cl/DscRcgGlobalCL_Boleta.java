/*
 * Public class with no fields or methods, so its instances carry no state.
 */
package agent.model.cl;

public class DscRcgGlobalCL_Boleta {

}
