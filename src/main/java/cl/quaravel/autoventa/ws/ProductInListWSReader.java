/*
 * Rebuilds the local product-in-list table and its volume discount sections from the paginated
 * API2 list, fetched 750 per page. download must run before update, because productInListList is
 * null until then. update clears both tables and then reinserts the rows together with each row's
 * embedded sections.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.ws.objects.PaginatedObject;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.springframework.http.HttpMethod;

public class ProductInListWSReader extends DataDownloader {

    /**
     * Both expand parameters ask the server to embed the volume discount sections, which update
     * stores separately.
     */
    private String WSURL = APIConf.getAPI2BaseUrl() + "productinlists?expand[]=r_product_in_list_volume_discount_section&expand[]=pil_volume_discount_section_list";

    // List for prduct in list
    List<ProductInList> productInListList = null;

    public ProductInListWSReader(DaoSession ds, Context context){
        super(ds, context);
    }


    @Override
    public void update() {
        getDs().getProductInListDao().deleteAll();
        // Sections are cleared along with the rows, so sections of products that are no longer
        // returned do not remain.
        getDs().getVolumeDiscountSectionDao().deleteAll();
        // Saving PIL's list into the local DB
        getDs().getProductInListDao().insertOrReplaceInTx(productInListList, true);

        for(ProductInList pil: productInListList){
            // Items with no sections are skipped, which avoids an empty batch insert.
            if(pil.getVolume_discount_sections().size() > 0){
                getDs().getVolumeDiscountSectionDao().insertOrReplaceInTx(pil.getVolume_discount_sections(), true);
            }
        }
    }

    @Override
    public void download() throws Exception {
        Type paginatedType = new TypeToken<PaginatedObject<ProductInList>>(){}.getType();
        PaginatedObject<ProductInList> productInListPaginatedObject = new PaginatedObject<>(paginatedType, 750);
        productInListPaginatedObject.download(WSURL, HttpMethod.GET, getContext(), 1);
        productInListList =  productInListPaginatedObject.getItems();
    }
}
