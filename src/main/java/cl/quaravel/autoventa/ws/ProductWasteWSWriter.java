/*
 * Posts one product waste record to the API on a background thread. It copies the server-assigned
 * id, creation time and correlative onto the local object and stores that object. Any failure is
 * kept instead of thrown, and the task then posts itself on the event bus so listeners can check
 * getException.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.ProductWaste;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class ProductWasteWSWriter extends AsyncTask<String, Void, ProductWaste> {

    private ProductWaste productWaste;
    private Context context;
    private DaoSession daoSession = null;
    /**
     * Set only when doInBackground fails and stays null on success.
     */
    private Exception e;

    public ProductWasteWSWriter(Context context, DaoSession daoSession, ProductWaste productWaste) {
        this.context = context;
        this.daoSession = daoSession;
        this.productWaste = productWaste;
    }

    @Override
    protected ProductWaste doInBackground(String... strings) {
        try {
            RestTemplate restTemplate = APIHelper.getGSonRestTemplate(productWaste);
            HttpEntity entity = APIHelper.getPostRequestEntity(productWaste, context);

            ResponseEntity<ProductWaste> response = restTemplate.exchange(getURL(), HttpMethod.POST, entity, ProductWaste.class);

            ProductWaste result = response.getBody();
            // Copies the server fields onto the original object rather than storing the reply, so
            // local fields the server does not echo back keep their values.
            productWaste.setId(result.getId());
            productWaste.setCreated_at(result.getCreated_at());
            productWaste.setCorrelative(result.getCorrelative());
            daoSession.getProductWasteDao().insertOrReplace(productWaste);
            return result;
        } catch (Exception e) {
            this.e = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ProductWaste productWaste) {
        super.onPostExecute(productWaste);
        // Posts the task rather than the result so subscribers can reach the stored exception.
        BusFactory.getBus().post(this);
    }

    protected String getURL() {
        return String.format("%sproductwastes", APIConf.getAPIBaseUrl());
    }

    public Exception getException() {
        return e;
    }
}
