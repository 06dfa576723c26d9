/*
 * Uploads a stock count on a background thread unless it already has a server id, then writes the
 * assigned id back to the local row. An upload failure is kept in the public exception field. The
 * task then posts itself on the event bus so listeners can check that field.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;
import android.os.AsyncTask;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.StockCount;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class StockCountWSWriter extends AsyncTask<String, Void, StockCount> {

  public Exception exception;
  private StockCount stockCount;
  private Context context;
  private DaoSession daoSession = null;

  public StockCountWSWriter(Context context, DaoSession daoSession, StockCount stockCount) {
    this.context = context;
    this.daoSession = daoSession;
    this.stockCount = stockCount;
  }

  @Override
  protected StockCount doInBackground(String... strings) {
    try {

      // A count that already has an id is returned as it is, with no request and no local write.
      if (stockCount.getId() != null) {
        return stockCount;
      }

      RestTemplate restTemplate = APIHelper.getGSonRestTemplate(stockCount);
      HttpEntity entity = APIHelper.getPostRequestEntity(stockCount, context);

      ResponseEntity<StockCount> response = restTemplate.exchange(getURL(), HttpMethod.POST, entity, StockCount.class);
      StockCount result = response.getBody();

      // Only the id is copied from the reply; other server fields are ignored.
      stockCount.setId(result.getId());
    } catch (Exception e) {
      // On failure the local row is left untouched and the result is null.
      this.exception = e;
      return null;
    }

    // Runs only after a successful upload and sits outside the try, so an error here is not stored
    // in exception.
    daoSession.getStockCountDao().update(stockCount);

    return stockCount;
  }

  @Override
  protected void onPostExecute(StockCount s) {
    super.onPostExecute(s);
    BusFactory.getBus().post(this);
  }

  protected String getURL() {
    return String.format("%sstockcounts", APIConf.getAPIBaseUrl());
  }
}
