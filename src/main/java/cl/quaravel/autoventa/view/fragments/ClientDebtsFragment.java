/*
 * Shows a client's debts as a list, with their total. The client is loaded by the id passed in the
 * fragment arguments. updateDebts rebuilds the list and the total from that client whenever the
 * view model's debts change, the fragment resumes, or a DebtWSReader event arrives on the bus.
 * initViews must run once the views are bound and dao is set, which the ClientDebtsFragment_
 * subclass arranges. The view model's show-debts flag switches between the progress bar and the
 * content.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.view.adapters.DebtListAdapter;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;
import cl.quaravel.autoventa.view.viewmodels.ClientViewModel;
import cl.quaravel.autoventa.ws.DebtWSReader;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ClientDebtsFragment extends Fragment {

    public CurrencyValueView totalDebtTV;

    public ListView debtsLV;

    public ProgressBar progressBar;

    public LinearLayout contentWrapperLL;


    AVDao dao;

    DaoSession ds;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private ArrayList<Debt> debtArrayList = new ArrayList<>();

    private DebtListAdapter adapter;

    private Client client;

    ClientViewModel model;

    /**
     * Returns the subclass, since only it binds the views and injects dao before initViews.
     */
    public static ClientDebtsFragment_ getInstance(long clientId) {
        Bundle bundle = new Bundle();
        bundle.putLong("clientId", clientId);

        ClientDebtsFragment_ fragment = new ClientDebtsFragment_();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onResume() {

        super.onResume();
        // Registered only while resumed, so bus events never reach a paused fragment; the refresh
        // then picks up changes missed while paused.
        BusFactory.getBus().register(this);

        updateDebts();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusFactory.getBus().unregister(this);
    }

    public void initViews() {
        ds = dao.getSession();


        //get client id from arguments
        long clientId = getArguments().getLong("clientId");


        //load client from database
        client = ds.getClientDao().load(clientId);


        //set adapter for Debts list view
        adapter = new DebtListAdapter(getActivity(), debtArrayList, client);
        debtsLV.setAdapter(adapter);


        model = ViewModelProviders.of(getActivity()).get(ClientViewModel.class);

        // The emitted list is ignored, and the debts are re-read from the client instead.
        model.getDebts().observe(getViewLifecycleOwner(), new Observer<List<Debt>>() {
            @Override
            public void onChanged(List<Debt> debts) {

                updateDebts();
            }
        });


        model.getShowDebts().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ready) {
                // Unboxes the Boolean, so a null value posted to getShowDebts throws
                // NullPointerException.
                if (ready) {

                    progressBar.setVisibility(View.GONE);
                    contentWrapperLL.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    contentWrapperLL.setVisibility(View.GONE);
                }
            }
        });


        updateDebts();
    }

    private void updateDebts() {

        debtArrayList.clear();
        // Requires initViews to have run, since client and adapter are set there.
        List<Debt> debts = client.getDebts();
        float totalDebt = Debt.calculateTotalDebt(debts);

        debtArrayList.addAll(debts);

        // totalDebtTV is null after onDestroyView, so the total is only written while a view
        // exists.
        if (totalDebtTV != null) {
            totalDebtTV.setValue(totalDebt);
        }

        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void debtsUpdated(DebtWSReader debtWSReader) {

        updateDebts();

    }


}
