/*
 * Empty base type for the sender. The sender data that does appear here is in SenderCL_DOC.
 */
package agent.model.cl;

public class SenderCL {

}
