package cl.quaravel.autoventa.db;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.QueryBuilder;

public class ScheduledVisitsRepository {

    /**
     * The visits of the route in route order (orderPosition, then as the server sent them), without the done ones
     * unless showDone; with a query, only those whose client or address contains it.
     */
    public static List<ScheduledVisits> getVisits(Context context, String query, boolean showDone) {
        QueryBuilder<ScheduledVisits> qb = DBWrapper.getDaoSession(context).getScheduledVisitsDao().queryBuilder();
        if (!showDone) {
            qb.where(ScheduledVisitsDao.Properties.Done.eq(false));
        }
        List<ScheduledVisits> visits = qb.orderAsc(ScheduledVisitsDao.Properties.OrderPosition, ScheduledVisitsDao.Properties.Id).list();
        if (query == null || query.isEmpty()) {
            return visits;
        }
        String q = query.toLowerCase(Locale.getDefault());
        List<ScheduledVisits> found = new ArrayList<>();
        for (ScheduledVisits visit : visits) {
            DispatchAddress address = visit.getDispatchAddress();
            Client client = address == null ? null : address.getClient();
            String text = address == null ? "" : address.getName() + " " + address.getDisplayAddress() + " " + (client == null ? "" : client.getName());
            if (text.toLowerCase(Locale.getDefault()).contains(q)) {
                found.add(visit);
            }
        }
        return found;
    }

    /** Number of visits of the route: the done ones when onlyDone, else all of them. */
    public static int getVisitsCount(Context context, boolean onlyDone) {
        QueryBuilder<ScheduledVisits> qb = DBWrapper.getDaoSession(context).getScheduledVisitsDao().queryBuilder();
        if (onlyDone) {
            qb.where(ScheduledVisitsDao.Properties.Done.eq(true));
        }
        return (int) qb.count();
    }
}
