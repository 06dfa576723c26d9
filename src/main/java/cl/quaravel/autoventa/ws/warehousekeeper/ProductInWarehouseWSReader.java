/*
 * Loads the stock records of one product in one warehouse, together with their location, on a
 * background thread. The constructor keeps the warehouse and the measurement unit. getWSURL puts
 * the warehouse id and the unit's product id into the query, doInBackground GETs the records into
 * piws, and onPostExecute posts the task on the event bus so listeners can read getPiws.
 */
package cl.quaravel.autoventa.ws.warehousekeeper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class ProductInWarehouseWSReader extends AsyncTask<String, Void, List<ProductInWarehouse>> {

    private String WSURL;

    private Context context;

    private Warehouse warehouse;

    private ProductMeasurementUnit pmu;

    private List<ProductInWarehouse> piws;

    public ProductInWarehouseWSReader(Context context,Warehouse warehouse, ProductMeasurementUnit pmu) {
        // The two %d placeholders are filled in order, first the warehouse id and then the product
        // id; e.g. warehouse 3 and product 17 give
        // "...?warehouse_id=3&productId=17&expand[]=product_in_warehouse_location".
        WSURL = APIConf.getAPIBaseUrl() + "productinwarehouses?warehouse_id=%d&productId=%d";

        this.WSURL = this.WSURL + "&expand[]=product_in_warehouse_location";

        this.context = context;
        this.warehouse = warehouse;
        this.pmu = pmu;

    }


    @Override
    protected List<ProductInWarehouse> doInBackground(String... params) {

        try {

            RestTemplate restTemplate = APIHelper.getRestTemplate();

            ResponseEntity<ProductInWarehouse[]> response =
                    restTemplate.exchange(this.getWSURL(), HttpMethod.GET, APIHelper.getRequestEntity(context), ProductInWarehouse[].class);

            piws = Arrays.asList(response.getBody());

        } catch (RestClientException e) {
            // A failure is only logged: piws stays null and the bus event still fires, so
            // listeners have to handle a null list.
            Log.e("PIRReader", e.getMessage());
        }

        return piws;
    }


    @Override
    protected void onPostExecute(List<ProductInWarehouse> warehouses) {

        super.onPostExecute(warehouses);

        BusFactory.getBus().post(this);
    }


    private String getWSURL() {

        // Both the warehouse and the measurement unit have to be non-null here, because their ids
        // are read when the request is built.
        return String.format(WSURL, this.warehouse.getId(), this.pmu.getProduct_id());
    }

    public List<ProductInWarehouse> getPiws() {
        return piws;
    }
}
