/*
 * Shows request lines as rows with quantity and unit name, product name, and a currency-formatted
 * price. The list is kept here rather than given to the base class, so getCount and getItem read
 * it. A new row view is inflated on each call.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.RequestLine;

import java.text.NumberFormat;
import java.util.ArrayList;

public class RequestLineListAdapter extends ArrayAdapter<RequestLine> {

    private final Context context;
    private final ArrayList<RequestLine> arrayList;

    public RequestLineListAdapter(Context context, ArrayList<RequestLine> arrayList) {

        super(context, R.layout.client_item);

        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public RequestLine getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.product_request_line_item, parent, false);

        TextView tvQ = v.findViewById(R.id.product_request_list_item_quantity);

        TextView tvName = v.findViewById(R.id.product_request_list_item_name);

        TextView tvPrice = v.findViewById(R.id.product_request_list_item_price);

        RequestLine rl = arrayList.get(position);

        // The quantity goes through String.valueOf without rounding, followed by the unit name;
        // these chained calls expect every line to have a pmu with unit and product.
        tvQ.setText(String.valueOf(rl.getQuantity())+" "+rl.getProductMeasurementUnit().getMeasurementUnit().getName());

        tvName.setText(rl.getProductMeasurementUnit().getProduct().getName());

        // Formatted as currency in the device's default locale.
        tvPrice.setText(NumberFormat.getCurrencyInstance().format(rl.getPrice()));

        return v;
    }
}
