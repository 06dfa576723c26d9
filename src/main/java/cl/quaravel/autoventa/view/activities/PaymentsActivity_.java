/*
 * Extends PaymentsActivity to give it a dao, bind the payments list and the add button, and route
 * their clicks and the home menu item to the parent's methods. onCreate makes this instance's
 * notifier current while init_ and the parent's onCreate run, so this activity registers on its
 * own notifier. Then setContentView inflates the layout, and each setContentView overload fires
 * onViewChanged, which binds views, attaches listeners and finally calls initViews. So initViews
 * runs only after dao is set and the layout exists.
 */
package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentsActivity_
    extends PaymentsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped only while init_ and super.onCreate run, then
        // restored, so later registrations go to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_payments);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type fixes T, so a view of another class fails with
        // ClassCastException at the assignment, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so dao is already set when the parent's onCreate and
        // initViews run.
        dao = AVDao_.getInstance_(this);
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
        paymentsLV = ((ListView) hasViews.internalFindViewById(R.id.payments_list_view));
        // A layout without this id leaves paymentsLV null and attaches no listener, but initViews
        // is still called.
        if (paymentsLV!= null) {
            paymentsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PaymentsActivity_.this.printPayment(position);
                }

            }
            );
        }
        View view_ = hasViews.internalFindViewById(R.id.fab);
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaymentsActivity_.this.newPaymentGroup();
                }

            }
            );
        }
        // Runs after every binding, so calling setContentView again rebinds the fields and runs
        // initViews again.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is always reported as handled; any other item returns whatever the parent reports.
        boolean handled2 = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.exit();
                break;
            default:
                handled2 = super.onOptionsItemSelected(item);
                break;
        }
        return handled2;
    }

}
