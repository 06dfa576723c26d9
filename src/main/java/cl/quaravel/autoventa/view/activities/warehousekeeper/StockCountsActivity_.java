/*
 * Connects StockCountsActivity to its layout: onCreate injects dao and sets the content view, and
 * the view-change notice binds the list, wires the add button (new count), a row tap (open the
 * count) and a long press (delete it), and then runs initViews. Home calls exit.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.StockCount;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Only this subclass injects dao and wires the list, so intents must start it rather than
 * StockCountsActivity.
 */
public final class StockCountsActivity_ extends StockCountsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes init_ register this instance's listener, and the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override notifies after setting the layout, which leads to onViewChanged and then
        // initViews.
        setContentView(R.layout.activity_stock_counts);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // dao is set before super.onCreate runs and before any initViews call.
        dao = AVDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so replaced content is bound again and initViews
        // runs again.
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
        // countsLV stays null when the layout lacks the list; then no row listeners are set, yet
        // initViews still runs.
        countsLV = ((ListView) hasViews.internalFindViewById(R.id.counts_list_view));
        View view_fab = hasViews.internalFindViewById(R.id.fab);
        if (view_fab!= null) {
            view_fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StockCountsActivity_.this.createNewStockCount();
                }
            });
        }
        if (countsLV!= null) {
            countsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's StockCount comes from the list's adapter by position.
                    countClicked(((StockCount) parent.getAdapter().getItem(position)));
                }
            });
            countsLV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    deleteCount(((StockCount) parent.getAdapter().getItem(position)));
                    // Returning true consumes the long press, so the row tap does not also open
                    // the count being deleted.
                    return true;
                }
            });
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        // The home arrow goes to exit, and other items fall through to the default handling.
        if (itemId_ == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
