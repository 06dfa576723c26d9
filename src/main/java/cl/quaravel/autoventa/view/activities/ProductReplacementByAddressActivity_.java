/*
 * Binds ProductReplacementByAddressActivity to its layout and fills its injected fields. Before
 * the parent's onCreate, init_ registers this instance for view-changed callbacks, gets the AVDao
 * instance and copies the addressId extra. Setting the layout then binds the three views and calls
 * initViews, which needs both dao and addressId. The class also re-declares the bus handler, sends
 * the Up button to exit, and offers an IntentBuilder_ that stores addressId under the same key the
 * activity reads.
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.ws.ClientReplacementsWSReader;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductReplacementByAddressActivity_
    extends ProductReplacementByAddressActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String ADDRESS_ID_EXTRA = "addressId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static listener registration in init_ goes to the installed notifier, so this
        // activity's own notifier is installed around it and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_product_replacement_by_address);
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

    public static ProductReplacementByAddressActivity_ .IntentBuilder_ intent(Context context) {
        return new ProductReplacementByAddressActivity_ .IntentBuilder_(context);
    }

    public static ProductReplacementByAddressActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new ProductReplacementByAddressActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        replacementsLV = ((ListView) hasViews.internalFindViewById(R.id.client_replacements_list_view));
        addressTV = ((TextView) hasViews.internalFindViewById(R.id.replacements_address));
        clientTV = ((TextView) hasViews.internalFindViewById(R.id.replacements_client));
        // Called only after all three views are assigned, because initViews writes text into them
        // and sets the list adapter.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If the intent has no extras or lacks the key, addressId keeps its current value, which
        // is null on first creation; the stored value is read as a Serializable and cast to Long.
        if (extras_!= null) {
            if (extras_.containsKey(ADDRESS_ID_EXTRA)) {
                addressId  = (Long) extras_.getSerializable(ADDRESS_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces addressId, but this method does not call initViews again, so the
        // views keep showing the earlier address.
        injectExtras_();
    }

    @Override
    @Subscribe
    public void replacementsReceived(ClientReplacementsWSReader reader) {
        // The handler is annotated again on this concrete class, the one registered on the bus in
        // onStart; it only delegates to the parent's reload.
        super.replacementsReceived(reader);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductReplacementByAddressActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductReplacementByAddressActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ProductReplacementByAddressActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment takes priority so the result returns to it; a non-Activity context starts
            // the activity without a request code, so no result is delivered.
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

        public ProductReplacementByAddressActivity_ .IntentBuilder_ addressId(Long addressId) {
            // Uses ADDRESS_ID_EXTRA, so injectExtras_ finds the value under the key it checks.
            return super.extra(ADDRESS_ID_EXTRA, addressId);
        }

    }

}
