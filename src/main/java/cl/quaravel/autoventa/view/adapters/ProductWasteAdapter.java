/*
 * Shows product waste records as rows with creation date, a status icon and, for records that have
 * an id, their correlative number. The list is given to the ArrayAdapter base, which supplies
 * count and items. Recycled rows are refilled on each call.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.ProductWaste;

import java.util.ArrayList;

public class ProductWasteAdapter extends ArrayAdapter<ProductWaste> {

    private final Context context;

    public ProductWasteAdapter(Context context, ArrayList<ProductWaste> arrayList) {

        super(context, R.layout.li_product_waste, arrayList);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.li_product_waste, parent, false);
        }

        TextView tvCorrelative = convertView.findViewById(R.id.product_waste_correlative);
        ImageView checkState = convertView.findViewById(R.id.product_waste_check);
        TextView tvDate = convertView.findViewById(R.id.product_waste_date);

        ProductWaste pw = getItem(position);

        tvDate.setText(pw.getCreatedAtDisplay());

        // A null id selects the edit icon; any id selects the green check.
        int checkIconResourceID = (pw.getId() == null)? R.drawable.ic_edit_dark_20dp : R.drawable.ic_check_green_24dp;
        checkState.setImageDrawable(ContextCompat.getDrawable(context, checkIconResourceID));

        // Visibility is set in both branches because a recycled row may carry the other state. An
        // id with correlative 12 shows "(N° 12)".
        if (pw.getId() == null) {
            tvCorrelative.setVisibility(View.GONE);
        } else {
            tvCorrelative.setVisibility(View.VISIBLE);
            tvCorrelative.setText(String.format("(N° %d)", pw.getCorrelative()));
        }

        return convertView;
    }
}
