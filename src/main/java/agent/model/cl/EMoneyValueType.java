/*
 * Maps percentage and amount to the one-character strings "%" and "$" returned by getValue.
 */
package agent.model.cl;

public enum  EMoneyValueType {
    Percentage("%"),
    Amount("$");

    private final String value;

    EMoneyValueType(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
