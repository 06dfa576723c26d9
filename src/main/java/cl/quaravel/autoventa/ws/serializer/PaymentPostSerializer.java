/*
 * Gson serializer that turns a Payment into the flat JSON body used when posting it. It replaces
 * the client, type and request objects with their ids and copies the amount, date, invoice, check,
 * fingerprint and comment fields as they are.
 */
package cl.quaravel.autoventa.ws.serializer;

import cl.quaravel.autoventa.db.dao.Payment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PaymentPostSerializer implements JsonSerializer<Payment> {

    @Override
    public JsonElement serialize(Payment payment, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // The client here and the type below are dereferenced without a null check, so a payment
        // missing either one fails during serialization.
        jsonObject.addProperty("client_id", payment.getClient().getId());
        jsonObject.addProperty("amount", payment.getAmount());
        jsonObject.addProperty("date", payment.getDate());
        jsonObject.addProperty("type_id", payment.getType().getId());
        jsonObject.addProperty("invoice_number", payment.getInvoice_number());
        jsonObject.addProperty("check_number", payment.getCheck_number());
        jsonObject.addProperty("check_bank", payment.getCheck_bank());
        jsonObject.addProperty("check_date", payment.getCheck_date());
        jsonObject.addProperty("invoice_id", payment.getInvoice_id());
        // The request is the one optional relation: without it, request_id is added as JSON null.
        jsonObject.addProperty("request_id", payment.getRequest() == null ? null : payment.getRequest().getId());
        jsonObject.addProperty("dispatch_invoice_id", payment.getDispatch_invoice_id());
        jsonObject.addProperty("fingerprint", payment.getFingerprint());
        jsonObject.addProperty("comment", payment.getComment());

        return jsonObject;
    }

}
