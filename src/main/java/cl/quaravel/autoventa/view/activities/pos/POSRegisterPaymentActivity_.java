/*
 * Connects POSRegisterPaymentActivity to its layout and menu: onCreate reads the order amount
 * extra and sets the content view, and the view-change notice binds the payment fields and runs
 * initViews. The done action calls register and home calls exit.
 */
package cl.quaravel.autoventa.view.activities.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cl.quaravel.autoventa.R;

import java.math.BigDecimal;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds extra injection plus view and menu wiring around POSRegisterPaymentActivity. It supplies
 * views by id and listens to its own notifier.
 */
public final class POSRegisterPaymentActivity_ extends POSRegisterPaymentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each setContentView overload fires this notifier for this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and super.onCreate run, so this activity
        // registers on it and later registrations do not. init_ also reads requestAmount here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the extras are read, so initViews already has requestAmount when
        // it formats the total.
        setContentView(R.layout.activity_posregister_payment);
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
        typeSP = ((Spinner) hasViews.internalFindViewById(R.id.pos_register_payment_type));
        amountET = ((EditText) hasViews.internalFindViewById(R.id.pos_register_payment_amount));
        requestAmountTV = ((TextView) hasViews.internalFindViewById(R.id.pos_register_payment_request_amount));
        changeTV = ((TextView) hasViews.internalFindViewById(R.id.pos_register_payment_change));
        changeWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.pos_register_payment_change_wrapper));
        // initViews is called only after all five fields are assigned, because initViews and
        // updateChange use every one of them.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the done action; a click on it runs register.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            exit();
            return true;
        }
        // The done item counts as handled even when register returns early because no payment type
        // exists.
        if (itemId_ == R.id.action_done) {
            register();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // The caller must put a BigDecimal under this key, because the serialized value is
            // cast back to BigDecimal.
            if (extras_.containsKey(POS_REQUEST_AMOUNT)) {
                requestAmount = ((BigDecimal) extras_.getSerializable(POS_REQUEST_AMOUNT));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads the amount but does not redraw the views.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
