/*
 * The catalogue of units for a client return, searchable by product name or code. A unit opens
 * ClientReturnDefineQuantitiesActivity_, and the quantity and amounts it returns are stored as the return's line.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ClientReturnRepository;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.dao.ClientReturn;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.view.adapters.ClientReturnPMUAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

@EActivity(R.layout.activity_client_return_add_product)
public class ClientReturnAddProductActivity extends SearchActivity {

    public static final int DEFINE_Q_ACTIVITY = 2412;

    @Extra("clientReturnId")
    Long clientReturnId;

    @ViewById(R.id.list)
    ListView list;

    @Bean
    AVDao dao;
    DaoSession ds;
    ClientReturn clientReturn;

    private ClientReturnPMUAdapter adapter;
    private final ArrayList<ProductMeasurementUnit> pmus = new ArrayList<>();

    @AfterViews
    protected void initViews() {
        ds = dao.getSession();
        clientReturn = ds.getClientReturnDao().load(clientReturnId);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new ClientReturnPMUAdapter(this, pmus, ds, clientReturnId);
        list.setAdapter(adapter);
        populatePmus("");
    }

    @Click(R.id.fab)
    @OptionsItem(android.R.id.home)
    public void exit() {
        finish();
    }

    private void populatePmus(String filter) {
        pmus.clear();
        QueryBuilder<ProductMeasurementUnit> qb = ds.getProductMeasurementUnitDao().queryBuilder();
        Join<ProductMeasurementUnit, Product> j = qb.join(ProductMeasurementUnitDao.Properties.Product_id, Product.class, ProductDao.Properties.Id);
        j.whereOr(ProductDao.Properties.Name.like("%" + filter + "%"), ProductDao.Properties.Code.like("%" + filter + "%"));
        qb.orderRaw(String.format("%s.\"%s\" ASC", j.getTablePrefix(), ProductDao.Properties.Name.columnName));
        pmus.addAll(qb.list());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSearchRequested(String query) {
        populatePmus(query == null ? "" : query);
    }

    @Override
    protected int getMenuResource() {
        return R.menu.menu_search;
    }

    @ItemClick(R.id.list)
    public void pmuClicked(int position) {
        Intent intent = new Intent(this, ClientReturnDefineQuantitiesActivity_.class);
        intent.putExtra(ClientReturnDefineQuantitiesActivity_.CLIENT_RETURN_ID_EXTRA, clientReturnId);
        intent.putExtra(ClientReturnDefineQuantitiesActivity_.PMU_ID_EXTRA, adapter.getItem(position).getId());
        startActivityForResult(intent, DEFINE_Q_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DEFINE_Q_ACTIVITY && resultCode == Activity.RESULT_OK) {
            ClientReturnRepository.addReturnedQ(ds, clientReturn,
                    data.getFloatExtra(ClientReturnDefineQuantitiesActivity.RETURNED_Q, 0),
                    data.getLongExtra(ClientReturnDefineQuantitiesActivity.RETURNED_PMU_ID, 0),
                    data.getFloatExtra(ClientReturnDefineQuantitiesActivity.RETURNED_NET_AMOUNT, 0),
                    data.getFloatExtra(ClientReturnDefineQuantitiesActivity.RETURNED_TAXES_AMOUNT, 0));
            adapter.notifyDataSetChanged();
        }
    }
}
