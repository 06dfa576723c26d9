/*
 * Runs one stock-count session: each scanned QR code is parsed into a product, measurement unit,
 * optional batch and quantity, added to a matching StockCountItem row in the local database, and
 * the list is redrawn. Every write sends a package-local SCI_UPDATED broadcast, which goes to the
 * DataUpdateReceiver built around this activity, and onDataUpdated then re-queries the items.
 * Sending asks for confirmation, hides the content behind a progress bar and runs
 * StockCountWSWriter; its result comes back through the event bus to onStockCountUploaded. dao,
 * countAndroidId and the views must be set before initViews runs, since it loads the count and
 * builds the adapter.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.MeasurementUnitDao;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.StockCountItemDao;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.StockCount;
import cl.quaravel.autoventa.db.dao.StockCountItem;
import cl.quaravel.autoventa.receiver.DataUpdateReceiver;
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity;
import cl.quaravel.autoventa.view.activities.PMUBarCodeScannerInterface;
import cl.quaravel.autoventa.view.adapters.StockCountItemAdapter;
import cl.quaravel.autoventa.ws.StockCountWSWriter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StockCountActivity extends PMUBarCodeScannerInterface implements DataUpdatedAwareActivity {

    private DataUpdateReceiver receiver;
    private IntentFilter receiverFilter;

    private long BARCODE_DETECTED_DELAY = 1500L;

    /**
     * Action string shared by the broadcasts sent after each write and the filter built in
     * onCreate; changing it in one place only would stop the list from refreshing.
     */
    private final String SCI_UPDATED = "sci_updated";

    AVDao dao;
    ListView sciLV;

    ProgressBar progress;

    LinearLayout contentWrapper;

    /**
     * Local android_id of the StockCount being edited; initViews loads the session with it.
     */
    Long countAndroidId;

    StockCount stockCount;
    JsonParser parser = new JsonParser();

    ArrayList<StockCountItem> stockCountItemList;

    StockCountItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the receiver and its filter are built here; registration waits for onResume and is
        // undone in onPause, so broadcasts are heard only while the screen is in front.
        receiver = new DataUpdateReceiver(this);
        receiverFilter = new IntentFilter();
        receiverFilter.addAction(SCI_UPDATED);

        // The bus stays registered until onDestroy so an upload result posted while the screen is
        // paused still reaches this activity.
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }

    public void initViews() {
        //Activamos botón de volver
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Buscamos la sesión de conteo
        stockCount = dao.getSession().getStockCountDao().load(countAndroidId);

        //Si la id ya viene cargada entonces el cliente ya lo subió y debemos cerrar la ventana
        if (stockCount.getId() != null) {
            // Returning here skips startCamera and the adapter setup, so a count that already has
            // an id never receives scans.
            finish();
            return;
        }

        //Arrancamos la cámara
        startCamera((PreviewView) findViewById(R.id.preview_view));

        //Inicializamos el adapter de la lista
        stockCountItemList = new ArrayList<>();
        // The adapter is created before updateItemList, which clears and refills it; calling
        // updateItemList any earlier would hit a null adapter.
        adapter = new StockCountItemAdapter(this, stockCountItemList);
        sciLV.setAdapter(adapter);
        updateItemList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // RECEIVER_NOT_EXPORTED keeps other apps from reaching the receiver, matching the
        // setPackage limit on the broadcasts this class sends.
        ContextCompat.registerReceiver(this, receiver, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    /**
     * The intent is not inspected; any update leads to a full reload of the list.
     */
    @Override
    public void onDataUpdated(Intent intent) {
        updateItemList();
    }

    /**
     * Relee desde la base de datos los ítems del conteo y refresca la lista.
     */
    public void updateItemList() {
        adapter.clear();
        // Only items whose stock_count_id equals this count's android_id are shown; the whole list
        // is replaced rather than patched, so deleted rows disappear too.
        List<StockCountItem> items = dao.getSession().getStockCountItemDao().queryBuilder().where(StockCountItemDao.Properties.Stock_count_id.eq(stockCount.getAndroid_id())).list();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles one scanned QR payload, expected to be a JSON object with product_code and
     * measurement_unit and optionally batch, batch_expiration_date and stock. Any failure along
     * the way, such as bad JSON, a missing key, or a product, unit or product-unit pair that is
     * not found, ends in the final catch, which resumes scanning and shows the format toast.
     */
    @Override
    protected void getPmu(String qr) {
        // Codes that arrive while scanning is paused, such as during the confirmation dialog of
        // send, are dropped.
        if (!scanning) {
            return;
        }
        try {
            // Pausing before the database work keeps a second detection of the same code from
            // adding twice while this one is processed.
            pauseScanning();
            JsonObject pmuJson = parser.parse(qr).getAsJsonObject();

            MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.beep);
            mPlayer.setOnCompletionListener(MediaPlayer::release);
            mPlayer.start();

            String codeProduct = pmuJson.get("product_code").getAsString();
            String measurageUnit = pmuJson.get("measurement_unit").getAsString();
            String batch = null;

            if (pmuJson.has("batch")) {
                batch = pmuJson.get("batch").getAsString();
            }

            String batch_expiration_date = null;

            if (pmuJson.has("batch_expiration_date")) {
                batch_expiration_date = pmuJson.get("batch_expiration_date").getAsString();
            }

            // stock defaults to 1, so a code without a stock field counts one unit per scan; a
            // code with "stock": 12 adds 12.
            float stock = 1;
            if (pmuJson.has("stock")) {
                stock = pmuJson.get("stock").getAsFloat();
            }


            // uniqueOrThrow throws DaoException when no row matches, and the outer catch reports
            // that as a bad QR code.
            Product prod = dao.getSession().getProductDao().queryBuilder().where(ProductDao.Properties.Code.eq(codeProduct)).uniqueOrThrow();
            MeasurementUnit mu = dao.getSession().getMeasurementUnitDao().queryBuilder().where(MeasurementUnitDao.Properties.Name.eq(measurageUnit)).uniqueOrThrow();

            // The product-unit link is found from both ids; the count item below is keyed by this
            // pmu's id.
            ProductMeasurementUnit pmu = dao.getSession().getProductMeasurementUnitDao().queryBuilder().where(ProductMeasurementUnitDao.Properties.Product_id.eq(prod.getId()), ProductMeasurementUnitDao.Properties.Measurement_unit_id.eq(mu.getId())).uniqueOrThrow();
            QueryBuilder<StockCountItem> sciQB = dao.getSession().getStockCountItemDao().queryBuilder();
            // With a non-empty batch the item is matched on pmu, count and batch; otherwise only a
            // row with a null batch matches, so batched and unbatched scans of the same product
            // stay separate rows.
            if (batch != null && batch.compareTo("") != 0) {
                sciQB.where(
                        StockCountItemDao.Properties.Pmu_id.eq(pmu.getId()),
                        StockCountItemDao.Properties.Stock_count_id.eq(stockCount.getAndroid_id()),
                        StockCountItemDao.Properties.Batch.eq(batch)
                );
            } else {
                sciQB.where(
                        StockCountItemDao.Properties.Pmu_id.eq(pmu.getId()),
                        StockCountItemDao.Properties.Stock_count_id.eq(stockCount.getAndroid_id()),
                        StockCountItemDao.Properties.Batch.isNull()
                );
            }

            StockCountItem item;

            // Si se obtiene sci (stockcountitem) entonces se modifica stock,
            // de lo contrario se crea nuevo sci para el lote y pmu del item
            try {
                // Any DaoException from this lookup creates a new item with stock 0 instead of
                // failing the scan.
                item = sciQB.uniqueOrThrow();
            } catch (DaoException e) {
                item = new StockCountItem();
                item.setStockCount(stockCount);
                item.setStock(0);
                item.setPmu(pmu);
                item.setBatch(batch);
                item.setBatchExpirationDate(batch_expiration_date);
            }

            // The scanned quantity is added on top: the first scan of a new item gives 0 + 1 = 1,
            // and a second scan gives 2.
            item.setStock(item.getStock() + stock);
            // insertOrReplace stores both an updated existing row and a brand-new one with the
            // same call.
            dao.getSession().getStockCountItemDao().insertOrReplace(item);

            Intent intent = new Intent(SCI_UPDATED);
            intent.setPackage(getPackageName());
            // The list refresh goes through this broadcast and the receiver rather than a direct
            // updateItemList call, the same path deleteStock uses.
            sendBroadcast(intent);

            resumeScanning();

        } catch (Exception e) {
            // Scanning resumes on failure too, so one bad code does not stop the camera from
            // accepting the next one.
            resumeScanning();
            Log.e("qr", e.getLocalizedMessage());
            Toast.makeText(this, "Formato de código QR incorrecto", Toast.LENGTH_SHORT).show();
        }
    }

    public void exit() {
        finish();
    }

    /**
     * Removes one unit of an item after confirmation; tapping a row in the list calls this.
     */
    public void deleteStock(StockCountItem sci) {
        new AlertDialog.Builder(StockCountActivity.this).setMessage(String.format("¿Estás seguro que deseas descontar %s?", sci.getPmu().getProduct().getName())).setPositiveButton("Sí", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                float nuevoStock = sci.getStock() - 1;
                sci.setStock(nuevoStock);
                // The test holds when the new stock is zero or below: stock 1 becomes 0 and the
                // row is deleted, stock 0.5 becomes -0.5 and is deleted too, and stock 3 becomes 2
                // and is saved.
                if (Float.compare(0, nuevoStock) >= 0) {
                    dao.getSession().getStockCountItemDao().delete(sci);
                } else {
                    dao.getSession().getStockCountItemDao().insertOrReplace(sci);
                }

                Intent intent = new Intent(SCI_UPDATED);
                intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(intent);
            }
        }).setNegativeButton("No", null).show();
    }

    /**
     * Set when the user confirms sending and cleared by the bus result or the No button; while it
     * is true, send returns at once so the writer is not started twice.
     */
    boolean uploading = false;

    public void send() {
        if (uploading) {
            return;
        }

        // Scanning pauses before the empty check and the dialog so the item list cannot change
        // while the user decides.
        pauseScanning();

        // An empty adapter means nothing was counted, so the upload is refused.
        if (adapter.getCount() == 0) {
            Toast.makeText(this, "Conteo vacío", Toast.LENGTH_LONG).show();
            resumeScanning();
            return;
        }

        StockCountActivity context = this;

        new AlertDialog.Builder(StockCountActivity.this).setMessage(String.format("¿Estás seguro que deseas enviar el conteo?")).setPositiveButton("Sí", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                uploading = true;
                // The progress bar takes the place of the content while StockCountWSWriter runs.
                progress.setVisibility(View.VISIBLE);
                contentWrapper.setVisibility(View.GONE);

                new StockCountWSWriter(context, dao.getSession(), stockCount).execute();

            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining resumes scanning so counting can go on.
                resumeScanning();
                uploading = false;
            }
        }).setOnCancelListener(dialog -> resumeScanning()).show();
    }

    /**
     * A null exception on the writer means the count was sent and the screen closes; otherwise the
     * content returns with the error message so the user can call send again.
     */
    @Subscribe
    public void onStockCountUploaded(StockCountWSWriter writer) {
        uploading = false;
        if (writer.exception == null) {
            finish();
        } else {
            progress.setVisibility(View.GONE);
            contentWrapper.setVisibility(View.VISIBLE);
            resumeScanning();
            Toast.makeText(this, writer.exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }

    }

}
