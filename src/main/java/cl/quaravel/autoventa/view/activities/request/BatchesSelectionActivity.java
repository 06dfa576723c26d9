/*
 * Lets the user split one order line's quantity across a product unit's stock batches and saves
 * that split. initViews checks the session and loads the order and product unit from the extras.
 * It merges the warehouse stock rows into one entry per batch in batches and seeds quantities from
 * the line's existing compositions. BatchAdapter shows one row per batch and writes each edit back
 * into quantities, keyed by batch. saveBatches checks each entered quantity against its batch's
 * stock, rewrites the line's amounts and compositions, then reapplies order-level discounts and
 * promotions before closing.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.ProductDiscountUtils;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductInWarehouseDao;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestLineRepository;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestLineComposition;
import cl.quaravel.autoventa.model.discounts.DiscountManager;
import cl.quaravel.autoventa.model.promotions.RequestSalesPromotionsManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Venta por lotes: la cantidad de la línea es la suma de lo indicado en cada lote, y cada lote
 * queda como una composición de la línea.
 */
@EActivity(R.layout.activity_batches_selection)
public class BatchesSelectionActivity extends AppCompatActivity {

    @ViewById(R.id.list)
    ListView batchesLV;

    @ViewById(R.id.product_name)
    TextView productNameTV;

    @Bean
    AVDao dao;

    /**
     * The caller supplies these ids. initViews uses the loaded order and product unit without a
     * null check, so both ids must identify stored rows.
     */
    @Extra("requestId")
    Long requestId;

    @Extra("pmuId")
    Long pmuId;

    DaoSession ds;
    Request request;
    ProductMeasurementUnit pmu;
    /**
     * Holds one merged entry per batch name, in first-seen order. BatchAdapter displays this same
     * list, and saveBatches checks quantities against its summed stock.
     */
    List<ProductInWarehouse> batches = new ArrayList<>();
    /**
     * Maps a batch name to its typed quantity. A missing key means nothing was entered or the text
     * was not a number, and saveBatches skips that batch. Empty text is stored as 0.
     */
    HashMap<String, Float> quantities = new HashMap<>();

    @AfterViews
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without a valid session the screen logs out and stops before touching the database.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        ds = dao.getSession();
        request = ds.getRequestDao().load(requestId);
        pmu = ds.getProductMeasurementUnitDao().load(pmuId);
        productNameTV.setText(String.format("%s (%s)", pmu.getProduct().getName(), pmu.getMeasurementUnit().getName()));

        // With an assigned warehouse, the rows come from ProductRepository.getPIWs for that
        // warehouse. Without one, every ProductInWarehouse row of this product unit is queried.
        List<ProductInWarehouse> piws = request.getAssigned_warehouse_id() != null
                ? ProductRepository.getPIWs(ds, pmuId, request.getAssigned_warehouse_id())
                : ds.getProductInWarehouseDao().queryBuilder().where(ProductInWarehouseDao.Properties.Product_measurement_unit_id.eq(pmuId)).list();
        // un lote por fila, con el stock que tiene en las bodegas del pedido
        HashMap<String, ProductInWarehouse> byBatch = new LinkedHashMap<>();
        for (ProductInWarehouse piw : piws) {
            // Rows without a batch are left out, so unbatched stock is never offered here.
            if (piw.getBatch() == null) continue;
            ProductInWarehouse batch = byBatch.get(piw.getBatch());
            if (batch == null) {
                // A new object accumulates the sum, so the loaded stock rows themselves are not
                // changed. The entry keeps the expiration date of the first row seen for that
                // batch.
                batch = new ProductInWarehouse();
                batch.setBatch(piw.getBatch());
                batch.setBatch_expiration_date(piw.getBatch_expiration_date());
                batch.setStock(0f);
                byBatch.put(piw.getBatch(), batch);
            }
            // For example, batch L1 with 4 in one warehouse and 6 in another becomes a single
            // entry with stock 10.
            batch.setStock(batch.getStock() + piw.getStock());
        }
        batches.addAll(byBatch.values());

        // When the line already exists, each batch is pre-filled with the quantity from its
        // earlier composition.
        RequestLine line = RequestLineRepository.getByPMURequest(this, pmu, request);
        if (line != null) {
            for (RequestLineComposition composition : line.getCompositions()) {
                quantities.put(composition.getBatch(), composition.getStock());
            }
        }

        // The adapter reads batches and quantities directly, so both must be filled before it is
        // set.
        batchesLV.setAdapter(new BatchAdapter());
    }

    @Click(R.id.fab)
    public void saveBatches() {
        // Only listed batches are summed, so keys for batches not in the list are ignored.
        float total = 0;
        for (ProductInWarehouse piw : batches) {
            Float q = quantities.get(piw.getBatch());
            if (q == null) continue;
            // Float.compare is positive only when q exceeds the merged stock, so taking exactly
            // the stock is allowed. The first batch over its stock aborts the save before anything
            // is written.
            if (Float.compare(q, piw.getStock()) > 0) {
                Toast.makeText(this, String.format("Sin stock suficiente en el lote %s", piw.getBatch()), Toast.LENGTH_SHORT).show();
                return;
            }
            total += q;
        }

        // A total of zero, for example when every field is empty or 0, saves nothing.
        if (Float.compare(total, 0f) <= 0) {
            Toast.makeText(this, "Indique la cantidad de algún lote", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reuses the order's existing line for this product unit, or creates a new one.
        // insertOrReplace below stores either case.
        RequestLine rl = RequestLineRepository.getByPMURequest(this, pmu, request);
        if (rl == null) {
            rl = new RequestLine();
            rl.setRequest(request);
            rl.setProductMeasurementUnit(pmu);
        }

        float price = ProductRepository.getPriceForMUInRequest(ds, pmu, request);
        float automaticDiscount = new ProductDiscountUtils(ds).getPercentageDiscountForProduct(pmu.getProduct(), request.getClient());
        // A nonzero automatic percentage takes precedence and becomes a fraction (10 becomes
        // 0.10). Only when it is zero is the seller's percentage used, and that value is applied
        // as a fraction as is.
        float discount = automaticDiscount != 0 ? automaticDiscount / 100.0f : rl.getSellerDiscountPercentage();

        // Price and discount are line totals. A total of 5 at a unit price of 1000 with discount
        // 0.10 gives price 5000 and discount 500.
        rl.setQuantity(total);
        rl.setPrice(total * price);
        rl.setDiscount(discount * price * total);
        // The shipping estimate is per unit and is multiplied by total. It receives the seller's
        // percentage, not the automatic one.
        rl.setNet_dispatch_fee(new ShippingManager(ds).estimatePMUNetShippingFee(pmu, request, rl.getSellerDiscountPercentage()) * total);
        // The line is stored before its compositions are written, because they reference
        // rl.getAndroid_id().
        ds.getRequestLineDao().insertOrReplace(rl);

        // Old compositions are deleted first, so the stored set matches exactly the batches with a
        // quantity above zero.
        for (RequestLineComposition composition : rl.getCompositions()) {
            ds.getRequestLineCompositionDao().delete(composition);
        }
        for (ProductInWarehouse piw : batches) {
            Float q = quantities.get(piw.getBatch());
            if (q != null && q > 0) {
                ds.getRequestLineCompositionDao().insert(new RequestLineComposition(null, rl.getAndroid_id(), piw.getBatch(), q));
            }
        }
        // Resets the line's compositions and the order's lines before discounts and promotions are
        // recomputed from the order.
        rl.resetCompositions();
        request.resetLines();

        // Order-level discounts and then promotions are reapplied, because this line's amounts
        // changed.
        new DiscountManager(this, request, "REQUEST_LEVEL_DISCOUNTS").applyDiscounts();
        new RequestSalesPromotionsManager(this, request).applyPromotions();

        finish();
    }

    @OptionsItem(android.R.id.home)
    public void back() {
        finish();
    }

    private String format(float q) {
        // Whole units show no decimals (2.0 becomes "2") and decimal units keep two (2.5 becomes
        // "2.50"). Locale.US keeps the dot that Float.parseFloat reads back.
        return String.format(Locale.US, pmu.getMeasurementUnit().getAllows_decimal() ? "%.2f" : "%.0f", q);
    }

    private class BatchAdapter extends ArrayAdapter<ProductInWarehouse> {

        BatchAdapter() {
            super(BatchesSelectionActivity.this, R.layout.li_batch, batches);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // sin reciclar filas: cada fila tiene su propio campo de cantidad
            View row = LayoutInflater.from(getContext()).inflate(R.layout.li_batch, parent, false);
            final ProductInWarehouse piw = getItem(position);
            final EditText quantityET = row.findViewById(R.id.batch_q);

            ((TextView) row.findViewById(R.id.batch)).setText(String.format("Lote %s", piw.getBatch()));
            ((TextView) row.findViewById(R.id.stock)).setText(String.format("Stock: %s", format(piw.getStock())));
            ((TextView) row.findViewById(R.id.expiration_date)).setText(piw.getBatch_expiration_date() == null ? ""
                    : String.format("Vence: %s", new SimpleDateFormat("dd/MM/yyyy").format(piw.getBatch_expiration_date())));

            // Each row is inflated anew, so the stored quantity is restored here whenever a row is
            // rebuilt, for example after scrolling.
            Float q = quantities.get(piw.getBatch());
            if (q != null) quantityET.setText(format(q));

            // The watcher is attached after the pre-fill setText, so filling in the field does not
            // write into quantities.
            quantityET.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                public void afterTextChanged(Editable s) {
                    try {
                        // Empty text stores 0 rather than removing the key, so the batch counts as
                        // entered but adds nothing to the total.
                        quantities.put(piw.getBatch(), s.length() == 0 ? 0f : Float.parseFloat(s.toString()));
                    } catch (NumberFormatException e) {
                        // Unparseable text removes the key, so saveBatches skips the batch instead
                        // of using the last valid value.
                        quantities.remove(piw.getBatch());
                        quantityET.setError("Valor inválido.");
                    }
                }
            });

            // agrega todo el stock del lote
            row.findViewById(R.id.add_stock).setOnClickListener(v -> quantityET.setText(format(piw.getStock())));
            return row;
        }
    }
}
