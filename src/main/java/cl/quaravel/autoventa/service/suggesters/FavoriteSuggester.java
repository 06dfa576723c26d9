/*
 * Suggests a dispatch address's favorite products for a request. getFavoriteProducts GETs a
 * product list from the API at a URL built from the request's dispatch address id. suggest turns
 * each product's locally stored measurement units into unused, unrejected RequestSuggestion rows
 * tagged "favorite". A unit is skipped if it has a stock restriction for the session user, is
 * already suggested for the request, or has a discounted price of zero or less. Any failure of the
 * web call yields null, and suggest then adds nothing.
 */
package cl.quaravel.autoventa.service.suggesters;

import android.content.Context;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestSuggestionRepository;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class FavoriteSuggester implements SuggestersInterface {

    /**
     * Set once by the constructor: the target request, the DAO session used for lookups and
     * inserts, and the context passed to the repositories.
     */
    private Request request;
    private DaoSession ds;
    private Context context;

    @Override
    public void suggest() {
        List<Product> products = getFavoriteProducts();
        if (products == null) {
            return;
        }
        for (Product product : products) {
            // Units come from the local database by product id, so a product the server returns
            // but the device lacks yields no suggestion.
            List<ProductMeasurementUnit> productMeasurementUnitList = ds.getProductMeasurementUnitDao().queryBuilder().where(ProductMeasurementUnitDao.Properties.Product_id.eq(product.getId())).list();
            for (ProductMeasurementUnit productMeasurementUnit : productMeasurementUnitList) {
                // Here the stock restriction is checked before the already-suggested test;
                // ForgottenSuggester checks them in the opposite order.
                if (ProductRepository.hasStockRestriction(context, productMeasurementUnit, SessionHelper.getSessionUser(), request)) {
                    continue;
                }

                if (RequestSuggestionRepository.alreadySuggested(context, request, productMeasurementUnit)) {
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
                requestSuggestion.setOrigin("favorite");
                // Each suggestion is inserted on its own as soon as its unit passes all checks.
                ds.getRequestSuggestionDao().insert(requestSuggestion);
            }
        }
    }

    private List<Product> getFavoriteProducts() {
        try {
            RestTemplate restTemplate = APIHelper.getGSonRestTemplate();
            HttpEntity<Object> httpEntity = APIHelper.getRequestEntity(context);
            ResponseEntity<Product[]> arrayResponseEntity = restTemplate.exchange(getWSURL(), HttpMethod.GET, httpEntity, Product[].class);
            return Arrays.asList(arrayResponseEntity.getBody());
        } catch (Exception e) {
            return null;
        }
    }

    public FavoriteSuggester(Request request, DaoSession ds, Context context) {
        this.request = request;
        this.ds = ds;
        this.context = context;
    }

    /**
     * For dispatch address id 42 the path is <base>/dispatchaddresses/42/forgotten… no:
     * <base>/dispatchaddresses/42/favoriteproducts, with the base taken from
     * APIConf.getAPIBaseUrl().
     */
    private String getWSURL() {
        String urlFormat = "%s/dispatchaddresses/%d/favoriteproducts";
        return String.format(
                urlFormat,
                APIConf.getAPIBaseUrl(),
                request.getDispatch_address_id()
        );
    }
}
