/*
 * Downloads every sales channel and replaces the local sales channel table with them. download
 * fills the list and update clears the table and writes it, so download must run first.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.SalesChannel;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class SalesChannelWSReader extends DataDownloader {

  List<SalesChannel> salesChannelList;

  private String WSURL = APIConf.getAPIBaseUrl() + "saleschannels" ;


  public SalesChannelWSReader(DaoSession daoSession, Context context) {
    super(daoSession, context);
  }

  @Override
  public void update() {

    getDs().getSalesChannelDao().deleteAll();
    getDs().getSalesChannelDao().insertOrReplaceInTx(salesChannelList, true);

  }

  @Override
  public void download() throws Exception {

    // Uses the Gson-based template, unlike the plain template that the return type and stock
    // readers here use.
    RestTemplate restTemplate = APIHelper.getGSonRestTemplate();
    ResponseEntity<SalesChannel[]> entity = restTemplate.exchange(WSURL, HttpMethod.GET, APIHelper.getRequestEntity(getContext()), SalesChannel[].class);
    SalesChannel[] salesChannelArray = entity.getBody();
    // A fixed-size list backed by the response array; update only reads it.
    salesChannelList = Arrays.asList(salesChannelArray);

  }

}
