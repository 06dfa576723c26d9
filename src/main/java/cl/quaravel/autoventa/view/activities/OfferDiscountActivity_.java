package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferDiscountActivity_
    extends OfferDiscountActivity
    implements HasViews, OnViewChangedListener
{

    public final static String MAX_DISCOUNT_EXTRA = "maxDiscount";
    public final static String PRODUCT_ID_EXTRA = "productId";
    public final static String DISCOUNT_OFFERED_PERCENTAGE_EXTRA = "discountOfferedPercentage";
    public final static String PRICE_LIST_ID_EXTRA = "priceListId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_offer_discount);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static OfferDiscountActivity_.IntentBuilder_ intent(Context context) {
        return new OfferDiscountActivity_.IntentBuilder_(context);
    }

    public static OfferDiscountActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new OfferDiscountActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(MAX_DISCOUNT_EXTRA)) {
                maxDiscount = extras_.getFloat(MAX_DISCOUNT_EXTRA);
            }
            if (extras_.containsKey(PRODUCT_ID_EXTRA)) {
                productId = ((Long) extras_.getSerializable(PRODUCT_ID_EXTRA));
            }
            if (extras_.containsKey(DISCOUNT_OFFERED_PERCENTAGE_EXTRA)) {
                discountOfferedPercentage = extras_.getFloat(DISCOUNT_OFFERED_PERCENTAGE_EXTRA);
            }
            if (extras_.containsKey(PRICE_LIST_ID_EXTRA)) {
                priceListId = ((Long) extras_.getSerializable(PRICE_LIST_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OfferDiscountActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OfferDiscountActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OfferDiscountActivity_.class);
            fragmentSupport_ = fragment;
        }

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
