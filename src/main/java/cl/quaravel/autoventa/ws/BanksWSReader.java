/*
 * Downloads the company's bank list and replaces the local Bank table with it, in the two
 * DataDownloader steps: download() fetches the list into bankList, then update() writes it.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Bank;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class BanksWSReader extends DataDownloader {

    /**
     * Built when the instance is created, so the session user and company id must be set by then.
     */
    private String WSURL = APIConf.getAPIBaseUrl()+"banks";
    List<Bank> bankList = null;

    public BanksWSReader(DaoSession ds, Context context) {
        super(ds, context);
    }

    @Override
    public void update() {
        // Requires download() to have succeeded first. Deleting before inserting makes the table
        // match the server list exactly.
        getDs().getBankDao().deleteAll();
        getDs().getBankDao().insertOrReplaceInTx(bankList, true);
    }

    @Override
    public void download() throws Exception {
        ResponseEntity<Bank[]> responseEntity =
                APIHelper.getRestTemplate().exchange(WSURL, HttpMethod.GET, APIHelper.getRequestEntity(getContext()), Bank[].class);
        Bank[] banks  = responseEntity.getBody();
        bankList = Arrays.asList(banks);
    }
}
