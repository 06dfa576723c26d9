/*
 * Loads one picking item by the id extra and takes the required quantity from a second extra. It
 * then fills labels with the product, its locations and summed stock in the picking order's
 * warehouse, and the quantity picked so far. The fab runs save, which rejects input that is
 * unparseable, negative or above the required quantity. Otherwise save stores the quantity on the
 * item through the DAO and finishes with RESULT_OK.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.databinding.ActivityPickingOrderDefineQuantityBinding;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.dao.PickingOrderItem;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Quantity entry of one picking item: shows the product, where it lies in the order's warehouse,
 * the stock there and the quantity required, and stores the quantity picked, which may not exceed
 * the required one.
 */
public class PickingOrderDefineQuantityActivity extends AppCompatActivity {

    public static final String PICKING_ORDER_ITEM_ID = "pickingOrderItemId";
    public static final String REQUIRED_Q = "requiredQ";

    ActivityPickingOrderDefineQuantityBinding binding;

    DaoSession ds;

    PickingOrderItem item;

    /**
     * Defaults to 0 when the extra is absent, and then save accepts only 0.
     */
    float required;

    String mask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPickingOrderDefineQuantityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ds = DBWrapper.getDaoSession(this);
        item = ds.getPickingOrderItemDao().load(getIntent().getLongExtra(PICKING_ORDER_ITEM_ID, 0));
        required = getIntent().getFloatExtra(REQUIRED_Q, 0);

        ProductMeasurementUnit pmu = item.getPmu();
        // Decimal units show two decimals and others none: a stock of 2.5 shows as 2.50 for a
        // decimal unit and as 3 otherwise, since the formatter rounds half up.
        mask = pmu.getMeasurementUnit().getAllows_decimal() ? "%.2f" : "%.0f";

        binding.defineQuantitiesProductName.setText(String.format("%s (%s)", pmu.getProduct().getName(), pmu.getMeasurementUnit().getName()));
        binding.defineQuantitiesProductSku.setText(String.format("SKU: %s", pmu.getProduct().getCode()));
        binding.defineQuantitiesProductReq.setText(String.format("Solicitado: " + mask, required));

        List<ProductInWarehouse> piws = ProductRepository.getPIWs(ds, pmu.getId(), item.getPickingOrder().getWarehouse_id());
        List<String> locations = new ArrayList<>();
        float available = 0;
        for (ProductInWarehouse piw : piws) {
            locations.add(piw.getLocationString().trim());
            // A location with null stock counts as 0, so two locations with 4 and null give an
            // available total of 4.
            available += (piw.getStock() != null) ? piw.getStock() : 0;
        }
        binding.defineQuantitiesProductLocation.setText(String.join("\n", locations));
        binding.defineQuantitiesProductAvailable.setText(String.format("Disponible: " + mask, available));

        // Locale.ROOT keeps a dot as separator, which Float.parseFloat in save needs; the labels
        // above use the default locale and may show a comma instead.
        binding.defineQuantitiesProductStock.setText(String.format(Locale.ROOT, mask, item.getStock()));
        binding.fab.setOnClickListener(v -> save());
    }

    void save() {
        float picked;
        try {
            picked = Float.parseFloat(binding.defineQuantitiesProductStock.getText().toString());
        } catch (NumberFormatException e) {
            binding.defineQuantitiesProductStock.setError("Valor inválido.");
            return;
        }

        if (picked < 0) {
            binding.defineQuantitiesProductStock.setError("Valor inválido.");
            return;
        }

        // Float.compare ranks NaN above every value, so a typed NaN is rejected here as more than
        // required, as is Infinity.
        if (Float.compare(picked, required) > 0) {
            binding.defineQuantitiesProductStock.setError("No puede pickear más de lo solicitado");
            return;
        }

        // The picked quantity lives in the item's stock field, the same field the picking list's
        // reset sets back to 0.
        item.setStock(picked);
        ds.getPickingOrderItemDao().update(item);

        setResult(RESULT_OK);
        finish();
    }
}
