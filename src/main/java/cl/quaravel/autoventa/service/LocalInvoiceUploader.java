/*
 * Sends one request's locally issued invoice to the server. It builds a LocalInvoice from the
 * request's invoice number, signature and receipt flag, with the document type picked by that
 * flag. It POSTs the invoice to the request's localinvoices endpoint. On success it marks the
 * request as uploaded and saves it; on any exception it only logs. Either way the same request is
 * returned.
 */
package cl.quaravel.autoventa.service;

import android.content.Context;
import android.util.Log;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.LocalInvoice;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

public abstract class LocalInvoiceUploader {

    public static Request uploadLocalInvoice(Request request, DaoSession ds, Context context) {

        // The receipt flag chooses both the boolean field and the document type: electronic
        // receipt when true, electronic invoice otherwise.
        LocalInvoice li = new LocalInvoice(request.getInvoice_number(),
                request.getInvoice_signature(),
                request.getInvoice_is_receipt(),
                request.getInvoice_is_receipt() ? LocalInvoice.BOLETA_ELECTRONICA : LocalInvoice.FACTURA_ELECTRONICA);

        Log.v("UploadLocalInvoices", String.format("Request id : %d", request.getId()));

        try {

            RestTemplate restTemplate = APIHelper.getGSonRestTemplate(request);
            HttpEntity requestEntity = APIHelper.getPostRequestEntity(li, context);

            restTemplate.exchange(getUploadURL(request), HttpMethod.POST, requestEntity, Invoice.class);

            request.setLocalInvoiceUploaded(true);
            ds.getRequestDao().update(request);

        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" for the log.
            Log.e("UploadLocalInvoices", String.valueOf(e.getMessage()), e);
        }
        
        return request;

    }

    public static String getUploadURL (Request request) {
        // For request id 42 this gives the API base URL followed by requests/42/localinvoices.
        return String.format(APIConf.getAPIBaseUrl() + "requests/%d/localinvoices", request.getId());
    }

}
