/*
 * Adds view wiring to ClientRequestsFragment: it keeps the inflated root, looks views up in it,
 * injects the dao and connects the clicks. During onCreate it installs its own notifier, so init_
 * registers this fragment as a listener and fetches the dao. onViewCreated then fires that
 * notifier, which calls onViewChanged to bind requestsLV, the title and the add button, and
 * finally calls initViews. onDestroyView drops every view reference so the old view hierarchy is
 * not held.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.ws.ClientRequestsWSReader;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientRequestsFragment_ extends ClientRequestsFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle bundle) {
        // The previous notifier is saved and put back afterwards, so the swap lasts only for init_
        // and the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each lookup before attaching a listener.
        return this.contentView_ == null?null:this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence, and the layout is inflated only when the
        // parent returns null.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.client_requests_fragment, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.requestsLV = null;
        this.requestListAmountTitleTV = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The dao is set here, before onCreate finishes, because initViews calls dao.getSession
        // once the view exists.
        this.dao = AVDao_.getInstance_(this.getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ClientRequestsFragment_.FragmentBuilder_ builder() {
        return new ClientRequestsFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        this.requestsLV = (ListView)hasViews.internalFindViewById(R.id.requests_list_view);
        this.requestListAmountTitleTV = (TextView)hasViews.internalFindViewById(R.id.request_list_amount_title);
        // The button is kept only as a local, because its one use is the click that opens a new
        // request for the loaded client.
        View view_client_requests_add_new_fab = hasViews.internalFindViewById(R.id.client_requests_add_new_fab);
        if(view_client_requests_add_new_fab != null) {
            view_client_requests_add_new_fab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ClientRequestsFragment_.this.startNewRequest();
                }
            });
        }

        if(this.requestsLV != null) {
            this.requestsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked Request is taken from the adapter by position, so it follows the
                    // order that updateRequests built.
                    ClientRequestsFragment_.this.onRequestSelected((Request)parent.getAdapter().getItem(position));
                }
            });
        }

        // Runs last so that requestsLV and the title view are already assigned when initViews uses
        // them.
        this.initViews();
    }

    @Subscribe
    public void newRequests(ClientRequestsWSReader wsReader) {
        super.newRequests(wsReader);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ClientRequestsFragment_.FragmentBuilder_, ClientRequestsFragment> {
        public FragmentBuilder_() {
        }

        /**
         * Copies the arguments the builder collected, so callers must put "clientId" there for
         * initViews to find it.
         */
        public ClientRequestsFragment build() {
            ClientRequestsFragment_ fragment_ = new ClientRequestsFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
