/*
 * Spinner adapter that shows each PriceList by name, using the same layout for the closed spinner
 * and its dropdown.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.PriceList;

import java.util.ArrayList;

/**
 * The base adapter holds no items, so getCount and getElement read arrayList directly.
 */
public class PriceListSpinnerAdapter extends ArrayAdapter<PriceList> {

    private final Context context;
    private final ArrayList<PriceList> arrayList;

    public PriceListSpinnerAdapter(Context context, ArrayList<PriceList> arrayList){
        super(context, R.layout.client_item);
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    public PriceList getElement(int position) {
        return arrayList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated on every call and convertView is ignored, so no row state carries
        // over.
        convertView = inflater.inflate(R.layout.price_list_spinner_item, parent, false);

        TextView name = (TextView) convertView.findViewById(R.id.price_list_spinner_item_name);

        PriceList pl = arrayList.get(position);

        name.setText(pl.getName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView,  ViewGroup parent) {
        // Reusing getView makes dropdown rows look exactly like the selected item.
        return getView(position, convertView, parent);
    }
}
