/*
 * Fetches the list of sales trucks from the API on a background thread. doInBackground sends an
 * authenticated GET and wraps the returned array as a list in the trucks field, which getTrucks
 * exposes after the task has run; the same list is also handed to onPostExecute.
 */
package cl.quaravel.autoventa.ws.truck;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Truck;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class SalesTruckWSReader extends AsyncTask<String, Void, List<Truck>> {

    private String WSURL;

    private Context context;

    private Warehouse warehouse;

    private ProductMeasurementUnit pmu;

    private List<Truck> trucks;

    public SalesTruckWSReader(Context context) {
        // The URL is built once from the configured API base when the task is constructed.
        WSURL = APIConf.getAPIBaseUrl() + "trucks/sales";

        this.context = context;
    }


    @Override
    protected List<Truck> doInBackground(String... params) {

        try {

            RestTemplate restTemplate = APIHelper.getRestTemplate();

            ResponseEntity<Truck[]> response =
                    restTemplate.exchange(WSURL, HttpMethod.GET, APIHelper.getRequestEntity(context), Truck[].class);

            // Arrays.asList gives a fixed-size list backed by the response array.
            trucks = Arrays.asList(response.getBody());

        } catch (RestClientException e) {
            // A REST failure is only logged, so trucks keeps its default null and both the task
            // result and getTrucks return null.
            Log.e("SalesTruckReader", e.getMessage());
        }

        return trucks;
    }


    @Override
    protected void onPostExecute(List<Truck> receivedTrucks) {

        super.onPostExecute(receivedTrucks);

    }

    public List<Truck> getTrucks() {
        return trucks;
    }
}
