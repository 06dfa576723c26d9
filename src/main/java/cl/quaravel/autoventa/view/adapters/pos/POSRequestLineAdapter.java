/*
 * Binds each order line to a recycled row and forwards a tap on the row to
 * POSActivity.editQuantities with that line.
 */
package cl.quaravel.autoventa.view.adapters.pos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.view.activities.pos.POSActivity;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.util.ArrayList;

/**
 * Lines of the point-of-sale order: product, quantity and net amount; tapping a line opens its
 * quantity edition.
 */
public class POSRequestLineAdapter extends ArrayAdapter<RequestLine> {

    private final POSActivity activity;

    public POSRequestLineAdapter(POSActivity activity, ArrayList<RequestLine> lines) {
        super(activity, R.layout.request_line_item, lines);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, and every field and the click listener are set again
        // below.
        View v = (convertView != null) ? convertView : LayoutInflater.from(activity).inflate(R.layout.request_line_item, parent, false);

        RequestLine line = getItem(position);
        // The unit supplies both the product name and the unit name shown after the quantity,
        // which is formatted with one decimal in the default locale, so 2 shows as 2.0.
        ProductMeasurementUnit pmu = line.getProductMeasurementUnit();

        ((TextView) v.findViewById(R.id.request_line_item_product)).setText(pmu.getProduct().getName());
        ((TextView) v.findViewById(R.id.request_line_item_quantity)).setText(String.format("%.1f %s", line.getQuantity(), pmu.getMeasurementUnit().getName()));
        ((CurrencyValueView) v.findViewById(R.id.request_line_item_price)).setValue(line.getNetPrice());

        // The listener sits on the whole row and captures this call's line, so a recycled row
        // edits the line it now shows.
        v.setOnClickListener(view -> activity.editQuantities(line));

        return v;
    }
}
