/*
 * Gson serializer that turns a Request into the body posted as a quotation: header fields, client
 * and address ids, origin coordinates, a price-includes-taxes flag and a lines array. Bonus
 * quantities from the request's per-unit bonus map are folded into the regular line with the same
 * measurement unit id. Any bonus left without such a line becomes an extra zero-price line.
 * Regular lines also carry the exempt flag and the product's taxes as stored in the database.
 */
package cl.quaravel.autoventa.ws.serializer;

import cl.quaravel.autoventa.db.ProductTax;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;

public class QuotationPostSerializer implements JsonSerializer<Request> {


    public QuotationPostSerializer() {
    }

    @Override
    public JsonElement serialize(Request request, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("dispatch_date",request.getDispatch_date());
        jsonObject.addProperty("purchase_order",request.getPurchase_order());
        // The purchase order expiration date is sent under the key purchase_order_date.
        jsonObject.addProperty("purchase_order_date", request.getPo_expiration_date());
        jsonObject.addProperty("comments", request.getComments());
        jsonObject.addProperty("dispatch_comment", request.getDispatch_comment());
        jsonObject.addProperty("fingerprint",request.getFingerprint());

        jsonObject.addProperty("client_id",request.getClient().getId());
        jsonObject.addProperty("dispatch_address_id",request.getDispatch_address_id());
        jsonObject.addProperty("originationLat", request.getOriginationLat());
        jsonObject.addProperty("originationLng", request.getOriginationLng());
        jsonObject.addProperty("payment_condition_id", request.getPayment_condition_id());
        jsonObject.addProperty("assigned_warehouse_id", request.getAssigned_warehouse_id());

        // The boolean is sent as the number 1 or 0.
        jsonObject.addProperty("prices_include_taxes", request.priceListIncludeTaxes() ? 1 : 0);

        // Entries are removed from this map as they are merged into lines, so after the first loop
        // only bonuses with no matching line remain.
        HashMap<Long, Float> bonusLinePMUComposition = request.getBonusLinePMUComposition();

        //LINES
        JsonArray jsonArray = new JsonArray();
        for (RequestLine requestLine:request.getLines()) {

            float quantity = requestLine.getQuantity();
            
            JsonObject lineJO = new JsonObject();
            
            // Example: a line with quantity 10 and a bonus of 2 for its unit is sent with quantity
            // 12 and bonus_quantity 2. Because the entry is then removed, a second line with the
            // same unit gets no bonus.
            if (bonusLinePMUComposition.containsKey(requestLine.getProduct_measurement_unit_id())) {
                float bonusQuantity = bonusLinePMUComposition.get(requestLine.getProduct_measurement_unit_id());
                quantity = quantity + bonusQuantity;

                lineJO.addProperty("bonus_quantity", bonusQuantity);

                bonusLinePMUComposition.remove(requestLine.getProduct_measurement_unit_id());
            }
            
            lineJO.addProperty("quantity", quantity);
            lineJO.addProperty("price",requestLine.getPrice());
            lineJO.addProperty("pmu_id",requestLine.getProductMeasurementUnit().getId());
            lineJO.addProperty("discount",requestLine.getDiscount());
            lineJO.addProperty("net_dispatch_fee",requestLine.getNet_dispatch_fee());
            // A null exempt value on the product is sent as false.
            lineJO.addProperty("exempt", requestLine.getProductMeasurementUnit().getProduct().getExempt() != null ? requestLine.getProductMeasurementUnit().getProduct().getExempt() : false);

            JsonArray taxesJA = new JsonArray();

            // Each product tax becomes an object with its name, percentage and sii_tax_id; a
            // product with no taxes gets an empty taxes array.
            for (ProductTax productTax:requestLine.getProductMeasurementUnit().getProduct().getTaxesInDB()) {
                JsonObject tax = new JsonObject();
                tax.addProperty("name",productTax.getName());
                tax.addProperty("percentage",productTax.getPercentage());
                tax.addProperty("sii_tax_id",productTax.getSii_id());

                taxesJA.add(tax);
            }

            lineJO.add("taxes",taxesJA);

            jsonArray.add(lineJO);
        }

        // Example: a bonus map entry of unit 5 to 3.0 with no matching line yields a line with
        // quantity 3.0, bonus_quantity 3.0, price 0 and pmu_id 5. That line has no discount,
        // exempt or taxes keys.
        for (Long pmuId:bonusLinePMUComposition.keySet()) {
            //crear linea
            JsonObject lineJO = new JsonObject();

            lineJO.addProperty("quantity",bonusLinePMUComposition.get(pmuId));
            lineJO.addProperty("bonus_quantity", bonusLinePMUComposition.get(pmuId));
            lineJO.addProperty("price",0);
            lineJO.addProperty("pmu_id",pmuId);

            jsonArray.add(lineJO);
        }

        jsonObject.add("lines", jsonArray);

        return jsonObject;
    }
}
