package cl.quaravel.autoventa.view.activities.salesman.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.GlideApp;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.ws.ProductWSReader;

import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

/**
 * Ficha del producto: muestra el producto local y lo actualiza con el del servidor.
 */
@EActivity(R.layout.activity_product_details)
public class ProductDetailsActivity extends AppCompatActivity {

    @ViewById(R.id.product_name)
    TextView nameTV;

    @ViewById(R.id.product_code)
    TextView codeTV;

    @ViewById(R.id.product_brand)
    TextView brandTV;

    @ViewById(R.id.product_supplier)
    TextView supplierTV;

    @ViewById(R.id.product_description)
    TextView descriptionTV;

    @ViewById(R.id.product_image)
    ImageView productIV;

    @ViewById(R.id.product_tech_info_url)
    Button techInfoButton;

    @ViewById(R.id.progress)
    ProgressBar progressBar;

    @Bean
    AVDao dao;

    @Extra("productId")
    Long productId;

    @AfterViews
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        techInfoButton.setVisibility(View.GONE);

        Product product = dao.getSession().getProductDao().load(productId);
        if (product != null) showProduct(product);

        progressBar.setVisibility(View.VISIBLE);
        new ProductWSReader(this, productId).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusFactory.getBus().unregister(this);
    }

    @Subscribe
    public void onProductReceived(Product product) {
        progressBar.setVisibility(View.GONE);
        showProduct(product);
    }

    private void showProduct(Product product) {
        setTitle(product.getName());
        nameTV.setText(product.getName());
        codeTV.setText(product.getCode());
        brandTV.setText(product.getBrand());
        supplierTV.setText(product.getSupplier());
        descriptionTV.setText(product.getDescription());
        GlideApp.with(this).load(product.getImage_url()).placeholder(R.mipmap.ic_launcher).into(productIV);
    }

    @OptionsItem(android.R.id.home)
    public void back() {
        finish();
    }
}
