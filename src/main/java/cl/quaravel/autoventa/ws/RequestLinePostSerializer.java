/*
 * Turns a request line into the JSON object used when posting it. The object holds the quantity,
 * price, discount, dispatch fee, measurement unit id, and product name and code, plus an array of
 * the product's taxes as stored locally.
 */
package cl.quaravel.autoventa.ws;

import cl.quaravel.autoventa.db.ProductTax;
import cl.quaravel.autoventa.db.dao.RequestLine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class RequestLinePostSerializer implements JsonSerializer<RequestLine> {

    @Override
    public JsonElement serialize(RequestLine requestLine, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("quantity", requestLine.getQuantity());
        jsonObject.addProperty("price",requestLine.getPrice());
        // The measurement unit id is sent under both "pmu" and "product_measurement_unit_id".
        jsonObject.addProperty("pmu",requestLine.getProduct_measurement_unit_id());
        jsonObject.addProperty("discount", requestLine.getDiscount());
        jsonObject.addProperty("net_dispatch_fee", requestLine.getNet_dispatch_fee());
        jsonObject.addProperty("product_measurement_unit_id", requestLine.getProduct_measurement_unit_id());
        // Needs the line to reach its measurement unit and that unit's product; a missing link
        // throws NullPointerException.
        jsonObject.addProperty("product_name", requestLine.getProductMeasurementUnit().getProduct().getName());
        jsonObject.addProperty("product_code", requestLine.getProductMeasurementUnit().getProduct().getCode());
        JsonArray taxes = new JsonArray();
        // Taxes come from the local database copy of the product, not from the line itself.
        for (ProductTax pt : requestLine.getProductMeasurementUnit().getProduct().getTaxesInDB()){
            JsonObject tax = new JsonObject();
            tax.addProperty("name", pt.getName());
            tax.addProperty("percentage", pt.getPercentage());
            // The same SII id is written under both "sii_tax_id" and "sii_id".
            tax.addProperty("sii_tax_id", pt.getSii_id());
            tax.addProperty("sii_id", pt.getSii_id());
            taxes.add(tax);
        }
        jsonObject.add("taxes", taxes);
        return jsonObject;
    }
}
