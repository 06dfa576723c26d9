/*
 * Renders payments from the list given to ArrayAdapter, showing date, client, a document label and
 * the amount. Rows with no id and no group id show an uploading indicator.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.util.ArrayList;

public class PaymentsListAdapter extends ArrayAdapter<Payment> {

    private final Context context;

    public PaymentsListAdapter(Context context, ArrayList<Payment> paymentList) {
        super(context, R.layout.payment_item, paymentList);
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.payment_item, parent, false);
        }

        TextView date = (TextView) convertView.findViewById(R.id.payment_date);
        TextView client_name = (TextView) convertView.findViewById(R.id.payment_client_name);
        TextView invoice_number = (TextView) convertView.findViewById(R.id.payment_invoice_number);
        CurrencyValueView amount = (CurrencyValueView) convertView.findViewById(R.id.payment_amount);

        final Payment payment = getItem(position);

        // A payment is treated as not yet uploaded only when both its id and its group id are
        // null.
        if (payment.getId() == null && payment.getGroup_id() == null) {
            convertView.findViewById(R.id.payment_uploading).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.payment_uploading).setVisibility(View.GONE);
        }

        date.setText(payment.getDate());
        if (payment.getClient() != null) {
            client_name.setText(payment.getClient().getName());
        }
        // Without a request the label is "Factura N° <invoice number> (<type>)". With a request it
        // is "Pedido N° <correlative>", or "-- (Pedido sin terminar)" when the correlative is
        // null. A null type leaves empty parentheses.
        invoice_number.setText(
                String.format(
                        "%s N° %s (%s)",
                        (payment.getRequest() == null ? "Factura" : "Pedido"),
                        (payment.getRequest() == null ? payment.getInvoice_number().toString() : (payment.getRequest().getCorrelative() != null ? payment.getRequest().getCorrelative().toString() : "-- (Pedido sin terminar)")),
                        payment.getType() != null ? payment.getType().getName() : ""
                )
        );
        amount.setValue(payment.getAmount());

        return convertView;
    }
}
