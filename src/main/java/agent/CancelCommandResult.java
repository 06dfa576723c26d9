/*
 * Adds to CommandResult the status text that callCancel decodes from a successful Agent reply.
 */
package agent;

public class CancelCommandResult extends CommandResult {

    private String m_status;

    public CancelCommandResult() {
    }

    public String getStatus() {
        return this.m_status;
    }

    public void setStatus(String status) {
        this.m_status = status;
    }
}
