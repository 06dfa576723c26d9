/*
 * Fetches a single product by id from the API on a background thread and posts that product on the
 * event bus. On a RestClientException the error is logged and the posted value is null.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.dao.Product;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class ProductWSReader extends AsyncTask<String, Void, Product> {

    private Context context;
    private Long productId;
    /**
     * Format pattern that getWSURL fills with the id; for id 15 it becomes base + "products/15".
     */
    private String WSURL = APIConf.getAPIBaseUrl() + "products/%d";

    public ProductWSReader(Context context, Long productId){
        this.context = context;
        this.productId = productId;
    }


    @Override
    protected Product doInBackground(String... params) {

        Product product = null;
        // Only RestClientException is caught, so any other exception ends the task without a post.
        try{
            RestTemplate restTemplate = APIHelper.getRestTemplate();
            ResponseEntity<Product> entity = restTemplate.exchange(getWSURL(), HttpMethod.GET, APIHelper.getRequestEntity(context), Product.class);
            product = entity.getBody();

        }catch (RestClientException re) {
            Log.e("av-app debts", re.getMessage());
        }
        return product;
    }


    @Override
    protected void onPostExecute(Product result) {
        super.onPostExecute(result);
        // Posts the product itself, which is null when the request failed.
        BusFactory.getBus().post(result);
    }

    private String getWSURL() {
        return String.format(WSURL, productId);
    }
}
