package agent;

/**
 * Comando que el cliente envía al Agente: nombre de la acción ("gendoc", "consolidate", "cancel") y sus argumentos.
 */
public class Action {

    private String m_action;
    private Object m_args;

    public Action() {

    }

    public String getAction() {
        return this.m_action;
    }

    public void setAction(String value) {
        this.m_action = value;
    }

    public Object getArgs() {
        return this.m_args;
    }

    public void setArgs(Object value) {
        this.m_args = value;
    }
}
