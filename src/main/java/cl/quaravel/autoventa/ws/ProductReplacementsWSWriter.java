/*
 * Uploads a batch of product replacements one at a time on a background thread, stores each server
 * reply locally and lowers local stock for each replacement the server accepted. When an upload
 * throws, the error is logged, reported to Rollbar and the item is kept in a failed list, and the
 * batch goes on. When the loop ends, the task posts itself on the event bus so listeners can read
 * getFailedUploads.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductReplacement;

import com.rollbar.android.Rollbar;

import java.util.ArrayList;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class ProductReplacementsWSWriter extends AsyncTask<String, Void, ArrayList<ProductReplacement>> {

    private ArrayList<ProductReplacement> productReplacementArrayList;
    /**
     * Filled only inside doInBackground, so read it after the bus event; before that it may still
     * be growing.
     */
    private ArrayList<ProductReplacement> failedList = new ArrayList<ProductReplacement>();
    private DaoSession daoSession = null;
    private Context context;

    public ProductReplacementsWSWriter(Context context,
                                    DaoSession daoSession,
                                    ArrayList<ProductReplacement> productReplacementArrayList) {

        this.context = context;
        this.daoSession = daoSession;
        this.productReplacementArrayList = productReplacementArrayList;

    }

    @Override
    protected ArrayList<ProductReplacement> doInBackground(String... strings) {

        for (ProductReplacement productReplacement : this.productReplacementArrayList){

            try {

                RestTemplate restTemplate = APIHelper.getGSonRestTemplate(productReplacement);
                HttpEntity entity = APIHelper.getPostRequestEntity(productReplacement, this.context);


                ResponseEntity<ProductReplacement> response = restTemplate.exchange(getURL(), HttpMethod.POST, entity, ProductReplacement.class);
                // The copy the server returned is stored, not the local object.
                daoSession.getProductReplacementDao().insertOrReplace(response.getBody());

            }catch (Exception e) {

                Rollbar.instance().log(e.getMessage());
                Log.e("upload_replacement", String.valueOf(e.getMessage()));
                this.failedList.add(productReplacement);
                // Skips the stock subtraction below, so stock is reduced only for replacements the
                // server accepted.
                continue;
            }

            // Lowers the local stock of the replacement's measurement unit by its quantity.
            ProductInWarehouse.subtractLocalStock(
                    this.context,
                    productReplacement.getStaticPMU(),
                    productReplacement.getQuantity()
            );

        }

        // Returns the whole input list, successes and failures alike; the failures are told apart
        // through getFailedUploads.
        return productReplacementArrayList;
    }


    @Override
    protected void onPostExecute(ArrayList<ProductReplacement> productReplacements) {
        super.onPostExecute(productReplacements);
        // Posts the task itself rather than the result list so subscribers can reach the failed
        // list.
        BusFactory.getBus().post(this);

    }

    protected String getURL() {
        return String.format("%sproductreplacements", APIConf.getAPIBaseUrl());
    }

    public ArrayList<ProductReplacement> getFailedUploads(){
        return failedList;
    }
}
