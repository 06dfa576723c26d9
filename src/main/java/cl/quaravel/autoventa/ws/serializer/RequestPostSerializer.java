/*
 * Gson serializer that turns a Request into the body for the requests endpoint. Beyond the
 * quotation fields, it sends the shipping fee, document type, origin, truck, discount code and
 * overall discount. It names the client, address and unit keys client, dispatch_address and pmu.
 * Each line also gets its metadata, its discount code and a batches array built from the line's
 * compositions. Bonus quantities are merged into lines with the same measurement unit id, and
 * bonuses with no such line become extra zero-price lines.
 */
package cl.quaravel.autoventa.ws.serializer;

import cl.quaravel.autoventa.db.ProductTax;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestLineComposition;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RequestPostSerializer implements JsonSerializer<Request> {


    public RequestPostSerializer() {
    }

    @Override
    public JsonElement serialize(Request request, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("dispatch_date",request.getDispatch_date());
        jsonObject.addProperty("purchase_order",request.getPurchase_order());
        jsonObject.addProperty("purchase_order_expiration_date", request.getPo_expiration_date());
        jsonObject.addProperty("comments", request.getComments());
        jsonObject.addProperty("dispatch_comment", request.getDispatch_comment());
        jsonObject.addProperty("fingerprint",request.getFingerprint());
        // The request's shipping fee goes out under the key net_shipping_fee.
        jsonObject.addProperty("net_shipping_fee",request.getShipping_fee());

        // Unlike the quotation body, the client and address are sent as their raw id columns under
        // the keys client and dispatch_address.
        jsonObject.addProperty("client",request.getClient_id());
        jsonObject.addProperty("dispatch_address",request.getDispatch_address_id());
        // Sent as 1 or 0 rather than as a JSON boolean.
        jsonObject.addProperty("prices_include_taxes", request.priceListIncludeTaxes() ? 1 : 0);
        jsonObject.addProperty("originationLat", request.getOriginationLat());
        jsonObject.addProperty("originationLng", request.getOriginationLng());
        jsonObject.addProperty("payment_condition_id", request.getPayment_condition_id());
        jsonObject.addProperty("sales_document_type", request.getSales_document_type());
        jsonObject.addProperty("origin", request.getOrigin());
        jsonObject.addProperty("assigned_warehouse_id", request.getAssigned_warehouse_id());
        jsonObject.addProperty("autoventa", request.getAutoventa());
        jsonObject.addProperty("truck_id",request.getTruck_id());
        jsonObject.addProperty("code_discount_id", request.getCode_discount_id());
        jsonObject.addProperty("discount",request.getDiscount());

        // Matched entries are removed from this map inside the line loop, which leaves only
        // unmatched bonuses for the loop after it.
        HashMap<Long, Float> bonusLinePMUComposition = request.getBonusLinePMUComposition();

        //LINES
        JsonArray jsonArray = new JsonArray();
        for (RequestLine requestLine:request.getLines()) {

            float quantity = requestLine.getQuantity();

            JsonObject lineJO = new JsonObject();

            // Example: quantity 4 with a bonus of 1 for the same unit sends quantity 5 and
            // bonus_quantity 1. A later line with that unit finds the entry gone and is sent
            // unchanged.
            if (bonusLinePMUComposition.containsKey(requestLine.getProduct_measurement_unit_id())) {
                float bonusQuantity = bonusLinePMUComposition.get(requestLine.getProduct_measurement_unit_id());
                quantity = quantity + bonusQuantity;

                lineJO.addProperty("bonus_quantity", bonusQuantity);

                bonusLinePMUComposition.remove(requestLine.getProduct_measurement_unit_id());
            }

            lineJO.addProperty("quantity",quantity);
            lineJO.addProperty("price",requestLine.getPrice());
            // The unit id is read from the line's own column, while the exempt flag and taxes
            // below still load the related measurement unit and product.
            lineJO.addProperty("pmu",requestLine.getProduct_measurement_unit_id());
            lineJO.addProperty("discount",requestLine.getDiscount());
            lineJO.addProperty("net_dispatch_fee",requestLine.getNet_dispatch_fee());
            // A product with no exempt value is sent as not exempt.
            lineJO.addProperty("exempt", requestLine.getProductMeasurementUnit().getProduct().getExempt() != null ? requestLine.getProductMeasurementUnit().getProduct().getExempt() : false);
            lineJO.addProperty("metadata",requestLine.getMetadata());
            lineJO.addProperty("code_discount_id", requestLine.getCode_discount_id());

            JsonArray taxesJA = new JsonArray();

            for (ProductTax productTax:requestLine.getProductMeasurementUnit().getProduct().getTaxesInDB()) {
                JsonObject tax = new JsonObject();
                tax.addProperty("name",productTax.getName());
                tax.addProperty("percentage",productTax.getPercentage());
                tax.addProperty("sii_tax_id",productTax.getSii_id());

                taxesJA.add(tax);
            }

            lineJO.add("taxes",taxesJA);

            JsonArray batchesJA = new JsonArray();
            // Each composition contributes its batch and stock; a line without compositions sends
            // an empty batches array.
            for (RequestLineComposition requestLineComposition:requestLine.getCompositions()) {
                JsonObject batchJO = new JsonObject();

                batchJO.addProperty("batch",requestLineComposition.getBatch());
                batchJO.addProperty("stock",requestLineComposition.getStock());

                batchesJA.add(batchJO);
            }

            lineJO.add("batches",batchesJA);

            jsonArray.add(lineJO);
        }

        // Leftover bonuses become lines whose quantity equals the bonus, with price 0 and only the
        // quantity, bonus_quantity, price and pmu keys. For example, unit 8 with a bonus of 2.0
        // gives quantity 2.0, bonus_quantity 2.0, price 0 and pmu 8.
        for (Long pmuId:bonusLinePMUComposition.keySet()) {
            //crear linea
            JsonObject lineJO = new JsonObject();

            lineJO.addProperty("quantity",bonusLinePMUComposition.get(pmuId));
            lineJO.addProperty("bonus_quantity", bonusLinePMUComposition.get(pmuId));
            lineJO.addProperty("price",0);
            lineJO.addProperty("pmu",pmuId);

            jsonArray.add(lineJO);
        }

        jsonObject.add("lines", jsonArray);

        return jsonObject;
    }


}
