/*
 * Shows one dispatch address, identified by the addressId extra, with its client's name and the
 * product replacements recorded for it. initViews loads the address and client, binds the adapter
 * and fills the list. While the activity is started, it is registered on the shared bus, and each
 * ClientReplacementsWSReader event reloads the list from the database.
 */
package cl.quaravel.autoventa.view.activities;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ProductReplacementDao;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.ProductReplacement;
import cl.quaravel.autoventa.view.adapters.ProductReplacementListAdapter;
import cl.quaravel.autoventa.ws.ClientReplacementsWSReader;

import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_product_replacement_by_address)
public class ProductReplacementByAddressActivity extends AppCompatActivity {

    @ViewById(R.id.client_replacements_list_view)
    public ListView replacementsLV;
    @ViewById(R.id.replacements_address)
    public TextView addressTV;
    @ViewById(R.id.replacements_client)
    public TextView clientTV;

    @Extra("addressId")
    Long addressId;

    @Bean
    AVDao dao;

    private ArrayList<ProductReplacement> productReplacementList = new ArrayList<>();
    private ProductReplacementListAdapter adapter;

    @AfterViews
    protected void initViews(){
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loaded by the addressId extra, which is injected before the views are bound; the address
        // and its client are used without a null check.
        DispatchAddress address = dao.getSession().getDispatchAddressDao().load(this.addressId);
        Client client = address.getClient();
        this.addressTV.setText(address.getDisplayAddress());
        this.clientTV.setText(client.getName());
        this.adapter  = new ProductReplacementListAdapter(this ,this.productReplacementList);
        this.replacementsLV.setAdapter(this.adapter);
        updateReplacements();
    }
    @OptionsItem(android.R.id.home)
    public void exit(){
        this.finish();
    }

    private void updateReplacements(){
        productReplacementList.clear();
        // Keeps only replacements whose Address_id equals this address, highest Id first; for
        // example, ids 3, 7 and 5 are listed as 7, 5, 3.
        List<ProductReplacement> replacements =
                dao.getSession().getProductReplacementDao().queryBuilder()
                .where(ProductReplacementDao.Properties.Address_id.eq(this.addressId))
                .orderDesc(ProductReplacementDao.Properties.Id)
                .list()
                ;

        // The list was cleared above and is refilled in place, so the adapter built over it sees
        // the new rows.
        productReplacementList.addAll(replacements);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so bus events are handled only while
        // the activity is started.
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusFactory.getBus().unregister(this);
    }

    @Subscribe
    public void replacementsReceived(ClientReplacementsWSReader reader){
        // The reader passed with the event is not read; the handler simply queries the database
        // again.
        updateReplacements();
    }

}
