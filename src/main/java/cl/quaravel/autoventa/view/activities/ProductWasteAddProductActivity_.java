/*
 * Binds ProductWasteAddProductActivity to its layout and intent. onCreate temporarily installs
 * this instance's notifier so init_ can register the activity, inject the DAO and read the
 * productWasteId extra, then restores the previous notifier after the parent's onCreate. Setting
 * the layout fires onViewChanged, which binds the list, hooks the button to finishActivity and row
 * taps to pmuClicked, and calls initViews last. Only the home item is handled in the menu, and
 * IntentBuilder_ builds start intents carrying the waste id.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductWasteAddProductActivity_
    extends ProductWasteAddProductActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Key for the waste id. It is read with getSerializable and cast to Long, so it has to be put
     * as a boxed Long, as the builder does.
     */
    public final static String PRODUCT_WASTE_ID_EXTRA = "productWasteId";
    /**
     * Per-instance notifier, fired by each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current, so the registration inside init_ targets
        // it; the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The DAO and the waste id are set before the parent's onCreate and before initViews loads
        // the record.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and thus initViews, so this has to stay after
        // the injection above.
        setContentView(R.layout.activity_product_waste_add_product);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Each overload notifies after inflating, so fields are bound again whenever the content view
     * changes.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams p) {
        super.setContentView(view, p);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProductWasteAddProductActivity_.IntentBuilder_ intent(Context context) {
        return new ProductWasteAddProductActivity_.IntentBuilder_(context);
    }

    public static ProductWasteAddProductActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        return new ProductWasteAddProductActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // list is bound first because initViews sets the adapter on it.
        list = hasViews.internalFindViewById(R.id.list);
            {
            // The floating button here just closes the screen through finishActivity.
            View view = hasViews.internalFindViewById(R.id.fab);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductWasteAddProductActivity_.this.finishActivity();
                    }
                });
            }
        }
            // Row taps forward the position, which pmuClicked resolves through the adapter.
            if (list!= null) {
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ProductWasteAddProductActivity_.this.pmuClicked((int)(position));
                    }
                });
            }
        // Called after binding so initViews finds the list set.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled, by finishing through exit; every other item is
        // passed to the superclass and its answer returned.
        int _id = item.getItemId();
        if (_id == android.R.id.home) {
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * When the key is missing the field is left as it is, which is null on a fresh instance.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PRODUCT_WASTE_ID_EXTRA)) {
                productWasteId = ((Long) extras_.getSerializable(PRODUCT_WASTE_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductWasteAddProductActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductWasteAddProductActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ProductWasteAddProductActivity_.class);
            fragmentSupport_ = fragment;
        }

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

        /**
         * Puts the id as a Serializable Long, matching the cast in injectExtras_.
         */
        public ProductWasteAddProductActivity_.IntentBuilder_ productWasteId(Long productWasteId) {
            return super.extra(PRODUCT_WASTE_ID_EXTRA, productWasteId);
        }

    }

}
