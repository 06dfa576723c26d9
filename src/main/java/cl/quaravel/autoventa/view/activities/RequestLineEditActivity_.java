/*
 * Subclass that wires RequestLineEditActivity at runtime. Before the base onCreate it injects the
 * dao and the requestAndroidId extra. After the layout is set it binds productsLV and
 * totalPriceCV, attaches the fab click to done and calls the inherited initViews. The base
 * onResume, which loads the request by requestAndroidId, therefore runs after these injections.
 * IntentBuilder_ starts the screen from a context or a fragment and can set the request-id extra.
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

public final class RequestLineEditActivity_
    extends RequestLineEditActivity
    implements HasViews, OnViewChangedListener
{

    public final static String REQUEST_ANDROID_ID_EXTRA = "requestAndroidId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes init_ register this activity as listener on its own notifier,
        // and the previous notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged, so views are bound only after this
        // call.
        setContentView(R.layout.activity_request_line_edit);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong expected type fails with a ClassCastException only where
        // the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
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

    public static RequestLineEditActivity_.IntentBuilder_ intent(Context context) {
        return new RequestLineEditActivity_.IntentBuilder_(context);
    }

    public static RequestLineEditActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new RequestLineEditActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        productsLV = ((ListView) hasViews.internalFindViewById(R.id.products_list_view));
        totalPriceCV = ((CurrencyValueView) hasViews.internalFindViewById(R.id.request_line_edit_total_price));
        // The click listener is attached only if the layout contains a fab view.
        View view_fab = hasViews.internalFindViewById(R.id.fab);
        if (view_fab!= null) {
            view_fab.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RequestLineEditActivity_.this.done();
                }
            });
        }
        // initViews is not declared in RequestLineEditActivity, so this runs the inherited one
        // after all fields are bound.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is consumed and delegated to the inherited back; other items fall through to
            // the default handler.
            case android.R.id.home:
                back();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // When the extra is absent, requestAndroidId stays null, and the base onResume passes
            // that value to the request load.
            if (extras_.containsKey(REQUEST_ANDROID_ID_EXTRA)) {
                requestAndroidId = ((Long) extras_.getSerializable(REQUEST_ANDROID_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replaced intent re-reads the extra, so later onResume calls load the request it names.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RequestLineEditActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestLineEditActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RequestLineEditActivity_.class);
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
                    // A non-Activity context cannot receive a result, so the request code is
                    // ignored there.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public RequestLineEditActivity_.IntentBuilder_ requestAndroidId(Long requestAndroidId) {
            // Stores the id as a Long under the key that injectExtras_ reads back with
            // getSerializable.
            return super.extra(REQUEST_ANDROID_ID_EXTRA, requestAndroidId);
        }

    }

}
