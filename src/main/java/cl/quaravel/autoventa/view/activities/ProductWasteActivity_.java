/*
 * Wires the product waste screen on top of ProductWasteActivity using the AndroidAnnotations
 * runtime. onCreate registers this activity as a view listener, injects the DAO and the waste's
 * android id extra, runs the parent's onCreate, then sets the layout, which fires onViewChanged.
 * onViewChanged binds the comment field, list, progress bar and content wrapper, attaches the add
 * button and row click handlers, and only then calls initViews. Menu choices are routed to the
 * parent's exit, delete, clear, send and print methods. The nested IntentBuilder_ creates intents
 * that carry the android id under PRODUCT_WASTE_ANDROID_ID_EXTRA.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.ws.ProductWasteWSWriter;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductWasteActivity_
    extends ProductWasteActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Key for the product waste android id. It is read with getLong, so it has to be put as a
     * primitive long, which is what the builder does.
     */
    public final static String PRODUCT_WASTE_ANDROID_ID_EXTRA = "productWasteAndroidId";
    /**
     * Notifier owned by this instance; every setContentView overload uses it to push view-changed
     * events to the listener registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one so that
        // registerOnViewChangedListener in init_ attaches this activity to it; the previous
        // notifier is put back right after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the DAO and the extra are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so views are bound and initViews runs
        // only after the extras and the DAO are in place.
        setContentView(R.layout.activity_product_waste);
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
     * Each overload notifies after the parent inflates the content, so fields are bound again
     * whenever the content view is replaced.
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

    /**
     * Starts building an intent from any Context; chain productWasteAndroidId before starting so
     * the screen receives its record id.
     */
    public static ProductWasteActivity_.IntentBuilder_ intent(Context context) {
        return new ProductWasteActivity_.IntentBuilder_(context);
    }

    /**
     * Fragment variant; a result started through it comes back to the fragment's onActivityResult.
     */
    public static ProductWasteActivity_.IntentBuilder_ intent(Fragment fragmentSupport) {
        return new ProductWasteActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up by id; a view missing from the layout leaves its field null, and
        // the handlers below are only attached when their views exist.
        commentsET = hasViews.internalFindViewById(R.id.waste_comments_ET);
            list = hasViews.internalFindViewById(R.id.list);
            progressBar = hasViews.internalFindViewById(R.id.progress);
            contentWrapper = hasViews.internalFindViewById(R.id.content_wrapper);
            {
            // The floating button calls the parent's addProducts.
            View view = hasViews.internalFindViewById(R.id.fab);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProductWasteActivity_.this.addProducts();
                    }
                });
            }
        }
            if (list!= null) {
                // Row taps pass the adapter position to pmuClicked.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ProductWasteActivity_.this.pmuClicked((int)(position));
                    }
                });
            }
        // initViews runs last because it relies on the fields bound above.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (up) calls exit and each of the four action ids maps to one parent method;
        // returning true marks the item handled, and any other item is left to the superclass,
        // whose answer is returned.
        int _id = item.getItemId();
        if (_id == android.R.id.home) {
            exit();
            return true;
        } else {
            if (_id == R.id.action_delete) {
            deleteProductWaste();
                return true;
            } else {
            if (_id == R.id.action_clear) {
            clearProductWaste();
                return true;
            } else {
            if (_id == R.id.action_send) {
            setProductWaste();
                return true;
            } else {
            if (_id == R.id.action_print) {
            printProductWaste();
                return true;
            } else {
            return super.onOptionsItemSelected(item);
            }
            }
            }
            }
        }
    }

    /**
     * The id is read only when the intent has extras and the key is present; otherwise
     * productWasteAndroidId is left untouched.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PRODUCT_WASTE_ANDROID_ID_EXTRA)) {
                productWasteAndroidId = extras_.getLong(PRODUCT_WASTE_ANDROID_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras whenever the activity's intent is replaced; initViews is not run
        // again here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Subscribe
    @Override
    public void onResponseReceived(ProductWasteWSWriter wsw) {
        super.onResponseReceived(wsw);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductWasteActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductWasteActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ProductWasteActivity_.class);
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
         * Stores the id as a primitive long, matching the getLong read in injectExtras_.
         */
        public ProductWasteActivity_.IntentBuilder_ productWasteAndroidId(long productWasteAndroidId) {
            return super.extra(PRODUCT_WASTE_ANDROID_ID_EXTRA, productWasteAndroidId);
        }

    }

}
