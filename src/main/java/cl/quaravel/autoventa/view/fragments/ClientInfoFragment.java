/*
 * Shows a client's details, credit status and dispatch addresses. initViews sets the federal id
 * label and an empty address adapter, then observes the shared activity-scoped ClientViewModel.
 * Each client emitted fills the text and currency views and the blocked banner, and each address
 * list replaces the adapter's content. The ClientInfoFragment_ subclass binds the views and calls
 * initViews, which is why getInstance returns that type.
 */
package cl.quaravel.autoventa.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.view.adapters.DispatchAddressAdapter;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;
import cl.quaravel.autoventa.view.viewmodels.ClientViewModel;

import java.util.ArrayList;
import java.util.List;

public class ClientInfoFragment extends Fragment {

    public TextView nameTV;

    public TextView rutTV;

    public TextView federalIdLabel;

    public TextView phoneTV;

    public TextView priceListNameTV;

    public TextView legalNameTV;

    public TextView clientActivityTV;

    public TextView paymentConditionTV;

    public TextView clientEmailTV;

    ListView addressesLV;

    TextView clientBlockedAlertView;

    TextView clientContactName;

    TextView clientSalesChannel;

    TextView clientDefaultSalesDoc;

    TextView clientDefaultCreditPeriod;

    TextView clientComment;

    CurrencyValueView availableCreditCV;

    CurrencyValueView maxCreditCV;

    DispatchAddressAdapter adapter;

    ClientViewModel model;

    public static ClientInfoFragment_ getInstance() {
        return new ClientInfoFragment_();
    }

    /**
     * Requires the view fields to be bound already. The observers are tied to the view lifecycle,
     * so they stop receiving updates once the view is destroyed.
     */
    public void initViews() {

        //set label according to translations
        federalIdLabel.setText(Utils.translate(getActivity(), "federalId"));


        //set adapter for Addresses list view
        adapter = new DispatchAddressAdapter(getActivity(), new ArrayList<DispatchAddress>());
        addressesLV.setAdapter(adapter);

        //get client from viewModel
        model = ViewModelProviders.of(getActivity()).get(ClientViewModel.class);
        model.getClient().observe(getViewLifecycleOwner(), new Observer<Client>() {
            @Override
            public void onChanged(Client client) {

                //skip updates if the view fields have been cleared
                if (nameTV == null) return;

                nameTV.setText(client.getName());
                legalNameTV.setText(client.getLegal_name());
                rutTV.setText(client.getRut());

                clientActivityTV.setText(client.getActivity());
                clientContactName.setText(client.getContact_name());
                clientDefaultSalesDoc.setText(client.getDefault_sales_documentDisplay());
                // A null credit period gets a fixed placeholder text instead of being left blank.
                if (client.getDefault_credit_period() != null) {
                    clientDefaultCreditPeriod.setText(String.valueOf(client.getDefault_credit_period()));
                } else {
                    clientDefaultCreditPeriod.setText("Sin información");
                }

                // When comment, channel or max credit is null, the earlier text or value stays in
                // place, so a later client without one keeps the previous client's value.
                if (client.getComment() != null) {
                    clientComment.setText(client.getComment());
                }

                if (client.getChannel() != null) {
                    clientSalesChannel.setText(client.getChannel().getName());
                }

                // Assumes getApplicablePriceList returns non-null; a null here throws
                // NullPointerException.
                priceListNameTV.setText(client.getApplicablePriceList().getName());
                availableCreditCV.setValue(client.getAvailable_credit());
                if (client.getMax_credit() != null) {
                    maxCreditCV.setValue(client.getMax_credit());
                }
                // A null payment condition shows a fixed fallback label; otherwise the condition's
                // name is shown.
                paymentConditionTV.setText(client.getPayment_condition() != null ? client.getPayment_condition().getName() : "No definida");

                // Banner precedence works in order. A blocked client shows the banner with its
                // layout text and color. Otherwise a credit waiver turns it green with "SIN
                // BLOQUEO". Otherwise negative available credit turns it yellow, but only if the
                // session user restricts requests by credit. No branch hides the banner again.
                if (client.getBlocked()) {
                    clientBlockedAlertView.setVisibility(View.VISIBLE);
                } else {

                    if (client.getCredit_waiver() != null && client.getCredit_waiver()) {
                        clientBlockedAlertView.setVisibility(View.VISIBLE);
                        clientBlockedAlertView.setText("SIN BLOQUEO");
                        clientBlockedAlertView.setBackgroundColor(getResources().getColor(R.color.green));
                    } else if (Float.compare(client.getAvailable_credit(), 0.0f) < 0 && SessionHelper.getSessionUser().getRestrict_requests_by_credit()) {
                        clientBlockedAlertView.setVisibility(View.VISIBLE);
                        clientBlockedAlertView.setText("BLOQUEADO CREDITO");
                        clientBlockedAlertView.setBackgroundColor(getResources().getColor(R.color.yellow));
                    }
                }


                // Phone and email must both be non-null and non-empty to be shown and made
                // clickable; otherwise the view keeps its previous text and listener.
                if (client.getPhone() != null && !client.getPhone().isEmpty()) {
                    phoneTV.setText(client.getPhone());
                    phoneTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reads the phone from the client captured when the listener
                            // was set, not from the text view.
                            Uri number = Uri.parse(String.format("tel:%s", client.getPhone()));
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                            startActivity(callIntent);
                        }
                    });
                }

                if (client.getEmail() != null && !client.getEmail().isEmpty()) {
                    clientEmailTV.setText(client.getEmail());
                    clientEmailTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri number = Uri.parse(String.format("mailto:%s", client.getEmail()));
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, number);
                            startActivity(emailIntent);
                        }
                    });
                }

            }
        });

        // Replaces all addresses on each emission; the adapter starts with an empty list in
        // initViews.
        model.getAddresses().observe(getViewLifecycleOwner(), new Observer<List<DispatchAddress>>() {
            @Override
            public void onChanged(List<DispatchAddress> dispatchAddresses) {
                adapter.clear();
                adapter.addAll(dispatchAddresses);
                adapter.notifyDataSetChanged();
            }
        });


    }


}
