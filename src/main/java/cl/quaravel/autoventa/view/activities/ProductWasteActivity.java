package cl.quaravel.autoventa.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductWasteLineDao;
import cl.quaravel.autoventa.db.ProductWasteRepository;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductWaste;
import cl.quaravel.autoventa.db.dao.ProductWasteLine;
import cl.quaravel.autoventa.printer.ProductWastePrinter;
import cl.quaravel.autoventa.view.adapters.ProductWastePMUAdapter;
import cl.quaravel.autoventa.ws.ProductWasteWSWriter;
import cl.quaravel.autoventa.ws.objects.APIError;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.ListIterator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.springframework.web.client.HttpServerErrorException;

public class ProductWasteActivity extends GeolocatableActivity {
    //Productos a aplicar la marma, como combinaciones de producto-unidad-de-fraccionamiento
    private ArrayList<ProductMeasurementUnit> pmus = new ArrayList<>();
    private ProductWastePMUAdapter adapter;
    @Extra("productWasteAndroidId")
    long productWasteAndroidId;

    @ViewById(R.id.produc_waste_edittext)
    EditText commentsET;

    @ViewById
    ConstraintLayout contentWrapper;

    @ViewById(R.id.progress_bar)
    ProgressBar progressBar;

    @ViewById(R.id.product_GridViewCustom)
    ListView list;

    @Bean
    AVDao dao;
    DaoSession ds;

    ProductWaste productWaste; //La que se edita o consulta. Si la id es null, es nueva.
    boolean editable = true; //Si se puede editar la merma o no.
    boolean sending = false; //Si está en etapa de envío al servidor

    @AfterViews
    protected void initViews(){
        ds = dao.getSession();

        //Hay alguna función a la que no se pueda ingresar si la sesión no era valida. Entonces la pedimos desde aquí.
        if(!SessionHelper.hasValidSession(this)){
            SessionHelper.logoutAndQuit(this);
            return;
        }

        SessionHelper.getSessionUser();

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Si la id es nula, es una nueva merma. De lo contrario, ya fue enviada y solo se consulta.
        productWaste = ds.getProductWasteDao().load(productWasteAndroidId);
        editable = productWaste.getId() == null;

        if(!editable){
            findViewById(R.id.fab).setVisibility(View.GONE);
            commentsET.setEnabled(false);
            commentsET.setFocusable(false);
        }

        commentsET.setText(productWaste.getComments());

        adapter = new ProductWastePMUAdapter(
                this,
                pmus,
                this.ds,
                this.productWaste);
        list.setAdapter(adapter);

        String title = editable ? "Registrar merma" : String.format("Ver merma N° %d",productWaste.getCorrelative());
        getSupportActionBar().setTitle(title);

    }

    @OptionsItem(android.R.id.home)
    public void exit(){
        this.finish();
    }

    //Se presiona el boton de agregar productos
    @Click(R.id.fab)
    public void addProducts(){
        if(!editable) return;

        Intent i = new Intent(this, ProductWasteAddProductActivity_.class);
        i.putExtra("productWasteId", productWaste.getAndroid_id());
        this.startActivity(i);
    }

    @Override
    protected void onResume(){
        super.onResume();

        //Se carga o recarga la lista con los productos registrados
        populateList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }

    private void populateList() {
        //Se transforman las líneas de la merma en la lista.
        pmus.clear();

        //Se descartan las líneas en caché de la merma.
        productWaste.resetLines();

        //Se carga la data desde la base de datos. Estas líneas tienen PMU adjuntas.
        ListIterator<ProductWasteLine> lineIt = ds.getProductWasteLineDao().queryBuilder()
                .where(ProductWasteLineDao.Properties.Product_waste_android_id.eq(productWaste.getAndroid_id()))
                .listIterator();

        while (lineIt.hasNext()){
            pmus.add(lineIt.next().getPmu());
        }

        adapter.notifyDataSetChanged();
    }

    //Se crea el menu para limpiar, eliminar o enviar una merma, o para imprimirla si ya fue enviada
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(this.editable) {
            getMenuInflater().inflate(R.menu.menu_client_return, menu);
        }else{
            getMenuInflater().inflate(R.menu.menu_print, menu);
        }
        return true;
    }

    //Se selecciona eliminar la merma
    @OptionsItem(R.id.delete_product_waste)
    public void deleteProductWaste(){
        if(sending || !editable){
            return;
        }

        new AlertDialog.Builder(this)
                .setMessage("¿Desea eliminar la marma?")
                .setPositiveButton("Confirmar", (dialog, which) -> {
                    for (ProductWasteLine line: productWaste.getLines()){
                        ds.getProductWasteLineDao().delete(line);
                    }

                    ds.getProductWasteDao().delete(productWaste);
                    finish();
                })
                .setNegativeButton("Cancelar",null)
                .create()
                .show();
    }

    //Se selecciona eliminar los productos de la merma
    @OptionsItem(R.id.delete_client_return_products)
    public void clearProductWaste(){
        if(sending || !editable) return;

        ProductWasteLineDao daoLines = ds.getProductWasteLineDao();

        new AlertDialog.Builder(this)
                .setMessage("¿Desea eliminar los productos de la merma?")
                .setPositiveButton("Confirmar", (dialog, which) -> {
                    for (ProductWasteLine line: productWaste.getLines()){
                        daoLines.delete(line);
                    }

                    //Se limpia todo
                    productWaste.resetLines();
                    populateList();
                })
                .setNegativeButton("Cancelar",null)
                .create()
                .show();
    }

    //Una vez se obtiene la ubicación, se envía la merma, actualizando los valores de lat y lng.
    @Override
    public void onLocationReceived(Location location) {
        this.productWaste.setOriginationLat(location.getLatitude());
        this.productWaste.setOriginationLng(location.getLongitude());
        ds.getProductWasteDao().insertOrReplace(productWaste);

        publishProductWaste();
    }

    private void publishProductWaste() {
        //Se inicia el indicador de envío en el servidor
        progressBar.setVisibility(View.VISIBLE);
        contentWrapper.setVisibility(View.GONE);
        this.sending = true;

        //Se cargan las líneas antes de enviar.
        this.productWaste.getLines();
        //Se prepara para enviar.
        ProductWasteWSWriter writer =  new ProductWasteWSWriter(this, this.ds, this.productWaste);
        writer.execute();
    }

    //Al hacer click en el item de la merma, se abre la actividad para definir la cantidad.
    @ItemClick
    public void pmuClicked(final int position){
        if(!editable) return;

        ProductMeasurementUnit pmu = this.adapter.getItem(position);

        Intent wastedQIntent = new Intent(this, ProductWasteDefineQuantitiesActivity_.class);
        wastedQIntent.putExtra("productWasteId", productWaste.getAndroid_id());
        wastedQIntent.putExtra("pmuId", pmu.getId());

        // Se usa el código de petición 2413
        startActivityForResult(wastedQIntent, ProductWasteAddProductActivity.DEFINE_Q_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ProductWasteAddProductActivity.DEFINE_Q_ACTIVITY && resultCode == RESULT_OK) {
            float wastedQ = data.getFloatExtra("wasted_q", 0);
            Long wastedPmuId =data.getLongExtra("wasted_pmu_id", 0);

            ProductWasteRepository.addWastedQ(ds, productWaste, wastedQ, wastedPmuId);

            adapter.notifyDataSetChanged();
        }
    }

    private void updateComments(){
        productWaste.setComments(commentsET.getText().toString());
        ds.getProductWasteDao().insertOrReplace(productWaste);
    }

    //Envía la merma
    @OptionsItem(R.id.set_client_return)
    public void setProductWaste(){
        if(sending || !editable) return;

        if (productWaste.getLines().size() == 0){
            Toast.makeText(this, "No tiene productos",Toast.LENGTH_LONG).show();
            return;
        }

        updateComments();

        new AlertDialog.Builder(this)
                .setTitle("Enviar merma")
                .setMessage("Una vez enviada, no podrá ser editada. ¿Está seguro?")
                .setPositiveButton("Confirmar",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(productWaste.getOriginationLat() == null){
                            requestLocation();
                        }else {
                            publishProductWaste();
                        }
                    }
                })
                .setNegativeButton("Cancelar",null)
                .create()
                .show();

    }

    @Subscribe
    public void onResponseReceived(ProductWasteWSWriter writer){
        Exception exception = writer.getException();

        if(exception == null){

            ProductInWarehouse.applyUserStockChanges(this, productWaste);
            finish();
            return;
        }

        this.progressBar.setVisibility(View.GONE);
        this.contentWrapper.setVisibility(View.VISIBLE);
        this.sending = false;

        if(exception instanceof HttpServerErrorException){
            try {
                String body = ((HttpServerErrorException) exception).getResponseBodyAsString();
                Gson gson = new Gson();
                APIError err = gson.fromJson(body, APIError.class);

                Toast.makeText(
                        this,
                        String.format("No pudo registrarse la merma: %s", err.message),
                        Toast.LENGTH_SHORT).show();

                return;
            }catch (Exception e){}
        }

        Toast.makeText(
                this,
                "No pudo guardarse la merma",
                Toast.LENGTH_SHORT).show();
    }

    ProductWastePrinter printer;

    //Seleccionar imprimir comprobante de la merma
    @OptionsItem(R.id.print_client_return)
    public void printProductWaste(){
        if(editable) return;

        Toast.makeText(this, "Imprimiendo comprobante", Toast.LENGTH_LONG).show();

        if (printer == null){
            printer = new ProductWastePrinter(this, productWaste);
        }

        printer.printDocument();
    }

}
