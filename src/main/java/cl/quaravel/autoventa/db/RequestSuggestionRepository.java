/*
 * Answers, with a count query, whether a suggestion row already links a request's Android id to a
 * product measurement unit.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;

public class RequestSuggestionRepository {

    /** Whether the unit was already suggested for the request. */
    public static boolean alreadySuggested(Context context, Request request, ProductMeasurementUnit productMeasurementUnit) {
        // Both conditions must match in the same row; a count above zero means at least one such
        // suggestion exists.
        return DBWrapper.getDaoSession(context).getRequestSuggestionDao().queryBuilder()
                .where(RequestSuggestionDao.Properties.Request_android_id.eq(request.getAndroid_id()),
                        RequestSuggestionDao.Properties.Product_measurement_unit_id.eq(productMeasurementUnit.getId()))
                .count() > 0;
    }
}
