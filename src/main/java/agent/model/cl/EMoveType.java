/*
 * Gives the strings Commission.getTipoMovim returns: "C" for commission, "O" for other charges.
 */
package agent.model.cl;

public enum  EMoveType {
    Commission("C"),
    OtherCharges("O");
    private final String value;

    EMoveType(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
