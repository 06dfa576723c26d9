/*
 * Shows stock levels for a scanned product in a chosen warehouse. The scanner base class reports
 * each scan to onPMUDetected, which stores the product measurement unit and sends a package-scoped
 * broadcast. The receiver registered in onResume hands that broadcast to onDataUpdated, which
 * either starts a web-service query or shows an unknown-product toast. queryForStock clears the
 * list and runs ProductInWarehouseWSReader, whose result arrives on the Otto bus in onPIWReceived
 * and refills the list behind the adapter. The view fields must be bound before initViews runs,
 * and both the bus and the receiver are live only between onResume and onPause.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.receiver.DataUpdateReceiver;
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity;
import cl.quaravel.autoventa.view.activities.PMUBarCodeScannerInterface;
import cl.quaravel.autoventa.view.adapters.warehousekeeper.PIWAdapter;
import cl.quaravel.autoventa.ws.warehousekeeper.ProductInWarehouseWSReader;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class StockQueryActivity extends PMUBarCodeScannerInterface implements DataUpdatedAwareActivity {

    Spinner warehouseSpinner;

    ProgressBar progress;

    ListView piwLV;

    // Broadcast
    private DataUpdateReceiver receiver;
    private IntentFilter receiverFilter;
    /**
     * These action names are both the filter entries and the switch labels in onDataUpdated, so a
     * scan result comes back only through this activity's own receiver.
     */
    private final String STOCK_QUERY_PMU_DETECTED = "stock_query_pmu_detected";
    private final String STOCK_QUERY_PMU_UNDETECTED = "stock_query_pmu_undetected";

    /**
     * Kept in the same order as the spinner entries built in initViews, so a spinner position
     * indexes straight into this list.
     */
    List<Warehouse> warehouseList;
    PIWAdapter adapter;
    /**
     * Backing list owned by the activity and shared with the PIWAdapter; it is changed in place
     * and then notifyDataSetChanged is called, never replaced.
     */
    ArrayList<ProductInWarehouse> productInWarehouseArrayList = new ArrayList<>();
    /**
     * Set on each successful scan and read by queryForStock; an unknown scan leaves the last
     * detected unit in place.
     */
    ProductMeasurementUnit selectedPmu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once here rather than in onResume, so onPause unregisters the same instance that
        // onResume registered.
        receiver = new DataUpdateReceiver(this);
        receiverFilter = new IntentFilter();
        receiverFilter.addAction(STOCK_QUERY_PMU_DETECTED);
        receiverFilter.addAction(STOCK_QUERY_PMU_UNDETECTED);
    }

    public void initViews() {

        //Action Bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        warehouseList = ds.getWarehouseDao().loadAll();
        // With no warehouses there is nothing to query, so the activity closes without starting
        // the camera or setting the list adapter.
        if (warehouseList.size() == 0) {
            Toast.makeText(this, "No existen bodegas", Toast.LENGTH_LONG).show();
            finish();
        } else {
            List<String> warehouseNamesList = new ArrayList<>();
            for (Warehouse warehouse : warehouseList) {
                warehouseNamesList.add(warehouse.getName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_address, warehouseNamesList);
            adapter.setDropDownViewResource(R.layout.spinner_address);
            warehouseSpinner.setAdapter(adapter);

            //Default configuration
            PreviewView pV = findViewById(R.id.preview_view);
            // The camera preview feeds the scanner base class, which reports each recognised or
            // unrecognised code to onPMUDetected.
            startCamera(pV);

            this.adapter = new PIWAdapter(this, productInWarehouseArrayList);
            piwLV.setAdapter(this.adapter);
        }
    }

    public void exit() {
        finish();
    }

    @Override
    protected void onPMUDetected(ProductMeasurementUnit pmu) {
        // A null unit means the scanned code matched no product. Both cases go through a broadcast
        // rather than acting directly, and setPackage keeps the intent inside this app.
        if (pmu != null) {
            selectedPmu = pmu;
            Intent stockQueryPMUDetected = new Intent(STOCK_QUERY_PMU_DETECTED);
            stockQueryPMUDetected.setPackage(getApplicationContext().getPackageName());
            sendBroadcast(stockQueryPMUDetected);
        } else {
            Intent stockQueryPMUUndetected = new Intent(STOCK_QUERY_PMU_UNDETECTED);
            stockQueryPMUUndetected.setPackage(getApplicationContext().getPackageName());
            sendBroadcast(stockQueryPMUUndetected);
        }
    }

    public void queryForStock() {
        progress.setVisibility(View.VISIBLE);

        // Relies on the spinner having the same order as warehouseList; for example, the third
        // spinner entry selects warehouseList.get(2).
        Warehouse targetWarehouse = warehouseList.get(warehouseSpinner.getSelectedItemPosition());
        // Clearing before the request removes the previous product's rows while the progress bar
        // is showing.
        productInWarehouseArrayList.clear();
        adapter.notifyDataSetChanged();

        ProductInWarehouseWSReader piwReader = new ProductInWarehouseWSReader(this, targetWarehouse, selectedPmu);
        piwReader.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

        BusFactory.getBus().register(this);

        // Not exported, so only broadcasts from this app reach onDataUpdated; while the activity
        // is paused no receiver is registered and scans are not acted on.
        ContextCompat.registerReceiver(this, receiver, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();

        BusFactory.getBus().unregister(this);
        unregisterReceiver(receiver);
    }

    /**
     * The reader posts itself on the bus when it finishes. An empty result still replaces the
     * list, so the previous rows are cleared as well as the toast being shown.
     */
    @Subscribe
    public void onPIWReceived(ProductInWarehouseWSReader receiver) {
        progress.setVisibility(View.GONE);
        List<ProductInWarehouse> piws = receiver.getPiws();

        if (piws.size() == 0 ) {
            Toast.makeText(this,"No hay stock", Toast.LENGTH_SHORT).show();
        }

        productInWarehouseArrayList.clear();
        productInWarehouseArrayList.addAll(piws);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataUpdated(Intent intent) {
        switch (intent.getAction()) {
            case STOCK_QUERY_PMU_DETECTED: {
                queryForStock();
                break;
            }
            case STOCK_QUERY_PMU_UNDETECTED: {
                pmuUndetected();
            }
        }
    }

    public void pmuUndetected() {
        Toast.makeText(this, "Producto desconocido", Toast.LENGTH_SHORT).show();
    }
}
