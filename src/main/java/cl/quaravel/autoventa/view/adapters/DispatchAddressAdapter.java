/*
 * Lists dispatch addresses by name and display address. Addresses without coordinates get a button
 * that opens PatchLocationAddressActivity_ with the address id under "addressId".
 */
package cl.quaravel.autoventa.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.view.activities.client.PatchLocationAddressActivity_;

import java.util.ArrayList;

public class DispatchAddressAdapter extends ArrayAdapter<DispatchAddress> {

    private final Activity activity;

    public DispatchAddressAdapter(Activity activity, ArrayList<DispatchAddress> addresses) {
        super(activity, R.layout.dispatch_address_list_item, addresses);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.dispatch_address_list_item, parent, false);
        }

        final DispatchAddress address = getItem(position);

        ((TextView) convertView.findViewById(R.id.dispatch_address_name)).setText(address.getName());
        ((TextView) convertView.findViewById(R.id.dispatch_address_display_address)).setText(address.getDisplayAddress());

        // an address without a location can be located where the user stands
        View addLocation = convertView.findViewById(R.id.add_location);
        // One missing coordinate is enough, so a set latitude with a null longitude still shows
        // the button, while both present hide it.
        addLocation.setVisibility(address.getLatitude() == null || address.getLongitude() == null ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, even while the button is hidden, so a recycled row
        // always targets its current address.
        addLocation.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, PatchLocationAddressActivity_.class).putExtra("addressId", address.getId())));

        return convertView;
    }
}
