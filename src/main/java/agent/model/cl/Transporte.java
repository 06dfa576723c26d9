/*
 * Public class with no fields or methods, so its instances hold no data.
 */
package agent.model.cl;

public class Transporte {

}
