/*
 * Produces an invoice or receipt on the device for one Request. generateInvoice clears the earlier
 * error state, fills in the payment condition, saves the request and validates it. Only then does
 * it pass the request, serialized to JSON, to DocumentGenerator, which reports back through
 * onDocumentGenerated. Each outcome is written to the Request and saved, and broadcasts tell the
 * screens to refresh or report the error. This instance keeps the Request it was built with and
 * changes it at every step.
 */
package cl.quaravel.autoventa.model;

import android.content.Context;
import android.content.Intent;

import cl.quaravel.autoventa.LocalDocumentGeneratorInterface;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.ws.RequestLinePostSerializer;
import cl.quaravel.autoventagosocketagentintegration.DocumentGenerator;
import cl.quaravel.autoventagosocketagentintegration.OnDocumentGeneratedInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rollbar.android.Rollbar;

public class GoSocketLocalInvoiceGenerator implements LocalDocumentGeneratorInterface, OnDocumentGeneratedInterface {

    protected Context context;
    protected Request request;

    public GoSocketLocalInvoiceGenerator(Context context, Request request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void generateInvoice() {

        DocumentGenerator documentGenerator = new DocumentGenerator(this);

        // RequestLine objects are serialized through RequestLinePostSerializer, so the generator
        // receives the lines in that format.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(RequestLine.class, new RequestLinePostSerializer())
                .create();

        // Clears the error and forced flag from any earlier attempt before this one starts.
        request.setInvoice_error(null);
        request.setForce_mobile_invoice(false);

        // Uses the client's payment condition only when the request has none of its own.
        if (this.request.getPaymentCondition() == null && this.request.getClient() != null){
            this.request.setPaymentCondition(this.request.getClient().getPayment_condition());
        }

        // Saves the cleaned request and asks the screen to refresh before validation, which may
        // take a while or fail.
        DBWrapper.getDaoSession(context).getRequestDao().update(request);
        broadcastRequestUpdated();

        // validar que puede generar boleta / factura
        if (validateRequest(request)) {
            // The request goes to JSON text and is parsed back into a JsonObject, as
            // DocumentGenerator expects, together with the VAT percentage from the session.
            documentGenerator.generateInvoice(new JsonParser().parse(gson.toJson(request)).getAsJsonObject(),
                    SessionHelper.getVATPercentage());
        } else {
            // broadcastError has already stored and sent the error; this refresh makes the detail
            // screen show it.
            broadcastRequestUpdated();
        }

    }


    @Override
    public void onDocumentGenerated(JsonObject invoiceData) {

        // A response with an "error" key is treated as a failure. Otherwise the keys correlative,
        // signatureCode and receipt are read.
        if (invoiceData.has("error")){
            broadcastError(invoiceData.get("error").getAsString());
        } else {
            request.setInvoice_number(invoiceData.get("correlative").getAsLong());
            request.setInvoice_signature(invoiceData.get("signatureCode").getAsString());
            request.setInvoice_is_receipt(invoiceData.get("receipt").getAsBoolean());
            // Marks the new local document as not yet uploaded.
            request.setLocalInvoiceUploaded(false);
        }

        DBWrapper.getDaoSession(context).getRequestDao().update(request);
        broadcastRequestUpdated();

        // Tells listeners that generation has finished, whether it succeeded or failed. setPackage
        // keeps the broadcast inside this app.
        Intent localInvoiceGenerationIntent = new Intent("local_invoice_generated");
        localInvoiceGenerationIntent.setPackage(context.getPackageName());
        context.sendBroadcast(localInvoiceGenerationIntent);

    }

    /**
     * Valida si la request esta lista para ser facturada
     *
     * @param request request a validar
     * @return true si se puede generar el documento
     */
    private boolean validateRequest(Request request) {

        // && binds tighter than ||. An invoice needs a client activity of 80 characters or fewer
        // and, for dispatch, a locality of 20 characters or fewer. A receipt skips both checks.
        // For example, an 85-character activity on a request that is not a receipt fails with the
        // activity error.
        Client c = request.getClient();

        // validacion cliente
        if (c == null) {
            broadcastError("Debe definir cliente");
            return false;
        }

        // genera factura o es boleta
        if (c.getActivity() != null && 80 >= c.getActivity().length() || request.getInvoice_is_receipt()) {
            // validacion direccion despacho
            if (request.getInvoice_is_receipt() || (request.getDispatchAddress() != null && request.getDispatchAddress().getLocality() != null && 20 >= request.getDispatchAddress().getLocality().length())) {
                return true;
            } else {
                broadcastError("Existe un problema con la definición de la dirección de despacho del cliente.");
                return false;
            }
        } else {
            broadcastError("Hay un problema con el giro del cliente");
            return false;
        }
    }

    /**
     * Broadcast en caso de error en la generación de la factura o boleta
     *
     */
    private void broadcastError(String error) {

            // Sends the message to the app's listeners, reports it to Rollbar and saves it on the
            // request, so the error is still there after the broadcast.
            Intent errorIntent = new Intent("local_invoice_generation_failed");
            errorIntent.putExtra("error", error);
            errorIntent.setPackage(context.getPackageName());
            context.sendBroadcast(errorIntent);

            Rollbar.instance().error(String.format("Error generando documento en GoSocket: %s", error));

            request.setInvoice_error(error);
            DBWrapper.getDaoSession(context).getRequestDao().update(request);

    }

    /**
     * Envía un broadcast solicitando el refresh de la Request desplegada
     * en la pantalla de detalle
     */
    private void broadcastRequestUpdated() {
        // This refresh broadcast is sent without setPackage.
        Intent requestUpdatedIntent = new Intent("request_updated");
        context.sendBroadcast(requestUpdatedIntent);
    }

}
