/*
 * Codes the payment method as a byte: 1 cash, 2 credit, 3 no charge.
 */
package agent.model.cl;

public enum EPaymentMethod {
    Cash((byte)1),
    Credit((byte)2),
    NoCharge((byte)3);

    private final byte value;

    EPaymentMethod(byte value){
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
