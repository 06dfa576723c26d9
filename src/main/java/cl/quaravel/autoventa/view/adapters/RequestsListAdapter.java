/*
 * Lists requests, one row each, showing either the correlative number or a pending-status icon,
 * plus the client name, creation date, a total amount and a billing badge. The adapter keeps its
 * own ArrayList instead of the ArrayAdapter storage, so getCount and getItem read that list
 * directly. Callers reach the same live list through getArrayList. Each getView call reads the
 * "request_gross_total" preference to choose between the gross and net amount. Changing the
 * preference therefore affects rows built afterwards without recreating the adapter.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class RequestsListAdapter extends ArrayAdapter<Request> {

    private final Context context;
    /**
     * This is the only data source. No items are passed to the superclass, so its own storage
     * stays empty.
     */
    private final ArrayList<Request> arrayList;
    private NumberFormat formatter = NumberFormat.getCurrencyInstance();
    private boolean grossPrice;
    /**
     * One DAO session is obtained in the constructor and reused for every amount calculation.
     */
    DaoSession ds;
    private SharedPreferences sharedPreferences;


    public RequestsListAdapter(Context context, ArrayList<Request> arrayList) {
        // No list is passed here, which is why getCount and getItem must be overridden to read
        // arrayList.
        super(context, R.layout.request_item);
        this.context = context;
        this.arrayList = arrayList;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        ds = DBWrapper.getDaoSession(context);
    }


    @Override
    public int getCount() {
        // Without this override the superclass would report zero rows, because it was given no
        // items.
        return arrayList.size();
    }

    @Override
    public Request getItem(int i) {
        return arrayList.get(i);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The preference is read again for every row. It defaults to false, which shows net
        // amounts.
        grossPrice = sharedPreferences.getBoolean("request_gross_total", false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a new row is inflated each time, so no state from earlier
        // rows carries over.
        View rowView = inflater.inflate(R.layout.request_item, parent, false);


        TextView requestNumberTV = rowView.findViewById(R.id.request_item_number);
        TextView requestClientTV = rowView.findViewById(R.id.request_item_client_name);
        TextView requestDate = rowView.findViewById(R.id.request_date);
        CurrencyValueView requestTotalPriceCV = rowView.findViewById(R.id.request_item_total_price);
        ImageView statusIconView = rowView.findViewById(R.id.request_item_status_icon);
        ImageView billedCheckIV = rowView.findViewById(R.id.request_billed_check);

        Request request = arrayList.get(position);

        //número correlativo
        if (request.getCorrelative() == null) {

            requestNumberTV.setVisibility(View.GONE);
            int iconId;
            if (request.getToUpload()) {

                iconId = R.drawable.ic_autorenew_dark_20dp;

            } else {

                iconId = R.drawable.ic_edit_dark_20dp;
            }

            Drawable pendingIcon = ContextCompat.getDrawable(context, iconId);
            statusIconView.setImageDrawable(pendingIcon);

        } else {

            // A numbered request shows its number and hides the status icon.
            requestNumberTV.setText(String.valueOf(request.getCorrelative()));
            statusIconView.setVisibility(View.GONE);

        }
        //client
        if (request.getClient() != null) {

            requestClientTV.setText(request.getClient().getName());

        } else {

            // "Sin info." is shown when the request has no client.
            requestClientTV.setText("Sin info.");
        }

        // Gross mode uses RequestCalculator.getTotalAmount and net mode uses getNetAmount. Both
        // results are formatted as locale currency text before display.
        if (grossPrice) {
            requestTotalPriceCV.setText(Utils.getAsLocaleCurrency(RequestCalculator.getTotalAmount(ds, request)));
        } else {
            requestTotalPriceCV.setText(Utils.getAsLocaleCurrency(RequestCalculator.getNetAmount(ds, request)));
        }
        // The badge is hidden first and shown only in the two cases below. A request reporting
        // both billed and partially billed gets the green check, because isBilled is tested first.
        billedCheckIV.setVisibility(View.GONE);
        if (request.isBilled()) {
            billedCheckIV.setVisibility(View.VISIBLE);
            billedCheckIV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_green_24dp));
            // Tapping the green check shows a toast saying the whole request is billed.
            billedCheckIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "El pedido se encuentra facturado en su totalidad.", Toast.LENGTH_LONG).show();
                }
            });
        } else if (request.isPartiallyBilled()) {
            billedCheckIV.setVisibility(View.VISIBLE);
            billedCheckIV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_yellow_24dp));
            // Tapping the yellow check shows a toast saying some products are not billed.
            billedCheckIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "Algunos productos no se han facturado", Toast.LENGTH_LONG).show();
                }
            });
        }

        // The date is hidden when there is no creation time. Otherwise its display form is shown
        // with a trailing " - " separator.
        if (request.getCreated_at() == null) {
            requestDate.setVisibility(View.GONE);
        } else {
            requestDate.setText(String.format("%s - ", request.getCreated_atDisplay()));
            requestDate.setVisibility(View.VISIBLE);
        }


        return rowView;
    }

    /**
     * This returns the live backing list itself, so changes to it change what the adapter reports.
     */
    public ArrayList<Request> getArrayList() {
        return arrayList;
    }

}
