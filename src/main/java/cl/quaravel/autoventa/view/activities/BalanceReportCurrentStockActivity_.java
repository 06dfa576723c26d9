/*
 * Subclass that wires the views and menu of BalanceReportCurrentStockActivity. onCreate registers
 * the activity with its own OnViewChangedNotifier and then sets the layout. Each setContentView
 * overload fires that notifier, whose callback onViewChanged finds reportLV and calls initViews.
 * The print item and home are routed to print() and exit().
 */
package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cl.quaravel.autoventa.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceReportCurrentStockActivity_
    extends BalanceReportCurrentStockActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is current only around init_ and super.onCreate, so the
        // registration in init_ lands on it. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so the list view and the report request
        // exist only from here on.
        setContentView(R.layout.activity_balance_report);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload ends in onViewChanged, so replacing the content runs
        // initViews again and resends the request.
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
        // reportLV must be assigned before initViews, which sets the adapter on it.
        reportLV = ((ListView) hasViews.internalFindViewById(R.id.balance_report_list_view));
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_print, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        // Returning true marks the item as handled. Any other item goes to the parent.
        if (itemId_ == R.id.action_print) {
            print();
            return true;
        }
        if (itemId_ == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
