/*
 * Lists catalog products by name, optionally prefixed with their code. A preference read once in
 * the constructor decides which. Subclasses can reuse the row building through getProductView.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Product;

import java.util.List;

public class ProductCatalogListAdapter extends ArrayAdapter<Product> {

    protected final Context context;
    protected boolean showCodes;


    public ProductCatalogListAdapter(Context context, List<Product> productList) {
        super(context, R.layout.client_item, productList);
        this.context = context;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        // Read only here, so a change to the "view_product_codes" preference takes effect only in
        // an adapter created after it.
        showCodes = sharedPref.getBoolean("view_product_codes", false);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return getProductView(getItem(position), inflater, parent);
    }

    /**
     * Always inflates a fresh li_product row. With codes on, code "P1" and name "Salt" show as "P1
     * - Salt".
     */
    protected View getProductView(Product product, LayoutInflater inflater, ViewGroup parent) {
        View convertView;

        convertView = inflater.inflate(R.layout.li_product, parent, false);

        TextView li_product_name = (TextView) convertView.findViewById(R.id.li_product_name);

        li_product_name.setText(showCodes ? String.format("%s - %s", product.getCode(), product.getName()): product.getName());

        return convertView;
    }
}
