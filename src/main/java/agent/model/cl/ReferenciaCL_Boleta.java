/*
 * Subclass of ReferenciaCL that adds no members and inherits everything unchanged.
 */
package agent.model.cl;

public class ReferenciaCL_Boleta extends ReferenciaCL {

}
