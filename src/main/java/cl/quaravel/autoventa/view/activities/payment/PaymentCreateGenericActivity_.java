/*
 * Extends the payment-creation screen with view binding, setup of its dependencies and launch
 * helpers. During onCreate it makes its own notifier current, registers itself as listener,
 * obtains the dao and reads the clientId extra, and only then runs the superclass onCreate. Any
 * later setContentView call fires the notifier, which calls onViewChanged to look up the form
 * widgets and assign them to the inherited fields. IntentBuilder_ builds the launching Intent and
 * stores clientId under the same key that injectExtras_ reads back.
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

public final class PaymentCreateGenericActivity_
    extends PaymentCreateGenericActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for the client id; it must match the literal used by IntentBuilder_.clientId, or
     * the id is never injected.
     */
    public static final String CLIENT_ID_EXTRA = "clientId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the listener registration inside init_ attach
        // to it; the previous notifier is put back after the superclass onCreate so nothing
        // created later is bound to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that dao and clientId are already assigned by the time any
        // superclass setup code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Each setContentView overload notifies only after the layout is attached, so onViewChanged
     * can find the widgets; ids absent from the layout come back null.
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

    public static PaymentCreateGenericActivity_.IntentBuilder_ intent(Context context) {
        return new PaymentCreateGenericActivity_.IntentBuilder_(context);
    }

    public static PaymentCreateGenericActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PaymentCreateGenericActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Binds each inherited widget field by id; the casts assume the layout holds these widget
     * types, otherwise a ClassCastException is thrown.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        amountET = ((EditText) hasViews.internalFindViewById(R.id.amount));
        commentET = ((EditText) hasViews.internalFindViewById(R.id.comment));
        checkNumberET = ((EditText) hasViews.internalFindViewById(R.id.check_number));
        checkBankSP = ((Spinner) hasViews.internalFindViewById(R.id.check_bank));
        checkDateET = ((EditText) hasViews.internalFindViewById(R.id.check_date));
        typeSpinner = ((Spinner) hasViews.internalFindViewById(R.id.type_spinner));
        checkOnlyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.check_only));
        clientNameTV = ((TextView) hasViews.internalFindViewById(R.id.payment_create_client_name));
        clientRutTV = ((TextView) hasViews.internalFindViewById(R.id.payment_create_client_rut));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow is routed to back() instead of the default navigation, and the
        // event is reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves clientId untouched when there are no extras or the key is missing; a value of another
     * type under the key fails the Long cast.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CLIENT_ID_EXTRA)) {
                clientId = ((Long) extras_.getSerializable(CLIENT_ID_EXTRA));
            }
        }
    }

    /**
     * Re-reads the extras so that a replaced Intent also updates clientId.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PaymentCreateGenericActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PaymentCreateGenericActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PaymentCreateGenericActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the fragment so the result is delivered to it; from an Activity context the
         * stored options are passed along; any other context starts without a result, so
         * requestCode has no effect there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

        public PaymentCreateGenericActivity_.IntentBuilder_ clientId(Long clientId) {
            return super.extra("clientId", clientId);
        }

    }

}
