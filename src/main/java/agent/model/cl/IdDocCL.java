/*
 * Abstract class with no members, so subclasses inherit neither state nor behavior from it.
 */
package agent.model.cl;

public abstract class IdDocCL {

}
