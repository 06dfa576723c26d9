/*
 * Downloads all measurement units as one array and upserts them into the local table. Units absent
 * from the response are not deleted. download must run first, because the list is null until then.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class MeasurementUnitWSReader  extends DataDownloader {

    private String WSURL = APIConf.getAPIBaseUrl() + "measurementunits";

    // List for measurementUnit
    List<MeasurementUnit> measurementUnitList = null;

    public MeasurementUnitWSReader(DaoSession ds, Context context) {
        super(ds, context);
    }

    @Override
    public void update() {
        // Insert-or-replace matches rows by key, so existing units are overwritten and new ones
        // added without clearing the table.
        getDs().getMeasurementUnitDao().insertOrReplaceInTx(measurementUnitList, true);
    }

    @Override
    public void download() throws Exception {
        // Getting the array of MeasurementUnit from the API
        RestTemplate template = APIHelper.getRestTemplate();
        HttpEntity<?> requestEntity = APIHelper.getRequestEntity(getContext());
        ResponseEntity<MeasurementUnit[]> response =
                template.exchange(WSURL, HttpMethod.GET, requestEntity, MeasurementUnit[].class);
        // The array is wrapped directly by Arrays.asList, giving a fixed-size list view of it.
        MeasurementUnit mUnits[] = response.getBody();

        // Assigning the array fetched from the API to the private list
        measurementUnitList = Arrays.asList(mUnits);
    }

}
