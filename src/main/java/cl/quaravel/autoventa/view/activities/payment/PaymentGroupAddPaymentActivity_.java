/*
 * Adds view binding, extra injection, menu handling and launch helpers to the payment-group
 * screen. onCreate swaps in its own notifier, registers itself as listener, obtains the dao and
 * reads groupId, runs the superclass onCreate, restores the previous notifier and then sets the
 * layout. Setting the layout fires the notifier, so onViewChanged binds every widget, attaches the
 * two list click handlers and finally calls init, all while onCreate is still running.
 * IntentBuilder_ builds the launching Intent with groupId under the key that injectExtras_ reads.
 */
package cl.quaravel.autoventa.view.activities.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Debt;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;
import cl.quaravel.autoventa.ws.payment.PaymentGroupWSWriter;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentGroupAddPaymentActivity_
    extends PaymentGroupAddPaymentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Must equal the literal used by IntentBuilder_.groupId and the base class GROUP_ID, since
     * PaymentGroupCreateActivity launches this screen with the latter.
     */
    public static final String GROUP_ID_EXTRA = "groupId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the notification still reaches this activity
        // because setContentView fires the instance's own notifier, which holds the listener
        // registered in init_.
        setContentView(R.layout.activity_payment_group_add_payment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * dao and groupId are assigned here because init reads both when the layout is set.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Every setContentView overload notifies, so replacing the layout binds the fields again and
     * runs init again.
     */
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

    public static PaymentGroupAddPaymentActivity_.IntentBuilder_ intent(Context context) {
        return new PaymentGroupAddPaymentActivity_.IntentBuilder_(context);
    }

    public static PaymentGroupAddPaymentActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PaymentGroupAddPaymentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        clientNameTV = ((TextView) hasViews.internalFindViewById(R.id.payment_create_client_name));
        documentInfoTV = ((TextView) hasViews.internalFindViewById(R.id.document_info));
        documentInfoWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.document_info_wrapper));
        groupInfoWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.group_info_wrapper));
        debtsListHeaders = ((LinearLayout) hasViews.internalFindViewById(R.id.debts_list_header));
        clientRutTV = ((TextView) hasViews.internalFindViewById(R.id.payment_create_client_rut));
        amountCV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.group_amount));
        paymentsAmount = ((CurrencyValueView) hasViews.internalFindViewById(R.id.payments_amount_total));
        debtsLV = ((ListView) hasViews.internalFindViewById(R.id.debts_list_view));
        paymentsWrapperLL = ((LinearLayout) hasViews.internalFindViewById(R.id.payments_wrapper));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        paymentsLV = ((ListView) hasViews.internalFindViewById(R.id.payments_list_view));
        // The null checks let a layout without one of the lists skip its click handler instead of
        // failing.
        if (debtsLV!= null) {
            debtsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped Debt is taken from the adapter, so positions follow the list as
                    // last rebuilt by updateDebts.
                    PaymentGroupAddPaymentActivity_.this.debtClicked(((Debt) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        if (paymentsLV!= null) {
            paymentsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tapped payment is removed at once, with no confirmation step.
                    PaymentGroupAddPaymentActivity_.this.paymentClicked(((Payment) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // init runs last so that all widget fields are bound before it fills them.
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the send action that onOptionsItemSelected handles.
        this.getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes to back(), which asks whether to delete the group; the send action runs
        // validation and the upload.
        switch (item.getItemId()) {
            case android.R.id.home:
                back();
                return true;
            case R.id.action_send:
                sendPaymentGroup();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves groupId unchanged when there are no extras or no groupId key.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(GROUP_ID_EXTRA)) {
                groupId = ((Long) extras_.getSerializable(GROUP_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Declared again with the annotation so the subscriber method sits on this concrete class,
     * which is the object onResume registers with the bus.
     */
    @Override
    @Subscribe
    public void paymentGroupUploaded(PaymentGroupWSWriter paymentWSWriter) {
        super.paymentGroupUploaded(paymentWSWriter);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PaymentGroupAddPaymentActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PaymentGroupAddPaymentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PaymentGroupAddPaymentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is used first, then an Activity context with the stored options; any
            // other context starts without a result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the id under "groupId", the key injectExtras_ reads back.
         */
        public PaymentGroupAddPaymentActivity_.IntentBuilder_ groupId(Long groupId) {
            return super.extra("groupId", groupId);
        }

    }

}
