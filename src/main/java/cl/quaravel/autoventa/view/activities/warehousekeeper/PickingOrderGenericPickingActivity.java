/*
 * initViews has the subclass create its items and fill the required quantities, then shows the
 * items in a list and starts the barcode camera. The subclass maps a scanned unit to its item, and
 * onPMUSelected opens PickingOrderDefineQuantityActivity for that item with its required quantity.
 * Scanning pauses until that screen returns, and the list is then redrawn. The activity listens on
 * the bus while it exists and finishes when a PickingOrderDoneWS event arrives without an
 * exception.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.PickingOrderItemDao;
import cl.quaravel.autoventa.db.dao.PickingOrderItem;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.view.activities.PMUBarCodeScannerInterface;
import cl.quaravel.autoventa.view.adapters.warehousekeeper.PickingOrderItemAdapter;
import cl.quaravel.autoventa.ws.warehousekeeper.PickingOrderDoneWS;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the picking screens (one sales note, or a whole picking order): lists the items to pick
 * next to the quantity required of each measurement unit, and opens the quantity entry of an item
 * tapped in the list or scanned with the camera. Subclasses set pickingOrderItemDao and what they
 * need before calling initViews.
 */
public abstract class PickingOrderGenericPickingActivity extends PMUBarCodeScannerInterface {

    /**
     * This request code is matched again in onActivityResult.
     */
    static final int DEFINE_QUANTITY_ACTIVITY = 5120;

    ProgressBar progressBar;

    LinearLayout contentWrapper;

    ListView itemsLV;

    /**
     * Subclasses set this, and confirmReset writes through it.
     */
    PickingOrderItemDao pickingOrderItemDao;

    /**
     * Quantity required per measurement unit id, filled by setUpItems.
     */
    HashMap<Long, Float> requiredQ = new HashMap<>();

    ArrayList<PickingOrderItem> pickingOrderItems = new ArrayList<>();

    PickingOrderItemAdapter adapter;

    public void initViews() {
        // setUpItems goes first, so the items getItemList returns exist and requiredQ is filled
        // before the adapter reads it.
        setUpItems();

        // Clearing before refilling keeps a repeated call from duplicating rows.
        pickingOrderItems.clear();
        pickingOrderItems.addAll(getItemList());
        adapter = new PickingOrderItemAdapter(this, pickingOrderItems, requiredQ);
        itemsLV.setAdapter(adapter);

        startCamera(findViewById(R.id.preview_view));
    }

    /**
     * Creates the missing items and fills requiredQ.
     */
    protected abstract void setUpItems();

    protected abstract List<PickingOrderItem> getItemList();

    protected abstract PickingOrderItem getPickingOrderItem(ProductMeasurementUnit item);

    @Override
    protected void onPMUDetected(ProductMeasurementUnit pmu) {
        // A null unit, or one the subclass cannot map to an item of this picking, ends in the same
        // toast.
        PickingOrderItem item = (pmu != null) ? getPickingOrderItem(pmu) : null;
        if (item == null) {
            Toast.makeText(this, "El producto no está en el picking", Toast.LENGTH_SHORT).show();
            return;
        }
        onPMUSelected(item);
    }

    void onPMUSelected(PickingOrderItem item) {
        // Scanning pauses so further scans open no second quantity screen, and onActivityResult
        // resumes it.
        pauseScanning();

        Intent intent = new Intent(this, PickingOrderDefineQuantityActivity.class);
        intent.putExtra(PickingOrderDefineQuantityActivity.PICKING_ORDER_ITEM_ID, item.getId());
        // A unit missing from requiredQ sends a null extra, which the quantity screen reads as 0
        // required.
        intent.putExtra(PickingOrderDefineQuantityActivity.REQUIRED_Q, requiredQ.get(item.getPmu_id()));
        startActivityForResult(intent, DEFINE_QUANTITY_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result, including a cancel, redraws the list and restarts scanning.
        if (requestCode == DEFINE_QUANTITY_ACTIVITY) {
            // The quantity screen saves the same item objects this list holds.
            adapter.notifyDataSetChanged();
            resumeScanning();
        }
    }

    void exit() {
        finish();
    }

    void confirmReset() {
        new AlertDialog.Builder(this)
                .setTitle("Reiniciar conteo")
                .setMessage("¿Está seguro que desea dejar en cero lo contado?")
                .setPositiveButton("Sí", (dialogInterface, i) -> {
                    // Each item in the list is zeroed and saved one by one, and the list is
                    // redrawn afterwards.
                    for (PickingOrderItem item : pickingOrderItems) {
                        item.setStock(0F);
                        pickingOrderItemDao.update(item);
                    }
                    adapter.notifyDataSetChanged();
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stays registered from creation until onDestroy, so done events reach it
        // only while it exists.
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onPickingOrderDone(PickingOrderDoneWS pickingOrderDoneWS) {
        // On failure the progress bar is hidden and the content shown again while the screen stays
        // open; on success the screen closes.
        if (pickingOrderDoneWS.getException() != null) {
            Toast.makeText(this, "Ocurrió un error", Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            contentWrapper.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
