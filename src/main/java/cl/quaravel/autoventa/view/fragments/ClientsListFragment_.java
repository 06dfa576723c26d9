/*
 * Adds view wiring to ClientsListFragment: it keeps the inflated root, binds clientsLV, routes row
 * clicks to onClientSelected and then calls initViews. onCreate swaps in this instance's notifier
 * so that init_ registers the fragment as its listener, and onViewCreated fires that notifier once
 * the view exists. onDestroyView clears the root and the list reference, so lookups return null
 * and the list field goes back to null.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Client;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientsListFragment_ extends ClientsListFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ClientsListFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Saving and restoring the prior notifier limits the registration to this fragment's
        // creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, so each binding below is guarded.
        return this.contentView_ == null?null:this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment_clients_list layout is inflated only when the parent supplied no view of
        // its own.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_clients_list, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.clientsLV = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ClientsListFragment_.FragmentBuilder_ builder() {
        return new ClientsListFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        this.clientsLV = (ListView)hasViews.internalFindViewById(R.id.clients_list_view);
        if(this.clientsLV != null) {
            this.clientsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is cast to Client, so the list's adapter must hold a Client at
                    // every position.
                    ClientsListFragment_.this.onClientSelected((Client)parent.getAdapter().getItem(position));
                }
            });
        }

        // Called after the listener is set, so initViews sees a bound clientsLV.
        this.initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ClientsListFragment_.FragmentBuilder_, ClientsListFragment> {
        public FragmentBuilder_() {
        }

        public ClientsListFragment build() {
            // The arguments gathered by the builder become this fragment's arguments bundle.
            ClientsListFragment_ fragment_ = new ClientsListFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
