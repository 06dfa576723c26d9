/*
 * Offers product names as autocomplete suggestions. The full list passed in stays in arrayList and
 * is never changed. The filter keeps names that contain the typed text, ignoring case, and
 * publishResults copies the matches into suggestions, which getCount, getItem and getView read.
 * The ArrayAdapter base's own list is cleared and refilled alongside it so both hold the same
 * matches.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Product;

import java.util.ArrayList;

public class ProductSuggestionAdapter extends ArrayAdapter<Product> {
    private final Context context;
    private final ArrayList<Product> arrayList;
    private final ArrayList<Product> suggestions;

    public ProductSuggestionAdapter(Context context, ArrayList<Product> productSuggestions) {
        super(context, R.layout.request_line_item);
        this.context = context;
        this.arrayList = productSuggestions;
        suggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {

        return suggestions.size();
    }

    @Override
    public Product getItem(int position) {

        return suggestions.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reuses the request line row layout and hides its quantity and price so only the name
        // shows; a new view is inflated on every call.
        View v = inflater.inflate(R.layout.request_line_item, parent, false);

        TextView tvQ = v.findViewById(R.id.request_line_item_quantity); //quantity
        tvQ.setVisibility(View.GONE);
        TextView tvPrice = v.findViewById(R.id.request_line_item_price); //price
        tvPrice.setVisibility(View.GONE);
        TextView textView = v.findViewById(R.id.request_line_item_product); //product

        Product p = getItem(position);

        textView.setText(p.getName());

        return v;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter, but every instance works on this adapter's lists.
        return new ProductSuggestionFilter();
    }

    public class ProductSuggestionFilter extends Filter {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The text placed in the input when a suggestion is picked is the product's name.
            return ((Product) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            ArrayList<Product> filtered = new ArrayList<>();
            for (Product p : arrayList) {
                // Both sides are lower-cased, so "MILK" matches "Whole milk". An empty constraint
                // matches every product, because any string contains the empty string.
                if (p.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filtered.add(p);
                }
            }
            filterResults.values = filtered;
            filterResults.count = filtered.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            suggestions.clear();
            clear();
            // With no matches, both lists stay empty and nothing is offered; results.values is the
            // ArrayList built in performFiltering.
            if (results != null && results.count > 0) {
                suggestions.addAll((ArrayList<Product>) results.values);
                addAll((ArrayList<Product>) results.values);
            }
            notifyDataSetChanged();
        }
    }
}
