/*
 * Browses the product catalog one category level at a time, showing each level in a new
 * ProductsFragment placed in the products_fragment container. Visited categories are kept on a
 * stack whose bottom entry is null for the root. Choosing a category pushes it, and back pops it
 * and rebuilds the fragment for the new top. Grid or list view and order by code or name are read
 * from the "catalogConf" preferences at start, toggled from the menu and saved after every menu
 * selection. Each new fragment receives them, while search and the highlighted toggle are
 * forwarded to the fragment on screen.
 */
package cl.quaravel.autoventa.view.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductCategory;
import cl.quaravel.autoventa.view.adapters.ProductCatalogListAdapter;
import cl.quaravel.autoventa.view.fragments.ProductsFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.activity_products)
public class ProductsActivity extends SearchActivity implements ProductsFragment.OnFragmentInteractionListener {

    @ViewById(R.id.products_list_view)
    ListView productsLV;
    /**
     * Keys in the "catalogConf" preferences file for the two saved view settings.
     */
    final String SP_GRID_MODE = "grid_mode";
    final String SP_ORDER_BY_CODE = "order_by_code";

    private ArrayList<Product> products = new ArrayList<>();
    private ProductCatalogListAdapter adapter;
    /**
     * Replaced each time a category is shown, so search and highlight calls always reach the
     * fragment currently on screen.
     */
    ProductsFragment productsFragment;

    /**
     * Path of categories from the root; initViews pushes null for the root first, and back never
     * pops below one entry.
     */
    ArrayList<ProductCategory> categoriesStack = new ArrayList<>();


    /**
     * Not saved: showHighlighted starts false on every launch, unlike the two settings kept in
     * preferences.
     */
    public boolean gridMode = false;
    protected boolean orderByCode = false;
    protected boolean showHighlighted = false;

    @AfterViews
    public void initViews(){
        if(!SessionHelper.hasValidSession(this)){
            SessionHelper.logoutAndQuit(this);
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Productos");

        SharedPreferences sp = getConfSharedPreferences();
        gridMode = sp.getBoolean(SP_GRID_MODE, false);
        orderByCode = sp.getBoolean(SP_ORDER_BY_CODE, false);

        // Pushes the null root, which shows the catalog with category id 0.
        onCategorySelected(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    SharedPreferences getConfSharedPreferences(){
        return getSharedPreferences("catalogConf", Context.MODE_PRIVATE);
    }

    /**
     * Settings are fixed when the fragment is built, so a change in view or order only takes
     * effect through a new fragment.
     */
    protected ProductsFragment getCatalogFragment(long categoryId){
        return ProductsFragment.newInstance(categoryId, gridMode,orderByCode);
    }

    @Override
    protected int getMenuResource(){
        return R.menu.menu_search;
    }

    protected void toggleHighlighted(){
        productsFragment.showHighlighted(showHighlighted);
    }

    @Override
    protected void onSearchRequested(String searchQuery) {
        // A non-empty query searches every category; a null or empty query goes back to filtering
        // by the current category.
        if(null != searchQuery && !searchQuery.isEmpty()){
            productsFragment.setIgnoreCategory(true);
        }else{
            productsFragment.setIgnoreCategory(false);
        }
        productsFragment.updateItems(searchQuery);

    }

    @OptionsItem(android.R.id.home)
    public void back(){
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.catalog_activity, menu);

        MenuItem changeViewMode = menu.findItem(R.id.action_change_view);
        MenuItem changeOrder = menu.findItem(R.id.action_change_order);

        // Each title names the mode the item switches to, not the current one.
        changeViewMode.setTitle(gridMode ? "Ver como lista" : "Ver como grilla");
        changeOrder.setTitle(orderByCode ? "Ordenar por nombre" : "Ordenar por código");
        return true;
    }

    /**
     * Returns the top of the stack, which is null for the root and also for an empty stack.
     */
    ProductCategory getActualCategory(){
        if (categoriesStack.size() == 0 ){
            return null;
        }else{
            return categoriesStack.get(categoriesStack.size()-1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_change_order:
                // After the flip, the current category's fragment is rebuilt so the new order is
                // applied.
                orderByCode ^=true;
                showCategoryItems(categoriesStack.get(categoriesStack.size()-1));
                item.setTitle(orderByCode ? "Ordenar por nombre" : "Ordenar por código");
                onViewConfChanged(gridMode, orderByCode);
                break;
            case R.id.action_highlighted:
                showHighlighted ^=true;
                toggleHighlighted();
                item.setTitle(showHighlighted ? "Ver todos" : "Ver destacados");
                break;
            case R.id.action_change_view:

                this.gridMode ^=true;
                showCategoryItems(getActualCategory());
                item.setTitle(gridMode ? "Ver como lista" : "Ver como grilla");
                onViewConfChanged(gridMode, orderByCode);
                break;

            default:
                break;
        }

        // Runs for every menu item, unrelated ones included, so the stored preferences always
        // match the current fields.
        SharedPreferences sp = getConfSharedPreferences();
        sp.edit()
                .putBoolean(SP_ORDER_BY_CODE, orderByCode)
                .putBoolean(SP_GRID_MODE, gridMode)
                .apply();


        return super.onOptionsItemSelected(item);
    }

    public void showCategoryItems(ProductCategory productCategory){
        // The root category is passed to the fragment as id 0.
        productsFragment = getCatalogFragment(productCategory == null ? 0 : productCategory.getId());
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.products_fragment, productsFragment)
                .commit();
        if (productCategory != null) {
            getSupportActionBar().setTitle("Productos:" + productCategory.getName());
        } else {
            getSupportActionBar().setTitle("Productos");
        }
    }

    @Override
    public void onProductSelected(Product product) {
    }

    @Override
    public void onCategorySelected(ProductCategory productCategory) {

        // Duplicates are allowed; selecting the same category twice pushes it twice, so back then
        // needs two presses to leave it.
        categoriesStack.add(productCategory);
        showCategoryItems(productCategory);

    }

    @Override
    public void onBackPressed() {
        // With a stack of [null, A, B], back pops B and shows A; with only [null] left, the
        // activity closes normally.
        if (categoriesStack.size() > 1){
            categoriesStack.remove(categoriesStack.size()-1);
            showCategoryItems(categoriesStack.get(categoriesStack.size()-1));
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Called after a view or order change with the new values; it does nothing here and is meant
     * to be overridden.
     */
    protected void onViewConfChanged(boolean gridMode, boolean orderByCode){

    }
}
