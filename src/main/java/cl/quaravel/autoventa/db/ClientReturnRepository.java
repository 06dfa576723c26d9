/*
 * Keeps at most one return line per client return and pmu id (unique() expects no more than one
 * match): a quantity of zero deletes that line, any other quantity creates or overwrites it with
 * the given amounts, and resetLines is then called on the return.
 */
package cl.quaravel.autoventa.db;

import cl.quaravel.autoventa.db.dao.ClientReturn;
import cl.quaravel.autoventa.db.dao.ClientReturnLine;

public class ClientReturnRepository {

    /** Sets the returned quantity and amounts of the unit in the return (the line goes away at 0). */
    public static void addReturnedQ(DaoSession daoSession, ClientReturn clientReturn, float q, Long pmuId, float net, float taxes) {
        ClientReturnLineDao lineDao = daoSession.getClientReturnLineDao();
        ClientReturnLine line = lineDao.queryBuilder()
                .where(ClientReturnLineDao.Properties.Client_return_android_id.eq(clientReturn.getAndroid_id()),
                        ClientReturnLineDao.Properties.Pmu_id.eq(pmuId))
                .unique();
        // Exact zero check: zero removes an existing line, or does nothing if none exists, instead
        // of storing a zero-quantity row.
        if (Float.compare(q, 0) == 0) {
            if (line != null) {
                lineDao.delete(line);
            }
        } else {
            if (line == null) {
                line = new ClientReturnLine();
                line.setClient_return_android_id(clientReturn.getAndroid_id());
                line.setPmu_id(pmuId);
            }
            line.setQuantity(q);
            line.setNet_amount(net);
            line.setTaxes_amount(taxes);
            // Inserts a newly built line, or overwrites the row with the same key when one was
            // found.
            lineDao.insertOrReplace(line);
        }
        clientReturn.resetLines();
    }
}
