/*
 * Lists the most recent product wastes stored in the local database and opens a detail screen for
 * one of them. That row is either picked from the list or is a new empty row inserted by the add
 * button. The list is refilled from the database every time the screen resumes, and the session
 * cache is cleared on pause, so returning from the detail screen shows current rows.
 */
package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductWasteDao;
import cl.quaravel.autoventa.db.dao.ProductWaste;
import cl.quaravel.autoventa.view.adapters.ProductWasteAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_product_wastes)
public class ProductWastesActivity extends AppCompatActivity{

    ArrayList<ProductWaste> productWasteArrayList = new ArrayList<>();


    @ViewById(R.id.product_wastes_listview)
    ListView list;

    @Bean
    AVDao dao;
    DaoSession ds;

    ProductWasteAdapter adapter;




    @AfterViews
    protected void initViews(){
        ds = dao.getSession();
        if(!SessionHelper.hasValidSession(this)){
            SessionHelper.logoutAndQuit(this);
            return;
        }

        SessionHelper.getSessionUser();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter wraps productWasteArrayList itself, so populateList only has to refill that
        // same list and notify; replacing the list object would detach it from the adapter.
        adapter = new ProductWasteAdapter(this, productWasteArrayList);

        list.setAdapter(adapter);
    }

    @OptionsItem(android.R.id.home)
    public void exit(){
        finish();
    }

    @Click(R.id.product_wastes_add_product_waste)
    public void newWaste(){
        ProductWaste w = new ProductWaste();
        // The fingerprint is generated before the insert so the stored row already carries it.
        w.generateFingerprint();
        // Inserting before navigating gives the row its Android_id, and that id is the only thing
        // handed to the detail screen.
        ds.getProductWasteDao().insert(w);
        getProductWaste(w);
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateList();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the session drops its cached entities, so the next populateList builds its
        // objects from the stored rows.
        ds.clear();
    }

    private void populateList(){
        productWasteArrayList.clear();
        // Newest first by Android_id and capped at 30 rows; for example, with ids 1 to 50 stored,
        // the list shows 50 down to 21.
        List<ProductWaste> dbWastes= ds.getProductWasteDao().queryBuilder()
                .orderDesc(ProductWasteDao.Properties.Android_id)
                .limit(30).list();

        for(ProductWaste w : dbWastes){
            productWasteArrayList.add(w);
        }


        adapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.product_wastes_listview)
    public void returnClicked(int position){

        ProductWaste pw = adapter.getItem(position);
        getProductWaste(pw);
    }

    private void getProductWaste(ProductWaste pw){
        Intent intent = new Intent(this, ProductWasteActivity_.class);
        // Only the row key travels in the intent, under "productWasteAndroidId".
        intent.putExtra("productWasteAndroidId", pw.getAndroid_id());
        startActivity(intent);
    }


}
