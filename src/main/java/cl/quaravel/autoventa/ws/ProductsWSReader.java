/*
 * Downloads all products with their tax details and stores them locally, then rebuilds the
 * product-tax table from the taxes nested in each product. download fills the list and update
 * writes it, so download must run first. The query sent depends on the logged-in user's role.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductTax;
import cl.quaravel.autoventa.db.dao.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class ProductsWSReader extends DataDownloader {


    private String WSURL = APIConf.getAPIBaseUrl() + "/products?expand[]=r_product_product_tax&expand[]=product_tax_detail&expand[]=sii_id&exclude_priceless=1" ;
    List<Product> productList;

    public ProductsWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {

        // Products are inserted or replaced but never cleared, so products the server no longer
        // returns stay in the table.
        getDs().getProductDao().insertOrReplaceInTx(productList, true);

        //Pseudo many to many
        ArrayList<ProductTax> productTaxes = new ArrayList<>();
        for (Product product : productList) {
            for (ProductTax productTax : product.getTaxes()) {
                 // Each nested tax gets its product's id, which is the only link from a stored tax
                 // back to its product.
                 productTax.setProductId(product.getId());
            }
            productTaxes.addAll(product.getTaxes());
        }
        // Unlike products, the tax table is cleared and fully rebuilt from the current download.
        getDs().getProductTaxDao().deleteAll();
        getDs().getProductTaxDao().insertOrReplaceInTx(productTaxes);


    }

    @Override
    public void download() throws Exception {
        RestTemplate restTemplate = APIHelper.getRestTemplate();
        ResponseEntity<Product[]> entity = restTemplate.exchange(getWSURL(), HttpMethod.GET, APIHelper.getRequestEntity(getContext()), Product[].class);
        Product[] productArray = entity.getBody();
        // Arrays.asList gives a fixed-size list backed by the response array.
        productList = Arrays.asList(productArray);
    }

    private String getWSURL() {
        // Warehouse keepers get every product, while other users add exclude_priceless=1 to the
        // query.
        if (SessionHelper.getSessionUser().isWarehouseKeeperRole()) {
            return APIConf.getAPIBaseUrl() + "/products?expand[]=r_product_product_tax&expand[]=product_tax_detail&expand[]=sii_id";
        } else {
            return APIConf.getAPIBaseUrl() + "/products?expand[]=r_product_product_tax&expand[]=product_tax_detail&expand[]=sii_id&exclude_priceless=1";
        }
    }
}
