/*
 * Suggests every locally stored product flagged as highlighted, with no web call. For each of the
 * product's measurement units it applies the same already-suggested, stock-restriction and
 * positive-price checks as the other suggesters, then inserts an unused, unrejected
 * RequestSuggestion tagged "highlighted".
 */
package cl.quaravel.autoventa.service.suggesters;

import android.content.Context;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestSuggestionRepository;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;

import java.util.List;

public class HighlightedSuggester implements SuggestersInterface {
    private Request request;
    private DaoSession ds;
    private Context context;

    public HighlightedSuggester(Request request, DaoSession ds, Context context) {
        this.request = request;
        this.ds = ds;
        this.context = context;
    }

    @Override
    public void suggest() {

        // Only the local database is read here, unlike the favorite and forgotten suggesters,
        // which call the API.
        List<Product> products = ds.getProductDao().queryBuilder().where(ProductDao.Properties.Highlighted.eq(true)).list();

        for (Product product : products) {
            // Units come through the product's relation rather than a query by product id.
            List<ProductMeasurementUnit> productMeasurementUnitList = product.getProductMeasurementUnits();
            for (ProductMeasurementUnit productMeasurementUnit : productMeasurementUnitList) {
                if (RequestSuggestionRepository.alreadySuggested(context, request, productMeasurementUnit)) {
                    continue;
                }

                if (ProductRepository.hasStockRestriction(context, productMeasurementUnit, SessionHelper.getSessionUser(), request)) {
                    continue;
                }

                //If product doesnt have a positive price, skip it
                if (ProductMeasurementUnitRepository.getPriceWithDiscountForMUInRequest(productMeasurementUnit, request, ds, 0) <= 0) {
                    continue;
                }

                RequestSuggestion requestSuggestion = new RequestSuggestion();
                requestSuggestion.setRequest(request);
                requestSuggestion.setProductMeasurementUnit(productMeasurementUnit);
                requestSuggestion.setUsed(false);
                requestSuggestion.setRejected(false);
                requestSuggestion.setOrigin("highlighted");
                ds.getRequestSuggestionDao().insert(requestSuggestion);
            }
        }
    }
}
