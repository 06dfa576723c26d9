/*
 * Lists the products that can be added to one request. Only items with a positive net price in the
 * base price list or the request's applicable list are included, filtered by search text or
 * category and optionally hiding those without stock. newInstance extends the parent's arguments
 * with the request's Android id, onCreate loads that request and the category, and getProducts
 * builds a greenDAO query across ProductInList, ProductMeasurementUnit and Product. The list and
 * grid adapters are created on demand and kept in fields so onResume can refresh them. Result
 * order follows the host activity's code-or-name setting.
 */
package cl.quaravel.autoventa.view.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PriceListRepository;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductInListDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.activities.RequestLineEditActivity;
import cl.quaravel.autoventa.view.adapters.ProductCatalogGridAdapter;
import cl.quaravel.autoventa.view.adapters.ProductCatalogListAdapter;
import cl.quaravel.autoventa.view.adapters.RequestLinesCatalogGridAdapter;
import cl.quaravel.autoventa.view.adapters.RequestLinesCatalogListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

public class RequestLinesCatalogFragment extends ProductsFragment {

    Request request;
    DaoSession ds;

    private long categoryId;

    RequestLinesCatalogListAdapter listAdapter;
    RequestLinesCatalogGridAdapter gridAdapter;

    /**
     * Reuses the bundle from ProductsFragment.newInstance so the parent's keys, such as the
     * category and display flags, are kept and only the request id is added.
     */
    public static RequestLinesCatalogFragment newInstance(long catId, long requestAndroidId, boolean showCategories, boolean showSearch) {
        ProductsFragment pf = ProductsFragment.newInstance(catId, showCategories, showSearch);
        Bundle args = pf.getArguments();
        args.putLong("requestAndroidId", requestAndroidId);
        RequestLinesCatalogFragment f = new RequestLinesCatalogFragment();
        f.setArguments(args);
        return f;
    }

    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AVDao avDao = new AVDao(getContext());
        ds = avDao.getSession();
        // Loaded in onCreate so getProducts can later read the request's dispatch address and
        // client.
        request = ds.getRequestDao().load(getArguments().getLong("requestAndroidId"));
        // A category id of 0 makes getProducts list only products that have no category.
        categoryId = getArguments().getLong("category_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gridAdapter != null) {
            // resetLines drops the adapter's cached request lines so lines changed on another
            // screen are read again before the redraw.
            gridAdapter.request.resetLines();
            gridAdapter.notifyDataSetChanged();
        }
        if (listAdapter != null) {
            listAdapter.request.resetLines();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ProductCatalogListAdapter getCatalogListAdapter() {
        DaoSession d = new AVDao(getContext()).getSession();
        // Each adapter gets its own request instance, loaded from a new session rather than taken
        // from the field, which is why onResume resets the adapter's copy.
        listAdapter = new RequestLinesCatalogListAdapter(getContext(), d.getRequestDao().load(getArguments().getLong("requestAndroidId")));
        return listAdapter;
    }

    @Override
    public ProductCatalogGridAdapter getCatalogGridAdapter() {
        DaoSession d = new AVDao(getContext()).getSession();
        gridAdapter = new RequestLinesCatalogGridAdapter(getContext(), d.getRequestDao().load(getArguments().getLong("requestAndroidId")),d);
        return gridAdapter;
    }

    public List<Product> getProducts(String search) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        boolean hideOutOfStock = prefs.getBoolean("hide_out_of_stock_products",false);

        DispatchAddress da = request.getDispatchAddress();

        // The base list is always part of the filter; pl switches to the dispatch address's own
        // list when the request has an address.
        PriceList basePrice = PriceListRepository.getBasePriceList(getContext());
        PriceList pl = basePrice;

        if (da != null) {
            pl = da.getPriceList();
        }

        // Only product-in-list rows with a net price above zero qualify.
        QueryBuilder<ProductInList> qb =  dao.getSession().getProductInListDao().queryBuilder().where(ProductInListDao.Properties.Net_price.gt(0));

        Join join1 = qb.join(ProductInListDao.Properties.Product_measurement_unit_id, ProductMeasurementUnit.class, ProductMeasurementUnitDao.Properties.Id);

        // Chained on the first join so Product conditions apply to the product behind each row's
        // measurement unit.
        Join join2 = qb.join(join1,ProductMeasurementUnitDao.Properties.Product_id, Product.class, ProductDao.Properties.Id);

        // Search text takes precedence over the category and matches as a substring of code, name,
        // brand or description.
        if (search != null) {
            join2.whereOr(ProductDao.Properties.Code.like("%" + search + "%"), ProductDao.Properties.Name.like("%" + search + "%"), ProductDao.Properties.Brand.like("%" + search + "%"), ProductDao.Properties.Description.like("%" + search + "%"));
        } else {
            if (0l == categoryId) {
                join2.where(ProductDao.Properties.Category_id.isNull());
            } else {
                join2.where(ProductDao.Properties.Category_id.eq(categoryId));
            }
        }


        // When pl is null, the client's own price list id is used beside the base list; otherwise,
        // with base list 1 and address list 7, rows of list 1 or 7 are accepted.
        if (pl == null) {
            qb.whereOr(ProductInListDao.Properties.Price_list_id.eq(basePrice.getId()) , ProductInListDao.Properties.Price_list_id.eq(request.getClient().getPrice_list_id()));
        } else {
            qb.whereOr(ProductInListDao.Properties.Price_list_id.eq(basePrice.getId()), ProductInListDao.Properties.Price_list_id.eq(pl.getId()));
        }

        ArrayList<Product> products = new ArrayList<Product>();
        for (ProductInList pil : qb.list()) {
            // One product can appear in several rows, through different measurement units or
            // through both price lists.
            Product p = pil.getProduct_measurement_unit().getProduct();

            // The stock check runs per row only when the preference is on, using the session user
            // and this request.
            if (hideOutOfStock && !ProductRepository.hasStock(getContext(),SessionHelper.getSessionUser(),p,request)) {
                continue;
            }

            // Skips a product already collected, so each product appears once in the order it was
            // first reached.
            if (!products.contains(p))
                products.add(pil.getProduct_measurement_unit().getProduct());
        }

        FragmentActivity activity = getActivity();
        // Sorting only happens inside RequestLineEditActivity; elsewhere the list keeps the
        // query's order.
        if (activity instanceof RequestLineEditActivity) {
            if (((RequestLineEditActivity) activity).getOrderByCode()) {
                Collections.sort(products, (p1, p2) -> p1.getCode().compareTo(p2.getCode()));
            } else {
                Collections.sort(products, (p1, p2) -> p1.getName().compareTo(p2.getName()));
            }
        }
        return products;
    }
}
