/*
 * Connects POSActivity to its layout and menu: onCreate reads the clientId extra, lets the base
 * onCreate build the receiver and sets the content view; the view-change notice binds the line
 * list, the total and the progress bar and then runs initViews. The menu maps send, clear,
 * product search, price list and last order to their actions, and home to exit.
 */
package cl.quaravel.autoventa.view.activities.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.ws.pos.RequestWSWriter;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Must be started through this class rather than POSActivity, because the extra injection, view
 * binding and menu handling happen only here.
 */
public final class POSActivity_ extends POSActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * POSClientSelectorActivity puts a long under this same key, and getSerializable returns it
     * boxed as a Long.
     */
    public static final String CLIENT_ID_EXTRA = "clientId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so clientId is already injected when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Through the override below, this call triggers onViewChanged and so initViews, after
        // both the base onCreate and the extra injection.
        setContentView(R.layout.activity_pos);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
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
        linesLV = ((ListView) hasViews.internalFindViewById(R.id.lines_LV));
        requestTotalAmountTV = ((TextView) hasViews.internalFindViewById(R.id.pos_request_total_amount));
        progress = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pos, menu);
        // Inflates the POS menu first, then lets the superclass return whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised item is consumed by returning true. Any other id falls through to the
        // superclass.
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            exit();
            return true;
        }
        if (itemId_ == R.id.action_send) {
            sendRequest();
            return true;
        }
        if (itemId_ == R.id.action_search) {
            searchProduct();
            return true;
        }
        if (itemId_ == R.id.pos_clear) {
            clearRequest();
            return true;
        }
        if (itemId_ == R.id.pos_price_list) {
            showRequestPriceList();
            return true;
        }
        if (itemId_ == R.id.pos_last_request) {
            showLAstRequest();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no clientId key, the current clientId is left as it is.
        if (extras_!= null) {
            if (extras_.containsKey(CLIENT_ID_EXTRA)) {
                clientId = ((Long) extras_.getSerializable(CLIENT_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only clientId is read again from the new intent; initViews is not run again, so the
        // views keep whatever they showed.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    @Subscribe
    public void onRequestUploaded(RequestWSWriter writer) {
        super.onRequestUploaded(writer);
    }

}
