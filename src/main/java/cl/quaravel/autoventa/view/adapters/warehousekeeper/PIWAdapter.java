/*
 * Lists a warehouse's product stock, one row per item, with a code, name, unit and batch
 * description, a location line and the stock count. Items live in ArrayAdapter's own storage, so
 * getItem and getCount come from the base class. getView inflates a fresh row on every call and
 * does not reuse convertView.
 */
package cl.quaravel.autoventa.view.adapters.warehousekeeper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;

import java.util.ArrayList;

public class PIWAdapter extends ArrayAdapter<ProductInWarehouse> {

    private final Context context;

    public PIWAdapter(Context cntxt, ArrayList<ProductInWarehouse> arrayList) {
        super(cntxt, R.layout.li_product_stock, arrayList);

        this.context = cntxt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View orderView = inflater.inflate(R.layout.li_product_stock, parent, false);

        TextView productDescription = (TextView) orderView.findViewById(R.id.product_description);
        TextView productLocation = (TextView) orderView.findViewById(R.id.product_location);
        TextView productStock = (TextView) orderView.findViewById(R.id.product_stock);

        ProductInWarehouse piw = getItem(position);

        // With code C, name N, unit U and no batch, this gives "C - N (U) " with a trailing space;
        // with batch B it ends in "LOTE: B".
        String description = String.format(
                "%s - %s (%s) %s",
                piw.getProduct_code(),
                piw.getProduct_name(),
                piw.getMeasurement_unit_name(),
                ((piw.getBatch()!= null)?String.format("LOTE: %s", piw.getBatch()):""));

        productDescription.setText(description);

        // The location line is hidden only when aisle, row and position are all null; if any one
        // of them is set, getLocationString is shown.
        if (piw.getAisle() == null && piw.getRow_id() == null && piw.getPosition() == null) {
            productLocation.setVisibility(View.GONE);
        } else {
            productLocation.setVisibility(View.VISIBLE);
            productLocation.setText(
                    piw.getLocationString()
            );
        }

        // The stock goes through String.valueOf, so it appears in Java's default number form, with
        // no locale formatting.
        productStock.setText(String.valueOf(piw.getStock()));

        return orderView;
    }
}
