/*
 * Print format as a one-letter code: "N" normal, "T" ticket.
 */
package agent.model.cl;

public enum EPrintType {
    Normal("N"),
    Ticket("T");

    private final String value;

    EPrintType(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
