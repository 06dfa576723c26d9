/*
 * Connects POSEditQuantityActivity to its layout: onCreate reads the line id extra and sets the
 * content view, and the view-change notice binds the product, unit and quantity fields, wires the
 * accept, cancel and delete buttons and then runs initViews.
 */
package cl.quaravel.autoventa.view.activities.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cl.quaravel.autoventa.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds extra injection, view binding and button wiring around POSEditQuantityActivity. It is both
 * the source the views are looked up in and the listener of its own notifier.
 */
public final class POSEditQuantityActivity_ extends POSEditQuantityActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each setContentView overload fires this notifier. Only listeners registered while it was
     * current during onCreate receive it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier lets init_ register this activity on it, and restoring the
        // previous one afterwards keeps later registrations off it. init_ also reads requestLineId
        // from the extras at this point, before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so initViews, reached through onViewChanged, already has
        // requestLineId when it loads the line.
        setContentView(R.layout.activity_posedit_quantity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before any view exists, so the id is ready when initViews loads the
        // line.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Super runs first so findViewById can see the new views when the listeners run.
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
        productNameTV = ((TextView) hasViews.internalFindViewById(R.id.pos_edit_q_product_name));
        umTV = ((TextView) hasViews.internalFindViewById(R.id.pos_edit_q_um));
        quantityET = ((EditText) hasViews.internalFindViewById(R.id.pos_edit_q_quantity));
        // The three buttons are looked up as plain Views. Each one is wired only if the layout
        // contains it.
        View view_accept_dialog = hasViews.internalFindViewById(R.id.accept_dialog);
        View view_cancel_dialog = hasViews.internalFindViewById(R.id.cancel_dialog);
        View view_delete_dialog = hasViews.internalFindViewById(R.id.delete_dialog);
        if (view_accept_dialog!= null) {
            view_accept_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    POSEditQuantityActivity_.this.accept();
                }
            });
        }
        if (view_cancel_dialog!= null) {
            view_cancel_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    POSEditQuantityActivity_.this.cancel();
                }
            });
        }
        if (view_delete_dialog!= null) {
            view_delete_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    POSEditQuantityActivity_.this.delete();
                }
            });
        }
        // This runs after the product, unit and quantity fields are assigned, because initViews
        // fills all three.
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no line-id key, requestLineId keeps its current value, which is null
        // on first creation.
        if (extras_!= null) {
            if (extras_.containsKey(REQUEST_LINE_ID)) {
                // The caller must put a Long under this key, because the serialized value is cast
                // back to Long.
                requestLineId = ((Long) extras_.getSerializable(REQUEST_LINE_ID));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent only re-reads the line id. The views are refreshed only when the
        // content view changes.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
