/*
 * Downloads one client's discounts in the background, replaces that client's stored discounts with
 * them, and posts the finished task on the event bus. The client id fills the URL, and the
 * response array is written to the database. The list is returned as the task result, or null when
 * the REST call fails.
 */
package cl.quaravel.autoventa.ws.client;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.ClientDiscountDao;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ClientDiscount;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestClientException;

public class ClientDiscountsWSReader extends AsyncTask<String, Void, List<ClientDiscount>> {

    private String WSURL = APIConf.getAPIBaseUrl() + "clients/%d/discounts";

    private Context context;
    private Client client;

    public ClientDiscountsWSReader(Context context, Client client) {
        this.context = context;
        this.client = client;
    }

    @Override
    protected List<ClientDiscount> doInBackground(String... urls) {

        DaoSession ds = DBWrapper.getDaoSession(context);

        try {
            ClientDiscount[] result = APIHelper.getRestTemplate().exchange(getWSURL(),
                    HttpMethod.GET,
                    APIHelper.getRequestEntity(this.context),
                    ClientDiscount[].class).getBody();
            List<ClientDiscount> clientDiscounts = Arrays.asList(result);

            // Se encarga de precargar las discounts del cliente en la DB.

            List<ClientDiscount> clientDisDB = ds.getClientDiscountDao().queryBuilder()
                    .where(ClientDiscountDao.Properties.Client_id.eq(client.getId())).list();

            // Only rows whose client id matches are deleted, so other clients' discounts stay.
            // This runs only after a successful download, so a failed call leaves the old
            // discounts in place.
            ds.getClientDiscountDao().deleteInTx(clientDisDB);
            ds.getClientDiscountDao().insertOrReplaceInTx(clientDiscounts, true);

            return clientDiscounts;
        } catch (RestClientException e) {

            // Only RestClientException is caught here; exceptions from the database writes are not
            // handled by this task.
            Log.e("av-app debts", e.getMessage());

            return null;

        }

    }


    @Override
    protected void onPostExecute(List<ClientDiscount> resultList) {

        super.onPostExecute(resultList);

        BusFactory.getBus().post(this);

    }

    private String getWSURL() {
        return String.format(WSURL, client.getId());
    }



}
