/*
 * Lists a client's product replacements. initViews reads the client id from the arguments and
 * loads the client through the dao session. It then attaches the adapter to a backing list and
 * refills that list whenever the shared activity-scoped ClientViewModel emits replacements.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ProductReplacement;
import cl.quaravel.autoventa.view.adapters.ProductReplacementListAdapter;
import cl.quaravel.autoventa.view.viewmodels.ClientViewModel;

import java.util.ArrayList;
import java.util.List;

public class ClientReplacementsFragment extends Fragment {

  public ListView replacementsLV;

  AVDao dao;

  DaoSession ds;
  private ArrayList<ProductReplacement> replacementsArrayList = new ArrayList<>();

  private ProductReplacementListAdapter adapter;

  private Client client;

  ClientViewModel model;

  /**
   * Returns the subclass so the views are bound and dao is injected before initViews runs. The id
   * is stored under "clientId", the key initViews reads.
   */
  public static ClientReplacementsFragment_ getInstance(long clientId) {
    Bundle bundle = new Bundle();
    bundle.putLong("clientId", clientId);

    ClientReplacementsFragment_ fragment = new ClientReplacementsFragment_();
    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * Needs dao injected and arguments set; otherwise getSession or getArguments fails with
   * NullPointerException.
   */
  public void initViews() {
    ds = dao.getSession();

    //get client id from arguments
    long clientId = getArguments().getLong("clientId");

    //load client from database
    client = ds.getClientDao().load(clientId);

    //set adapter for Replacements list view
    adapter = new ProductReplacementListAdapter(getActivity(), replacementsArrayList);

    replacementsLV.setAdapter(adapter);

    model = ViewModelProviders.of(getActivity()).get(ClientViewModel.class);

    model.getReplacements().observe(getViewLifecycleOwner(), new Observer<List<ProductReplacement>>() {
      @Override
      public void onChanged(List<ProductReplacement> productReplacements) {
        // Cleared and refilled in place because the adapter holds this same list.
        replacementsArrayList.clear();
        replacementsArrayList.addAll(productReplacements);
        adapter.notifyDataSetChanged();
      }
    });


  }

}
