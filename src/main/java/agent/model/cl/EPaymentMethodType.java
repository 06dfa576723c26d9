/*
 * Maps each payment instrument to its two-letter code string, which getValue returns; for example,
 * CreditCard gives "TC".
 */
package agent.model.cl;

public enum EPaymentMethodType {
    ByCheck("CH"),
    ByLetter("LT"),
    InCash("EF"),
    CurrentAccount("PE"), //cuenta corriente
    CreditCard("TC"),
    CheckInDate("CF"),
    Others("OT");


    private final String value;

    EPaymentMethodType(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
