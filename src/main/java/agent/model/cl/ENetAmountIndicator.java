/*
 * Single constant whose code is 2; IdDocCL_Boleta exposes it as a nullable Byte.
 */
package agent.model.cl;

public enum ENetAmountIndicator {

    NetValueInDetailsAmount((byte)2);

    private final byte value;

    ENetAmountIndicator(byte value){
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
