/*
 * Service ticket kinds carrying byte codes 1 to 4, with a static lookup from a code back to its
 * constant.
 */
package agent.model.cl;

public enum EServiceIndicator {

    PeriodicalServicesTicket((byte)1),
    PeriodicalResidentialServicesTicket((byte)2),
    SalesServicesTicket((byte)3),
    ThirdPartiesShowTicket((byte)4);

    private final byte value;

    EServiceIndicator(byte value){
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Starts from SalesServicesTicket and overwrites it only for codes 1 through 4, so any other
     * byte, such as 0 or 7, also yields SalesServicesTicket.
     */
    public  static EServiceIndicator Convert(byte code){
        EServiceIndicator ret = EServiceIndicator.SalesServicesTicket;
        switch (code){
            case 1:
                ret = EServiceIndicator.PeriodicalServicesTicket;
                break;
            case 2:
                ret = EServiceIndicator.PeriodicalResidentialServicesTicket;
                break;
            case 3:
                ret = EServiceIndicator.SalesServicesTicket;
                break;
            case 4:
                ret = EServiceIndicator.ThirdPartiesShowTicket;
                break;
        }
        return ret;
    }
}
