/*
 * Adds view handling to ClientsMapFragment without binding any view fields: it keeps the inflated
 * root for lookups and calls initViews once the view is created. onCreate installs this instance's
 * notifier for a short time so that init_ registers the fragment, then restores the previous
 * notifier. onViewCreated fires that notifier, which reaches onViewChanged.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientsMapFragment_ extends ClientsMapFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ClientsMapFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Restoring the prior notifier after onCreate keeps later registrations from landing on
        // this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null?null:this.contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the parent if there is one, and inflates fragment_clients_map only when
        // the parent returns none.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_clients_map, container, false);
        }

        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null until a new view is created.
        this.contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ClientsMapFragment_.FragmentBuilder_ builder() {
        return new ClientsMapFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // This is the only hook. It runs on every onViewCreated, so initViews runs again each time
        // the view is recreated.
        this.initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ClientsMapFragment_.FragmentBuilder_, ClientsMapFragment> {
        public FragmentBuilder_() {
        }

        public ClientsMapFragment build() {
            ClientsMapFragment_ fragment_ = new ClientsMapFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
