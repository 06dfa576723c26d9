/*
 * Gson serializer that builds the JSON body for a product replacement from its quantity, net and
 * total values, coordinates and fingerprint. It sends the static measurement unit and address as
 * their ids under pmu_id and dispatch_address_id.
 */
package cl.quaravel.autoventa.ws.serializer;

import cl.quaravel.autoventa.db.dao.ProductReplacement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ProductReplacementPostSerializer implements JsonSerializer<ProductReplacement> {

    @Override
    public JsonElement serialize(ProductReplacement productReplacement, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("quantity", productReplacement.getQuantity());
        jsonObject.addProperty("net_value", productReplacement.getNet_value());
        jsonObject.addProperty("total_value", productReplacement.getTotal_value());
        // Both getStaticPMU() and getStaticAddress() must return non-null objects, or
        // serialization fails here.
        jsonObject.addProperty("pmu_id", productReplacement.getStaticPMU().getId());
        jsonObject.addProperty("dispatch_address_id", productReplacement.getStaticAddress().getId());
        jsonObject.addProperty("latitude", productReplacement.getLatitude());
        jsonObject.addProperty("longitude", productReplacement.getLongitude());
        jsonObject.addProperty("fingerprint", productReplacement.getFingerprint());

        return jsonObject;

    }
}
