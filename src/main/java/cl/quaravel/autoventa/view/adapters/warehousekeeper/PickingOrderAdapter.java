/*
 * Lists picking orders, one row per order, with the correlative, name, warehouse, instructions and
 * status text. The background and the check icon depend on the order status. Orders are kept in
 * ArrayAdapter's own storage, and each getView call inflates a new row, so no state carries over
 * between rows.
 */
package cl.quaravel.autoventa.view.adapters.warehousekeeper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.PickingOrder;

import java.util.ArrayList;

public class PickingOrderAdapter extends ArrayAdapter<PickingOrder> {

    private final Context context;

    public PickingOrderAdapter(Context cntxt, ArrayList<PickingOrder> arrayList) {
        super(cntxt, R.layout.li_picking_order, arrayList);

        this.context = cntxt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View orderView = inflater.inflate(R.layout.li_picking_order, parent, false);

        TextView orderCorrelative = (TextView) orderView.findViewById(R.id.picking_order_correlative);
        TextView orderName = (TextView) orderView.findViewById(R.id.picking_order_name);
        TextView orderWarehouse = (TextView) orderView.findViewById(R.id.picking_order_warehouse);
        TextView orderInstructions = (TextView) orderView.findViewById(R.id.picking_order_instructions);
        TextView orderStatus = (TextView) orderView.findViewById(R.id.picking_order_status);
        ImageView orderStatusIcon = (ImageView) orderView.findViewById(R.id.picking_order_status_icon);

        PickingOrder pickingOrder = getItem(position);

        // The correlative gets the "N°" prefix; null instructions are replaced by an empty string
        // so that "null" is not shown.
        orderCorrelative.setText(String.format("N°%s", pickingOrder.getCorrelative()));
        orderName.setText(pickingOrder.getName());
        // The warehouse is dereferenced without a check, so every order needs one.
        orderWarehouse.setText(String.format("Bodega: %s", pickingOrder.getWarehouse().getName()));
        orderInstructions.setText(String.format("%s", (pickingOrder.getInstructions() != null) ? pickingOrder.getInstructions() : ""));
        orderStatus.setText(String.format("Estado: %s", pickingOrder.getStatusDisplay()));

        // compareTo is called on getStatus(), so the status must not be null. A done order shows
        // the green check on white. An in-progress order is white and leaves the icon as the
        // layout defines it, which is safe only because each row is freshly inflated. Any other
        // status is yellow with the icon hidden.
        if (pickingOrder.getStatus().compareTo(PickingOrder.STATUS_DONE) == 0) {
            orderStatusIcon.setImageResource(R.drawable.ic_check_green);
            orderStatusIcon.setVisibility(View.VISIBLE);
            orderView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else if (pickingOrder.getStatus().compareTo(PickingOrder.STATUS_IN_PROGRESS) == 0) {
            orderView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            orderView.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            orderStatusIcon.setVisibility(View.GONE);
        }

        return orderView;
    }
}
