/*
 * Static helpers that read clients and their dispatch addresses through the session
 * DBWrapper.getDaoSession returns for the given context. findMainAddress falls back on
 * findAddressesForDispatch when no address is flagged main.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;

import java.util.ArrayList;
import java.util.List;

public class ClientRepository {

    /** The local client with the given server id. */
    public static Client loadOneBiId(Context context, Long id) {
        // unique() returns null when no client has this id, and throws if more than one row
        // matches.
        return DBWrapper.getDaoSession(context).getClientDao().queryBuilder()
                .where(ClientDao.Properties.Id.eq(id))
                .unique();
    }

    /** The client's addresses a request can be dispatched to, the main one first. */
    public static ArrayList<DispatchAddress> findAddressesForDispatch(Context context, Client client) {
        // The client_id condition and the whereOr group are joined with AND, so an address is kept
        // when its exclusion flag is NULL or false. Sorting Main descending puts addresses flagged
        // true before false ones, with NULL Main values last under SQLite ordering. Ties are then
        // ordered by ascending id.
        List<DispatchAddress> addresses = DBWrapper.getDaoSession(context).getDispatchAddressDao().queryBuilder()
                .where(DispatchAddressDao.Properties.Client_id.eq(client.getId()))
                .whereOr(DispatchAddressDao.Properties.Exclude_from_dispatches.isNull(),
                        DispatchAddressDao.Properties.Exclude_from_dispatches.eq(false))
                .orderDesc(DispatchAddressDao.Properties.Main)
                .orderAsc(DispatchAddressDao.Properties.Id)
                .list();
        return new ArrayList<>(addresses);
    }

    /** The client's main address, else the first address for dispatch (null when it has none). */
    public static DispatchAddress findMainAddress(Context context, Client client) {
        // limit(1) keeps unique() from failing when several addresses are flagged main; the one
        // returned is whichever row the database yields first.
        DispatchAddress main = DBWrapper.getDaoSession(context).getDispatchAddressDao().queryBuilder()
                .where(DispatchAddressDao.Properties.Client_id.eq(client.getId()), DispatchAddressDao.Properties.Main.eq(true))
                .limit(1)
                .unique();
        if (main != null) {
            return main;
        }
        ArrayList<DispatchAddress> addresses = findAddressesForDispatch(context, client);
        // Empty means the client has no address that is not excluded from dispatches.
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    /** The client's legal (fiscal) address, or null. */
    public static DispatchAddress findLegalAddress(Context context, Client client) {
        return DBWrapper.getDaoSession(context).getDispatchAddressDao().queryBuilder()
                .where(DispatchAddressDao.Properties.Client_id.eq(client.getId()), DispatchAddressDao.Properties.Legal.eq(true))
                .limit(1)
                .unique();
    }
}
