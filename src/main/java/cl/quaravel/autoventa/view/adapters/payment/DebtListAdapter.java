/*
 * Binds each debt to a recycled row and fills the same three fields on every call, so reused rows
 * carry nothing over.
 */
package cl.quaravel.autoventa.view.adapters.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.util.ArrayList;

/**
 * Open debts of a client that a payment group can pay: bill number, due date and what is left
 * to pay.
 */
public class DebtListAdapter extends ArrayAdapter<Debt> {

    public DebtListAdapter(Context context, ArrayList<Debt> debts) {
        super(context, R.layout.debt_for_payment_list_item, debts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflation uses the adapter's own context, since this class keeps none.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.debt_for_payment_list_item, parent, false);
        }

        // The amount shown is total minus paid, so a total of 1000 with 400 paid shows 600.
        Debt debt = getItem(position);

        ((TextView) convertView.findViewById(R.id.debt_bill_number)).setText(String.format("Factura N° %s", debt.getBill_number()));
        ((TextView) convertView.findViewById(R.id.debt_due_date)).setText(debt.getDue_date());
        ((CurrencyValueView) convertView.findViewById(R.id.debt_amount)).setValue(debt.getTotal_amount() - debt.getPayed_amount());

        return convertView;
    }
}
