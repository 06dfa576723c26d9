/*
 * Suggests products linked to one request line. It reads the LinkedProducts rows whose independent
 * unit is the line's measurement unit and proposes each row's dependent unit for the line's
 * request, tagged "linked_products", after the same already-suggested, stock and price checks as
 * the other suggesters. SuggestersFactory does not create this suggester.
 */
package cl.quaravel.autoventa.service.suggesters;

import android.content.Context;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.LinkedProductsDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestSuggestionRepository;
import cl.quaravel.autoventa.db.dao.LinkedProducts;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;

import java.util.List;

public class LinkedProductsSuggester implements SuggestersInterface {
    private RequestLine line;
    private Request request;
    private DaoSession ds;
    private Context context;

    /**
     * The request is read from the line once, here, so the line must already be attached to its
     * request when the suggester is built.
     */
    public LinkedProductsSuggester(RequestLine line, DaoSession ds, Context context) {
        this.line = line;
        request = line.getRequest();
        this.ds = ds;
        this.context = context;
    }

    @Override
    public void suggest() {
        // Rows are matched on the line's measurement unit id; a line with no linked rows inserts
        // nothing.
        List<LinkedProducts> linkedProducts = ds.getLinkedProductsDao().queryBuilder().where(LinkedProductsDao.Properties.Independent_pmu_id.eq(line.getProduct_measurement_unit_id())).list();
        for (LinkedProducts linkedProduct : linkedProducts) {

            if (RequestSuggestionRepository.alreadySuggested(context, request, linkedProduct.getDependentPMU())) {
                continue;
            }

            if (ProductRepository.hasStockRestriction(context, linkedProduct.getDependentPMU(), SessionHelper.getSessionUser(), request)) {
                continue;
            }

            //If product doesnt have a positive price, skip it
            if (ProductMeasurementUnitRepository.getPriceWithDiscountForMUInRequest(linkedProduct.getDependentPMU(), request, ds, 0) <= 0) {
                continue;
            }

            RequestSuggestion requestSuggestion = new RequestSuggestion();
            requestSuggestion.setRequest(request);
            requestSuggestion.setProductMeasurementUnit(linkedProduct.getDependentPMU());
            requestSuggestion.setUsed(false);
            requestSuggestion.setRejected(false);
            requestSuggestion.setOrigin("linked_products");
            ds.getRequestSuggestionDao().insert(requestSuggestion);

        }
    }
}
