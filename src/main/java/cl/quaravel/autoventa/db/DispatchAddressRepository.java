package cl.quaravel.autoventa.db;

import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.PriceList;

public class DispatchAddressRepository {

    /** The address's own price list, else the one that applies to its client. */
    public static PriceList getPriceListForAddress(DispatchAddress dispatchAddress) {
        if (dispatchAddress.getPriceList() != null) {
            return dispatchAddress.getPriceList();
        }
        return dispatchAddress.getClient().getApplicablePriceList();
    }
}
