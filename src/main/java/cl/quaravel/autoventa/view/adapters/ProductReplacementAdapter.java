/*
 * Renders product replacements as quantity, unit name and product name, reading the names through
 * each replacement's product-unit pairing.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.ProductReplacement;

import java.util.ArrayList;

public class ProductReplacementAdapter extends ArrayAdapter<ProductReplacement> {

    private final Context context;

    public ProductReplacementAdapter(Context context, ArrayList<ProductReplacement> replacements) {
        super(context, R.layout.li_product_replacement, replacements);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Always inflates a new row and ignores convertView.
        convertView = inflater.inflate(R.layout.li_product_replacement, parent, false);

        TextView replacement_q = convertView.findViewById(R.id.replacement_q);
        TextView replacement_pmu_code = convertView.findViewById(R.id.replacement_pmu_code);
        TextView replacement_name = convertView.findViewById(R.id.replacement_name);

        ProductReplacement pR = getItem(position);

        // The quantity is shown with one decimal: 1.5 shows as "1.5" and 2 as "2.0".
        replacement_q.setText(String.format("%.1f", pR.getQuantity()));
        // Both names come from getStaticPMU, so each replacement needs that pairing and its unit
        // and product to be non-null.
        replacement_pmu_code.setText(pR.getStaticPMU().getMeasurementUnit().getName());
        replacement_name.setText(pR.getStaticPMU().getProduct().getName());

        return convertView;
    }
}
