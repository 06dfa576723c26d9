/*
 * Completes RequestAdditionalEditActivity at runtime. onCreate registers the activity as a
 * view-change listener and injects the dao; setting the layout then notifies that listener, which
 * looks up each view field by id and calls initViews. Because this happens inside onCreate,
 * initViews runs before onResume loads the request. The home menu item is routed to back(), and
 * IntentBuilder_ starts this activity from a context or a fragment.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestAdditionalEditActivity_
        extends RequestAdditionalEditActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that each setContentView override fires after the layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier while init_ and super.onCreate run, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which binds the views and runs
        // initViews.
        setContentView(R.layout.activity_request_additional_edit);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The dao is assigned before any view binding, so initViews and later code can use it.
        dao = AVDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so the fields are bound however the layout is set.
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

    public static RequestAdditionalEditActivity_.IntentBuilder_ intent(Context context) {
        return new RequestAdditionalEditActivity_.IntentBuilder_(context);
    }

    public static RequestAdditionalEditActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RequestAdditionalEditActivity_.IntentBuilder_(fragment);
    }

    /**
     * Assigns all the view fields from the current layout and only afterwards calls initViews.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        fab = (FloatingActionButton) hasViews.internalFindViewById(R.id.button_confirm);
        commentsET = (EditText) hasViews.internalFindViewById(R.id.request_comments);
        dispatchCommentET = (EditText) hasViews.internalFindViewById(R.id.request_dispatch_comment);
        purchaseOrderET = (EditText) hasViews.internalFindViewById(R.id.request_purchase_order);
        dispatchDateET = (EditText) hasViews.internalFindViewById(R.id.request_edit_dispatch_date);
        dispatchSP = (Spinner) hasViews.internalFindViewById(R.id.request_edit_extras);
        poExpirationDateET = (EditText) hasViews.internalFindViewById(R.id.request_oc_expiration_date);
        paymentConditionWrapper = (LinearLayout) hasViews.internalFindViewById(R.id.payment_condition_wrapper);
        paymentConditionSP = (Spinner) hasViews.internalFindViewById(R.id.payment_conditions_spinner);
        assignedWarehouseWrapper = (LinearLayout) hasViews.internalFindViewById(R.id.assigned_warehouse_wrapper);
        assignedWarehouseSP = (Spinner) hasViews.internalFindViewById(R.id.assigned_warehouse_spinner);
        docTypeWrapper = (LinearLayout) hasViews.internalFindViewById(R.id.document_type_wrapper);
        docTypeSP = (Spinner) hasViews.internalFindViewById(R.id.document_type_spinner);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Maps the up/home item to back(); other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<RequestAdditionalEditActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestAdditionalEditActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RequestAdditionalEditActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts for a result from the fragment when one was given, otherwise from the activity
         * context; a context that is not an activity falls back to startActivity and the request
         * code is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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
    }

}
