/*
 * Shows each client as a row recycled from client_item, with name, legal name, code, rut and main
 * address.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Client;

import java.util.ArrayList;

public class ClientListAdapter extends ArrayAdapter<Client> {

    private final Context context;

    public ClientListAdapter(Context context, ArrayList<Client> clients) {
        super(context, R.layout.client_item, clients);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is given, and every field and both
        // visibilities are set on each call, so a reused row keeps nothing from its previous
        // client.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.client_item, parent, false);
        }

        Client client = getItem(position);

        ((TextView) convertView.findViewById(R.id.client_list_item_name)).setText(client.getName());
        ((TextView) convertView.findViewById(R.id.client_list_item_legal_name)).setText(client.getLegal_name());
        ((TextView) convertView.findViewById(R.id.client_list_item_code)).setText(client.getCode());
        ((TextView) convertView.findViewById(R.id.client_rut)).setText(client.getRut());
        ((TextView) convertView.findViewById(R.id.client_list_item_main_address)).setText(client.getAddress());
        // The separator appears only when both code and rut are present, and either one being null
        // hides it.
        convertView.findViewById(R.id.client_list_item_details_separator)
                .setVisibility(client.getCode() != null && client.getRut() != null ? View.VISIBLE : View.GONE);
        // A null blocked flag counts as not blocked.
        convertView.findViewById(R.id.client_list_blocked_indicator)
                .setVisibility(client.getBlocked() != null && client.getBlocked() ? View.VISIBLE : View.GONE);

        return convertView;
    }
}
