/*
 * Lists the items of a stock count, one row each. A row shows the product code and name reached
 * through the item's pmu, an optional batch line with its expiration, and the counted stock with
 * two decimals plus the measurement unit name. Rows are reused through convertView, so the batch
 * line is explicitly shown or hidden on every bind.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.StockCountItem;

import java.util.ArrayList;

public class StockCountItemAdapter extends ArrayAdapter<StockCountItem> {

    private final Context context;

    public StockCountItemAdapter(Context context, ArrayList<StockCountItem> list) {
        // The list is given to the superclass, which supplies getItem and the item count.
        super(context, R.layout.li_stock_count_item, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused when one is available.
        View rowView = convertView;
        if (rowView == null)
            rowView = inflater.inflate(R.layout.li_stock_count_item, parent, false);

        TextView sciProductTV = rowView.findViewById(R.id.sci_product);
        TextView sciBatchTV = rowView.findViewById(R.id.sci_batch);
        TextView sciStockTV = rowView.findViewById(R.id.sci_stock);

        StockCountItem sc = getItem(position);

        // The product is reached through the item's pmu, which must be non-null, as must its
        // product.
        Product p = sc.getPmu().getProduct();
        // For example, code "A12" and name "Agua" display as "A12 Agua".
        sciProductTV.setText(String.format("%s %s", p.getCode(), p.getName()));

        // The batch line is set in both branches because recycled rows may still show an earlier
        // item's batch. It reads as the batch, then ". Venc: ", then the expiration date.
        if (sc.getBatch() != null) {
            sciBatchTV.setVisibility(View.VISIBLE);
            sciBatchTV.setText(String.format("%s. Venc: %s", sc.getBatch(), sc.getBatchExpirationDate()));
        } else {
            sciBatchTV.setVisibility(View.GONE);
        }
        // Stock is shown with two decimals in the default locale followed by the unit name. For
        // example, 12.5 with unit "KG" shows as "12.50 KG".
        sciStockTV.setText(String.format("%.2f %s", sc.getStock(), sc.getPmu().getMeasurementUnit().getName()));

        return rowView;

    }
}
