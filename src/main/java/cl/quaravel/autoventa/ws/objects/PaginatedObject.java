/*
 * Downloads a paged API resource into one list and also serves as the Gson shape of each page.
 * download fetches a page, parses it with the Type given at construction, and appends its items to
 * this object's list. It then recurses to the next page until a stop condition is met.
 */
package cl.quaravel.autoventa.ws.objects;

import android.content.Context;

import cl.quaravel.autoventa.ws.APIHelper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.springframework.http.HttpMethod;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaginatedObject<T> {

    int page_number, total_count, items_per_page;

    ArrayList<T> items = new ArrayList<>();

    /**
     * Page size used by the one-argument constructor.
     */
    int limit = 50;

    Type type;

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getItems_per_page() {
        return items_per_page;
    }

    public void setItems_per_page(int items_per_page) {
        this.items_per_page = items_per_page;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public Type getType() {
        return type;
    }

    public PaginatedObject(Type type) {
        this.type = type;
    }

    public PaginatedObject(Type type, int limit) {
        this.limit = limit;
        this.type = type;
    }

    public void download(String apiurl, HttpMethod httpMethod, Context context, int page) {
        // Example: linked-products with limit 250 and page 1 becomes
        // linked-products?limit=250&page=1. A URL already containing ? gets &limit= instead.
        String contentStr = APIHelper.getPlainTextRestTemplate().exchange(
                String.format("%s%slimit=%d&page=%d",
                        apiurl, apiurl.indexOf("?") > 0 ? "&" : "?", limit, page
                ),
                httpMethod, APIHelper.getRequestEntity(context), String.class).getBody();

        PaginatedObject<T> po = new Gson().fromJson(contentStr, this.getType());

        // An empty page ends the loop even if total_count promised more items.
        if (po.items.size() == 0)
            return;

        this.items.addAll(po.items);

        // se detiene cuando ya se recibieron todos los elementos
        if (po.getTotal_count() < po.getPage_number() * po.getItems_per_page())
            return;

        // Example: total 600 with 250 per page. After page 2 the check 600 < 500 fails, so page 3
        // is fetched, and then 600 < 750 stops the loop. A total of exactly 250 fetches one extra
        // empty page.
        download(apiurl, httpMethod, context, page+1);
    }
}
