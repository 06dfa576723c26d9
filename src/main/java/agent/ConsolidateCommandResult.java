package agent;

/**
 * Respuesta del Agent al comando de consolidación.
 */
public class ConsolidateCommandResult extends CancelCommandResult {

    private String m_code;

    public ConsolidateCommandResult() {
    }

    public String getCode() {
        return this.m_code;
    }

    public void setCode(String code) {
        this.m_code = code;
    }
}
