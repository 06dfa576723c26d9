/*
 * Lists the items of a picking order and compares each item's required quantity with the stock on
 * hand. The required quantities come from a caller-supplied map keyed by pmu id; it is held by
 * reference, so changes made to it show on the next redraw. A criteria label above each item
 * follows the "po_order" shared preference. Rows are tinted by whether stock covers the
 * requirement, and each getView call inflates a fresh row.
 */
package cl.quaravel.autoventa.view.adapters.warehousekeeper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.PickingOrderItem;
import cl.quaravel.autoventa.db.dao.ProductCategory;

import java.util.ArrayList;
import java.util.HashMap;

public class PickingOrderItemAdapter extends ArrayAdapter<PickingOrderItem> {

    private final Context context;

    private SharedPreferences sharedPreferences;

    /**
     * Every item's pmu id must have an entry here, because the value is unboxed when the
     * difference is computed.
     */
    private HashMap<Long, Float> requiredQ;


    public PickingOrderItemAdapter(Context cntxt, ArrayList<PickingOrderItem> arrayList, HashMap<Long, Float> requiredQ) {
        super(cntxt, R.layout.li_picking_order_item, arrayList);

        this.context = cntxt;
        this.requiredQ = requiredQ;

        // The preferences object is obtained once, but "po_order" is read again on every getView
        // call, so a changed ordering shows on the next redraw.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View orderItemView = inflater.inflate(R.layout.li_picking_order_item, parent, false);

        TextView orderItemCriteria = (TextView) orderItemView.findViewById(R.id.picking_order_order_criteria);
        TextView orderItemProductCode = (TextView) orderItemView.findViewById(R.id.picking_order_item_product_code);
        TextView orderItemProduct = (TextView) orderItemView.findViewById(R.id.picking_order_item_product);
        TextView orderItemReq = (TextView) orderItemView.findViewById(R.id.picking_order_item_req);
        TextView orderItemStock = (TextView) orderItemView.findViewById(R.id.picking_order_item_stock);
        TextView orderItemDiff = (TextView) orderItemView.findViewById(R.id.picking_order_item_diff);

        PickingOrderItem pickingOrderItem = getItem(position);

        Float req = requiredQ.get(pickingOrderItem.getPmu_id());

        // When the preference is missing or empty, the label is hidden. The three known values add
        // a category, brand or supplier label. Any other value leaves the label as the layout
        // defines it.
        String order = this.sharedPreferences.getString("po_order", "");

        if (order.compareTo("") == 0) {
            orderItemCriteria.setVisibility(View.GONE);
        } else if (order.compareTo("order_category") == 0) {
            orderItemCriteria.setVisibility(View.VISIBLE);
            ProductCategory category = pickingOrderItem.getPmu().getProduct().getProductCategory();

            // An item without a category still shows the label, as "Categoría: " with nothing
            // after it.
            orderItemCriteria.setText(String.format("Categoría: %s", (category != null) ? category.getName() : ""));
        } else if (order.compareTo("order_brand") == 0) {
            orderItemCriteria.setVisibility(View.VISIBLE);
            orderItemCriteria.setText(String.format("Marca: %s", pickingOrderItem.getPmu().getProduct().getBrand()));
        } else if (order.compareTo("order_supplier") == 0) {
            orderItemCriteria.setVisibility(View.VISIBLE);
            orderItemCriteria.setText(String.format("Proveedor: %s", pickingOrderItem.getPmu().getProduct().getSupplier()));
        }

        orderItemProductCode.setText(String.format("SKU: %s", pickingOrderItem.getPmu().getProduct().getCode()));
        orderItemProduct.setText(
                String.format(
                        "%s (%s)",
                        pickingOrderItem.getPmu().getProduct().getName(),
                        pickingOrderItem.getPmu().getMeasurementUnit().getName()
                )
        );

        // The same mask formats required, stock and difference. With decimals, required 5 and
        // stock 2.5 print as "5.00", "2.50" and "2.50"; without decimals, required 5 and stock 2
        // print as "5", "2" and "3".
        String mask;
        if (pickingOrderItem.getPmu().getMeasurementUnit().getAllows_decimal()) {
            mask = "%.2f";
        } else {
            mask = "%.0f";
        }
        orderItemReq.setText(String.format(mask, req));

        orderItemStock.setText(String.format(mask, pickingOrderItem.getStock()));

        // Required minus stock, so a positive value is the quantity still missing and a negative
        // value is surplus.
        orderItemDiff.setText(String.format(mask, req - pickingOrderItem.getStock()));

        // Stock strictly below the requirement turns the row yellow, for example stock 2.5 against
        // 5. Equal or greater stock turns it light green.
        if (Float.compare(pickingOrderItem.getStock(), req) < 0) {
            orderItemView.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else {
            orderItemView.setBackgroundColor(context.getResources().getColor(R.color.light_green));
        }

        return orderItemView;
    }
}
