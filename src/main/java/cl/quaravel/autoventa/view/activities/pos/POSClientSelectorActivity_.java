/*
 * Connects POSClientSelectorActivity to its layout: onCreate sets the content view, and the
 * view-change notice binds the client list, hands a tapped client to onClientSelected and runs
 * initViews. Home calls exit.
 */
package cl.quaravel.autoventa.view.activities.pos;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Client;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view binding and click wiring around POSClientSelectorActivity. It is both the source the
 * views are looked up in and the listener that is told when the content view changes.
 */
public final class POSClientSelectorActivity_ extends POSClientSelectorActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each setContentView overload fires this notifier for this instance. Only listeners
     * registered while it was the current notifier during onCreate receive it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this instance's notifier current lets init_ register this activity on it.
        // Restoring the previous notifier after super.onCreate keeps any later registrations off
        // it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, yet onViewChanged still runs, because
        // every setContentView overload notifies onViewChangedNotifier_ directly. So clientsLV is
        // bound and initViews runs only once the layout exists.
        setContentView(R.layout.activity_request_client_selector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
        // caller's cast, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Super runs first so the new views exist before the listeners look them up.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no view with this id, clientsLV is null and no click handler is
        // attached. initViews still runs.
        clientsLV = ((ListView) hasViews.internalFindViewById(R.id.request_client_selector_clients_list_view));
        if (clientsLV!= null) {
            clientsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter item at the tapped position is cast to Client, so the list's
                    // adapter must hold Client objects.
                    POSClientSelectorActivity_.this.onClientSelected(((Client) parent.getAdapter().getItem(position)));
                }
            });
        }
        // This runs on every content-view change, so setting a new layout binds the list again and
        // runs initViews again.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home/up button closes the selector through exit. Other items fall
        // through to the parent's handling.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
