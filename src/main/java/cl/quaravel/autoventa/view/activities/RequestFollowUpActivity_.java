/*
 * Subclass that wires RequestFollowUpActivity at runtime: it injects the dao and the request-id
 * extra, binds the annotated views, runs initViews, routes the home button to back and offers
 * intent builders to start the screen. In onCreate the view listener is registered and the extras
 * injected before the base onCreate runs. setContentView then notifies onViewChanged, which looks
 * up each view by id and calls initViews, so initViews runs inside onCreate once the layout
 * exists.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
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

public final class RequestFollowUpActivity_
    extends RequestFollowUpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same string as EXTRA_REQUEST_ANDROID_ID in the base class; injectExtras_ reads the extra
     * under this key.
     */
    public final static String REQUEST_ANDROID_ID_EXTRA = "requestAndroidId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current so registerOnViewChangedListener in init_
        // attaches to it; the previous notifier is restored once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which is what binds the views and calls
        // initViews.
        setContentView(R.layout.activity_request_follow_up);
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

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so setting a new layout rebinds the view fields
        // and runs initViews again.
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

    public static RequestFollowUpActivity_.IntentBuilder_ intent(Context context) {
        return new RequestFollowUpActivity_.IntentBuilder_(context);
    }

    public static RequestFollowUpActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RequestFollowUpActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        clientNameTV = ((TextView) hasViews.internalFindViewById(R.id.request_client_name));
        requestDateTV = ((TextView) hasViews.internalFindViewById(R.id.request_date));
        commentsLV = ((ListView) hasViews.internalFindViewById(R.id.comments_lv));
        commentsWrapper = hasViews.internalFindViewById(R.id.comments_wrapper);
        invoicesLV = ((ListView) hasViews.internalFindViewById(R.id.invoices_lv));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int _id = item.getItemId();
        // The home button is consumed here and finishes the activity through back; other items go
        // to the default handling.
        if (_id == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, or without the key, requestAndroidId keeps its previous value, which is
        // null on first creation.
        if (extras_ != null) {
            if (extras_.containsKey(REQUEST_ANDROID_ID_EXTRA)) {
                requestAndroidId = ((Long) extras_.getSerializable(REQUEST_ANDROID_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent refreshes requestAndroidId, but initViews is not run again, so the
        // screen keeps showing the old request until it is recreated.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RequestFollowUpActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestFollowUpActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so that
            // results go back to it.
            super(fragment.getActivity(), RequestFollowUpActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context gets a result through ActivityCompat with any stored
                // options; any other context can only start the screen plainly, and requestCode is
                // dropped.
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
