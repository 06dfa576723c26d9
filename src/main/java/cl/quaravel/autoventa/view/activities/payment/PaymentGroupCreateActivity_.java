/*
 * Binds the payment-group creation screen's widgets, its dao and the client id from the launch
 * intent onto PaymentGroupCreateActivity, then hands control to that class's init(). In onCreate
 * the dao and extras are set before the parent's onCreate runs. The layout is set after that, and
 * setting it fires notifyViewChanged, which runs onViewChanged. onViewChanged looks up each view,
 * wires the floating button to savePaymentGroup and calls init() last. IntentBuilder_ starts the
 * screen from a Context or a Fragment and carries the client id as an extra.
 */
package cl.quaravel.autoventa.view.activities.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentGroupCreateActivity_ extends cl.quaravel.autoventa.view.activities.payment.PaymentGroupCreateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the client id extra; injectExtras_ and IntentBuilder_.clientId use the same
     * "clientId" literal.
     */
    public static final String CLIENT_ID_EXTRA = "clientId";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current so the listener registered in init_ attaches to it; the
        // previous notifier is restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so views are bound and init() runs only
        // after dao and clientId are in place.
        setContentView(R.layout.activity_payment_group_create);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The dao is assigned before the parent's onCreate, so it is already available there and
        // in init().
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies listeners only after the layout is attached, so
        // the view lookups in onViewChanged can find the widgets.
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

    public static PaymentGroupCreateActivity_.IntentBuilder_ intent(Context context) {
        return new PaymentGroupCreateActivity_.IntentBuilder_(context);
    }

    public static PaymentGroupCreateActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PaymentGroupCreateActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout gives that id that widget type; a different type throws
        // ClassCastException.
        amountET = ((EditText) hasViews.internalFindViewById(R.id.amount));
        commentET = ((EditText) hasViews.internalFindViewById(R.id.comment));
        checkNumberET = ((EditText) hasViews.internalFindViewById(R.id.check_number));
        checkBankSP = ((Spinner) hasViews.internalFindViewById(R.id.check_bank));
        checkDateET = ((EditText) hasViews.internalFindViewById(R.id.check_date));
        typeSpinner = ((Spinner) hasViews.internalFindViewById(R.id.type_spinner));
        checkOnlyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.check_only));
        clientNameTV = ((TextView) hasViews.internalFindViewById(R.id.payment_create_client_name));
        clientRutTV = ((TextView) hasViews.internalFindViewById(R.id.payment_create_client_rut));
        // The floating button is optional; if the layout lacks it, no click handler is set.
        View view_ = hasViews.internalFindViewById(R.id.fab);
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PaymentGroupCreateActivity_.this.savePaymentGroup();
                }

            }
            );
        }
        // init() is called only after every view field above has been assigned.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        // The up/home button calls back() and consumes the event; any other item goes to the
        // parent.
        if (itemId_ == android.R.id.home) {
            back();
            return true;
        }
        if (itemId_ == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // If the intent has no extras or no "clientId" key, clientId keeps whatever value it
        // already had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("clientId")) {
                clientId = ((Long) extras_.getSerializable("clientId"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Injection runs again so clientId follows a replacement intent.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PaymentGroupCreateActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PaymentGroupCreateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context for the intent, and the fragment is kept so a
            // result goes back to the fragment.
            super(fragment.getActivity(), PaymentGroupCreateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result first, otherwise an Activity context does; any other
            // context is started without a request code, because it cannot receive results.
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
         * Puts the id under the same "clientId" key that injectExtras_ reads back.
         */
        public PaymentGroupCreateActivity_ .IntentBuilder_ clientId(Long clientId) {
            return super.extra("clientId", clientId);
        }

    }

}
