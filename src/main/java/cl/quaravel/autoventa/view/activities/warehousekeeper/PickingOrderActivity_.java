/*
 * Connects PickingOrderActivity to its layout: onCreate reads the pickingOrderId extra and sets
 * the content view, and the view-change notice wires the two method buttons (by sales note, by
 * whole order) and then runs initViews. Home calls exit.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cl.quaravel.autoventa.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Only this subclass reads the pickingOrderId extra and wires the buttons, so intents must target
 * it rather than PickingOrderActivity.
 */
public final class PickingOrderActivity_ extends PickingOrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This is the same key PickingOrderActivity uses when it starts the next screens, so the id
     * moves along under one name.
     */
    public static final String PICKING_ORDER_ID_EXTRA = "pickingOrderId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ registers with whichever notifier is current, so
        // this instance's notifier is swapped in for init_ and super.onCreate, and the previous
        // one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after super.onCreate, and the override below then fires onViewChanged, so the
        // buttons get wired and initViews, which uses the support action bar, runs once the layout
        // exists.
        setContentView(R.layout.activity_picking_order_method_selection);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so any replacement of the content rewires the
        // buttons and runs initViews again.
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
        View view_method_sales_note = hasViews.internalFindViewById(R.id.method_sales_note);
        View view_method_picking_order = hasViews.internalFindViewById(R.id.method_picking_order);
        // A layout lacking either button is skipped rather than failing.
        if (view_method_sales_note!= null) {
            view_method_sales_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickingOrderActivity_.this.pickBySalesNote();
                }
            });
        }
        if (view_method_picking_order!= null) {
            view_method_picking_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickingOrderActivity_.this.pickWholeOrder();
                }
            });
        }
        // This runs last, after both buttons are wired.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow that initViews enables, and it finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras or without the key, pickingOrderId keeps its current value, which is null
        // on first creation, and the next screens then receive null.
        if (extras_!= null) {
            if (extras_.containsKey(PICKING_ORDER_ID_EXTRA)) {
                pickingOrderId = ((Long) extras_.getSerializable(PICKING_ORDER_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again lets a replacement intent update the id, but one lacking the
        // key leaves the old id in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
