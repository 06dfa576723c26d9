/*
 * Gson serializer for a stock count. It puts the warehouse id and comment at the top level, plus
 * an items array holding the stock, batch, batch expiration date and measurement unit id of each
 * counted item.
 */
package cl.quaravel.autoventa.ws.serializer;

import cl.quaravel.autoventa.db.dao.StockCount;
import cl.quaravel.autoventa.db.dao.StockCountItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StockCountPostSerializer implements JsonSerializer<StockCount> {


    public StockCountPostSerializer() {


    }

    @Override
    public JsonElement serialize(StockCount stockCount, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject response = new JsonObject();

        response.addProperty("warehouse_id", stockCount.getWarehouse_id());
        response.addProperty("comment", stockCount.getComment());

        JsonArray items = new JsonArray();
        // Items keep the order of getItems(); an empty list still sends an empty items array.
        for (StockCountItem item:stockCount.getItems()) {
            JsonObject itemJO = new JsonObject();

            itemJO.addProperty("stock", item.getStock());
            itemJO.addProperty("batch", item.getBatch());
            itemJO.addProperty("batch_expiration_date", item.getBatchExpirationDate());
            itemJO.addProperty("pmu_id", item.getPmu_id());

            items.add(itemJO);
        }

        response.add("items", items);

        return response;
    }
}
