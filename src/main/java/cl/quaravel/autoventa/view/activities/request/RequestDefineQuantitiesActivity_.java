/*
 * Subclass of RequestDefineQuantitiesActivity that fills in its dependencies and views through
 * AndroidAnnotations. Before the parent's onCreate it registers itself with a view-change
 * notifier, obtains the AVDao instance and copies the productId and requestAndroidId extras. After
 * onCreate it sets the layout, which fires onViewChanged to bind ten views, attach click listeners
 * and finally call initViews. Menu items for Up and delete are routed to back() and
 * deleteProduct(), and IntentBuilder_ builds the launch intent with typed setters for both extras.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

public final class RequestDefineQuantitiesActivity_
    extends RequestDefineQuantitiesActivity
    implements HasViews, OnViewChangedListener
{

    public final static String PRODUCT_ID_EXTRA = "productId";
    public final static String REQUEST_ANDROID_ID_EXTRA = "requestAndroidId";
    /**
     * Fired by every setContentView overload, so views are bound again after any layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While swapped in, this notifier receives the registration done in init_; restoring the
        // previous one afterwards leaves the notifier that was current before untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // dao and the extras are already set when the parent's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call causes onViewChanged, so initViews sees the bound views.
        setContentView(R.layout.activity_request_define_quantities);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets callers receive any View subtype without casting.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The dao field is filled before the parent's onCreate and before any view binding.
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

    public static RequestDefineQuantitiesActivity_.IntentBuilder_ intent(Context context) {
        return new RequestDefineQuantitiesActivity_.IntentBuilder_(context);
    }

    public static RequestDefineQuantitiesActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new RequestDefineQuantitiesActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout has no such id, and the field is assigned that
        // null.
        coordinator = ((CoordinatorLayout) hasViews.internalFindViewById(R.id.request_define_quantity_coordinator));
        productNetTotalView = ((CurrencyValueView) hasViews.internalFindViewById(R.id.product_net_total));
        productTaxesView = ((CurrencyValueView) hasViews.internalFindViewById(R.id.product_taxes));
        unitNetTotalView = ((CurrencyValueView) hasViews.internalFindViewById(R.id.unit_net_total));
        productSubtotalView = ((CurrencyValueView) hasViews.internalFindViewById(R.id.product_subtotal));
        offerDiscountButton = ((Button) hasViews.internalFindViewById(R.id.offer_discount));
        productStar = ((ImageView) hasViews.internalFindViewById(R.id.request_define_quantity_product_star));
        discountPercentageTV = ((TextView) hasViews.internalFindViewById(R.id.discount_percentage));
        descriptionWrapperSV = ((ScrollView) hasViews.internalFindViewById(R.id.request_define_quantity_product_description_wrapper));
        productDescriptionTV = ((TextView) hasViews.internalFindViewById(R.id.request_define_quantity_product_description));
        // The listener is attached only if the button exists, so a layout without it does not
        // throw here.
        if (offerDiscountButton!= null) {
            offerDiscountButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RequestDefineQuantitiesActivity_.this.onOfferDiscountClicked();
                }
            });
        }
        // The whole details area opens product details, and the clicked view is passed to
        // openProductDetails.
        View view_request_define_quantity_product_details = hasViews.internalFindViewById(R.id.request_define_quantity_product_details);
        if (view_request_define_quantity_product_details!= null) {
            view_request_define_quantity_product_details.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RequestDefineQuantitiesActivity_.this.openProductDetails(view);
                }
            });
        }
        // Called last so every field above is bound when the parent's setup runs.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up and delete are consumed and return true; any other item falls through to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                back();
                return true;
            case R.id.action_delete:
                deleteProduct();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each extra is copied only when present; values are read as Serializable and cast to
            // Long, so they must be stored as longs, and a missing extra keeps the field's
            // previous value.
            if (extras_.containsKey(PRODUCT_ID_EXTRA)) {
                productId = ((Long) extras_.getSerializable(PRODUCT_ID_EXTRA));
            }
            if (extras_.containsKey(REQUEST_ANDROID_ID_EXTRA)) {
                requestAndroidId = ((Long) extras_.getSerializable(REQUEST_ANDROID_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injection lets a replacement intent update productId and requestAndroidId.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RequestDefineQuantitiesActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestDefineQuantitiesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RequestDefineQuantitiesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment the result goes to that fragment; with an Activity context
            // ActivityCompat passes any stored options; any other context starts the activity
            // without a result and requestCode is not used.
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
            // A PostActivityStarter over the same context is returned for chained calls.
            return new PostActivityStarter(context);
        }

        /**
         * Stored under "productId", the key injectExtras_ reads back.
         */
        public RequestDefineQuantitiesActivity_.IntentBuilder_ productId(Long productId) {
            return super.extra(PRODUCT_ID_EXTRA, productId);
        }

        /**
         * Stored under "requestAndroidId"; SuggestionsActivity puts the same key directly on a
         * plain Intent.
         */
        public RequestDefineQuantitiesActivity_.IntentBuilder_ requestAndroidId(Long requestAndroidId) {
            return super.extra(REQUEST_ANDROID_ID_EXTRA, requestAndroidId);
        }

    }

}
