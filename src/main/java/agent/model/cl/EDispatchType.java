package agent.model.cl;

public enum EDispatchType {
    //Despacho por cuenta de quien adquiere el bien o servicio.
    OnBuyerBehalf((byte) 1),

    //Despacho por cuenta de quien vende el bien o servicio a las instalaciones del comprador.
    OnSenderBehalfToBuyersFacilities((byte) 2),

    //Despacho por cuenta de quien vende el bien o servicio a otras instalaciones.
    OnSenderBehalfToAnotherFacilities((byte) 3);


    private final byte value;

    EDispatchType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
