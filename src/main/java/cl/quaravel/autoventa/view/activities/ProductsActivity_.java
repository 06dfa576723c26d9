/*
 * This is the concrete ProductsActivity that is actually started. It binds productsLV, routes the
 * home button and calls initViews once the layout is in place. During onCreate its own notifier is
 * made current so that init_ registers the activity as listener. After that, every setContentView
 * notifies it, and onViewChanged looks up the list view and runs initViews. The static intent()
 * methods return builders that start this class from a context or from a support fragment.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductsActivity_
    extends ProductsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after super.onCreate, so only the
        // registration made in init_ lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; this call fires onViewChanged and
        // therefore initViews.
        setContentView(R.layout.activity_products);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView overload notifies, so initViews runs again whenever the layout is
     * replaced.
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

    public static ProductsActivity_.IntentBuilder_ intent(Context context) {
        return new ProductsActivity_.IntentBuilder_(context);
    }

    public static ProductsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ProductsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view is bound before initViews, so initViews can rely on productsLV.
        productsLV = ((ListView) hasViews.internalFindViewById(R.id.products_list_view));
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls back(), which walks up the category stack before closing; other items fall
        // through to ProductsActivity, where the view and order toggles are handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                back();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as context, but startForResult goes through the
            // fragment when one was given so the result comes back to it.
            super(fragment.getActivity(), ProductsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // A context that is not an Activity cannot get a result, so it falls back to a
                // plain start and the request code is dropped.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
