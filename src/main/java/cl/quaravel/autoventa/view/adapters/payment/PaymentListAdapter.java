/*
 * Binds payments to recycled rows and, through getTotalAmount, sums their amounts for the group
 * total.
 */
package cl.quaravel.autoventa.view.adapters.payment;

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

/**
 * Payments of a payment group: the invoice each one pays and its amount.
 */
public class PaymentListAdapter extends ArrayAdapter<Payment> {

    public PaymentListAdapter(Context context, ArrayList<Payment> payments) {
        super(context, R.layout.group_payments_list_item, payments);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is given, and both fields are set on each
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.group_payments_list_item, parent, false);
        }

        // Each row shows the invoice number the payment points to, not a number of its own.
        Payment payment = getItem(position);

        ((TextView) convertView.findViewById(R.id.bill_number)).setText(String.format("Factura N° %s", payment.getInvoice_number()));
        ((CurrencyValueView) convertView.findViewById(R.id.amount)).setValue(payment.getAmount());

        return convertView;
    }

    /**
     * This adds every amount the adapter holds at call time, so it follows adds and removals made
     * through the adapter: payments of 500 and 250 give 750, and an empty list gives 0.
     */
    public float getTotalAmount() {
        float total = 0;
        for (int i = 0; i < getCount(); i++) {
            total += getItem(i).getAmount();
        }
        return total;
    }
}
