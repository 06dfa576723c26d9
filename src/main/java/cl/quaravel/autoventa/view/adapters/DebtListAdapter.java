/*
 * Lists a client's debts as recycled rows with bill number, dates, total, paid and remaining
 * amounts and payment-status flags. Each row also has a pay button that opens
 * PaymentCreateActivity for the adapter's one client and the row's debt.
 */
package cl.quaravel.autoventa.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.view.activities.payment.PaymentCreateActivity;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.util.ArrayList;

public class DebtListAdapter extends ArrayAdapter<Debt> {

    private final Activity activity;
    private final Client client;

    public DebtListAdapter(Activity activity, ArrayList<Debt> debts, Client client) {
        super(activity, R.layout.debt_list_item, debts);
        this.activity = activity;
        this.client = client;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.debt_list_item, parent, false);
        }

        final Debt debt = getItem(position);
        // A null paid amount counts as 0, so a debt with a total of 1000 and nothing paid shows
        // 1000 remaining, and with 300 paid it shows 700.
        float payed = debt.getPayed_amount() == null ? 0 : debt.getPayed_amount();

        ((TextView) convertView.findViewById(R.id.client_debt_bill_number)).setText(String.format("Factura N° %s", debt.getBill_number()));
        ((TextView) convertView.findViewById(R.id.client_debt_bill_emitted_at)).setText(String.format("Emitida: %s", debt.getEmitted_at()));
        ((TextView) convertView.findViewById(R.id.client_debt_bill_due_date)).setText(String.format("Vence: %s", debt.getDue_date()));
        ((CurrencyValueView) convertView.findViewById(R.id.client_debt_bill_total_amount)).setValue(debt.getTotal_amount());
        ((CurrencyValueView) convertView.findViewById(R.id.client_debt_bill_payed_amount)).setValue(payed);
        ((CurrencyValueView) convertView.findViewById(R.id.client_debt_bill_debt_amount)).setValue(debt.getTotal_amount() - payed);
        // Both flags are set on each bind, so a recycled row drops the flags of its former debt.
        convertView.findViewById(R.id.client_debt_has_pending_payments).setVisibility(debt.getHas_pending_payments() ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.client_debt_has_rejected_payments).setVisibility(debt.getHas_rejected_payments() ? View.VISIBLE : View.GONE);

        View pay = convertView.findViewById(R.id.pay_button);
        // The pay button is shown only to a session user allowed to receive payments, checked on
        // every bind.
        pay.setVisibility(SessionHelper.getSessionUser().getCan_receive_payments() ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, so a recycled row pays the debt it now shows.
        pay.setOnClickListener(v -> activity.startActivity(PaymentCreateActivity.getIntent(activity, client, debt)));

        return convertView;
    }
}
