/*
 * Sets up the quantity screen before its views are built. During onCreate it installs its own
 * view-change notifier, gets dao from AVDao_ and reads the return and unit ids from the intent
 * extras. Only after that does it run the Activity onCreate, restore the previous notifier and set
 * the layout. Setting the layout notifies onViewChanged, which binds the four views and then calls
 * initViews, so initViews always sees dao and the ids already set. The nested IntentBuilder_
 * builds the launch intent with both ids and starts it for a result from an activity, a fragment
 * or a plain context.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientReturnDefineQuantitiesActivity_
    extends ClientReturnDefineQuantitiesActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys; ClientReturnEditActivity also uses them directly when it builds its own intent.
     */
    public final static String PMU_ID_EXTRA = "pmuId";
    public final static String CLIENT_RETURN_ID_EXTRA = "clientReturnId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one, so that
        // registerOnViewChangedListener in init_ attaches this activity to it; the previous
        // notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after init_: this call reaches onViewChanged and so initViews, which needs dao
        // and the ids.
        setContentView(R.layout.activity_client_return_define_quantities);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Every setContentView overload notifies the listeners, so each call binds the views again and
     * runs initViews again, which also adds another set of listeners.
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

    public static ClientReturnDefineQuantitiesActivity_.IntentBuilder_ intent(Context context) {
        return new ClientReturnDefineQuantitiesActivity_.IntentBuilder_(context);
    }

    public static ClientReturnDefineQuantitiesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClientReturnDefineQuantitiesActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must contain these four ids with the matching widget types, or the fields end
        // up null or the casts fail.
        productTV = hasViews.internalFindViewById(R.id.client_return_define_q_product);
        muTV = hasViews.internalFindViewById(R.id.client_return_define_q_um);
        qET = hasViews.internalFindViewById(R.id.client_return_define_q_quantity);
        unitPriceCV = hasViews.internalFindViewById(R.id.client_return_define_q_unit_price);
        initViews();
    }

    private void injectExtras_() {
        // If an extra is missing, its id stays null. A value that is not a Long makes the cast
        // throw ClassCastException.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CLIENT_RETURN_ID_EXTRA)) {
                clientReturnId = (Long)(extras_.getSerializable(CLIENT_RETURN_ID_EXTRA));
            }
            if (extras_.containsKey(PMU_ID_EXTRA)) {
                pmuId = (Long)(extras_.getSerializable(PMU_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder: the id setters store extras under the same keys that injectExtras_ reads.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClientReturnDefineQuantitiesActivity_.IntentBuilder_> {

        /**
         * Set only when the builder was made from a fragment, so the result goes back to that
         * fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClientReturnDefineQuantitiesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ClientReturnDefineQuantitiesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Returned so the caller can chain post-start actions on the same context.
            return new PostActivityStarter(context);
        }

        public ClientReturnDefineQuantitiesActivity_.IntentBuilder_ clientReturnId(Long clientReturnId) {
            return super.extra(CLIENT_RETURN_ID_EXTRA, clientReturnId);
        }

        public ClientReturnDefineQuantitiesActivity_.IntentBuilder_ pmuId(Long pmuId) {
            return super.extra(PMU_ID_EXTRA, pmuId);
        }

    }

}
