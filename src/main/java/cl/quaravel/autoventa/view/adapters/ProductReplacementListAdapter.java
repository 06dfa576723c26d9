/*
 * Lists product replacements, one row per entry, with product name, quantity with unit, and
 * creation date. The list is kept here rather than handed to the ArrayAdapter base, so getCount
 * and getItem are overridden to read it. getView reuses recycled rows and sets every field on each
 * call.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.ProductReplacement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ProductReplacementListAdapter extends ArrayAdapter<ProductReplacement> {

    private final Context context;
    private final ArrayList<ProductReplacement> arrayList;

    public ProductReplacementListAdapter(Context context, ArrayList<ProductReplacement> arrayList) {

        // The base class receives no list, so its own storage stays empty; the getCount and
        // getItem overrides are what make rows come from arrayList.
        super(context, R.layout.client_item);

        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public ProductReplacement getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.li_client_replacement, parent, false);
        }

        TextView tvDate = convertView.findViewById(R.id.replacement_date);
        TextView tvName = convertView.findViewById(R.id.replacement_product_name);
        TextView tvQuantity = convertView.findViewById(R.id.replacement_quantity);

        ProductReplacement pr = getItem(position);
        if (pr.getPmu() != null && pr.getPmu().getProduct() != null) {
            tvName.setText(pr.getPmu().getProduct().getName());
        } else {
            tvName.setText("Sin info");
        }
        // Uses one decimal in the default locale, so a quantity of 2.5 with a unit named "kg"
        // reads "2.5 kg". Without a pmu, only the number and a trailing space remain.
        tvQuantity.setText(String.format("%.1f %s", pr.getQuantity(), pr.getPmu() != null? pr.getPmu().getMeasurementUnit().getName() : ""));

        SimpleDateFormat sdfFrom = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfTo = new SimpleDateFormat("dd/MM/yyyy");
        // Cleared first because the row may be recycled; if parsing fails below, the previous
        // row's date would otherwise stay on screen.
        tvDate.setText("");

        // created_at is read as year-month-day and shown as day/month/year. A null value makes
        // parse throw NullPointerException and text in another shape throws ParseException; both
        // leave the date blank.
        try {
            String date = sdfTo.format(sdfFrom.parse(pr.getCreated_at()));
            tvDate.setText(date);
        } catch (ParseException e) {
            Log.e("av-debt", e.getMessage());
        } catch (NullPointerException npe) {
            Log.e("av-debt", "emitted at is null");
        }

        return convertView;
    }
}
