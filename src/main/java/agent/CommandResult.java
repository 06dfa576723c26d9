/*
 * Generic Agent reply; JsonUtils fills it by calling set plus each JSON key, such as Success or
 * ErrorMessage.
 */
package agent;

/**
 * Comando genérico que devuelve el Agente al cliente.
 */
public class CommandResult {

    private String m_errorMessage;
    /**
     * Left untyped; callCommand re-encodes it to a JSON string before the typed subclasses are
     * decoded from it.
     */
    private Object m_result;
    private boolean m_success;

    public CommandResult() {

    }

    public boolean isSuccess() {
        return this.m_success;
    }

    public void setSuccess(boolean value) {
        this.m_success = value;
    }

    public Object getResult() {
        return this.m_result;
    }

    public void setResult(Object value) {
        this.m_result = value;
    }

    public String getErrorMessage() {
        return this.m_errorMessage;
    }

    public void setErrorMessage(String value) {
        this.m_errorMessage = value;
    }
}
