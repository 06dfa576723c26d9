/*
 * Lists stock counts, one row per count, showing the warehouse name, the comment, and an action
 * icon. The icon depends only on whether the count has an id: a chevron when it has none, and a
 * green check when it has one. Rows are reused through convertView, and every field is rewritten
 * on each bind.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.StockCount;

import java.util.ArrayList;

public class StockCountAdapter extends ArrayAdapter<StockCount> {

    private final Context context;

    public StockCountAdapter(Context context, ArrayList<StockCount> list) {
        // The list is given to the superclass, so getItem and the item count come from it.
        super(context, R.layout.li_stock_count, list);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused. Because both icon branches below set an image, no stale icon
        // remains.
        View rowView = convertView;
        if (rowView == null)
            rowView = inflater.inflate(R.layout.li_stock_count, parent, false);

        TextView warehouseNameTV = rowView.findViewById(R.id.warehouse_name);
        TextView commentTV = rowView.findViewById(R.id.comment);
        ImageView actionButton = rowView.findViewById(R.id.action_button);

        StockCount sc = getItem(position);

        // Each count is expected to have a warehouse, since its name is read without a null check.
        warehouseNameTV.setText(sc.getWarehouse().getName());
        commentTV.setText(sc.getComment());

        // A null id gets the chevron. Any non-null id gets the green check.
        if (sc.getId() == null) {
            actionButton.setImageResource(R.drawable.ic_chevron_right_black_24dp);
        } else {
            actionButton.setImageResource(R.drawable.ic_check_green);
        }

        return rowView;
    }

}
