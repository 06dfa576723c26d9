/*
 * Subclass that wires PickingOrderOrderPickingActivity up at run time. During onCreate it injects
 * the AVDao bean and the pickingOrderId extra. Each setContentView call then notifies
 * onViewChanged, which binds the progress bar, content wrapper and list, hooks item clicks to
 * onPMUSelected and calls initViews. Menu selections are routed to the parent's handlers, and
 * IntentBuilder_ builds the intent that starts this screen with its pickingOrderId extra.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.PickingOrderItem;
import cl.quaravel.autoventa.ws.warehousekeeper.PickingOrderDoneWS;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickingOrderOrderPickingActivity_
    extends PickingOrderOrderPickingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key; it must match the literal used by injectExtras_ and
     * IntentBuilder_.pickingOrderId.
     */
    public static final String PICKING_ORDER_ID_EXTRA = "pickingOrderId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that init_ registers this activity with its own notifier,
        // and the previous one is restored after super.onCreate. The layout is set only
        // afterwards, so views are bound once dao and pickingOrderId are in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This triggers onViewChanged and therefore initViews; every later setContentView call
        // would run initViews again.
        setContentView(R.layout.activity_picking_order_order_picking);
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

    public static PickingOrderOrderPickingActivity_.IntentBuilder_ intent(Context context) {
        return new PickingOrderOrderPickingActivity_.IntentBuilder_(context);
    }

    public static PickingOrderOrderPickingActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PickingOrderOrderPickingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        contentWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.content_wrapper));
        itemsLV = ((ListView) hasViews.internalFindViewById(R.id.order_items_lv));
        // If the layout has no list, no click listener is attached, but initViews is still called.
        if (itemsLV!= null) {
            itemsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(
                    AdapterView<?> adapterView, View view, int i, long l) {
                    // The adapter's items are cast to PickingOrderItem, so whatever adapter the
                    // list holds must return that type from getItem.
                    PickingOrderOrderPickingActivity_.this.onPMUSelected(((PickingOrderItem) adapterView.getAdapter().getItem(i)));
                }

            }
            );
        }
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.warehousekeeper_picking, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only these ids are handled here: home calls exit and reset calls confirmReset, both
        // inherited. Any other id falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.exit();
                return true;
            case R.id.reset:
                this.confirmReset();
                return true;
            case R.id.send:
                this.confirmSend();
                return true;
            case R.id.order_brand:
                this.orderByBrand();
                return true;
            case R.id.order_supplier:
                this.orderBySupplier();
                return true;
            case R.id.order_category:
                this.orderByCategory();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("pickingOrderId")) {
                // The extra is read as a Serializable Long. Without extras or without the key, the
                // field keeps its previous value, which is null on first creation.
                pickingOrderId = ((Long) extras_.getSerializable("pickingOrderId"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent only refreshes pickingOrderId; the pickingOrder already loaded by initViews
        // stays as it was.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The annotation on this override lets the Otto bus deliver PickingOrderDoneWS events to this
     * class once it is registered. The body only forwards to the parent.
     */
    @Subscribe
    @Override
    public void onPickingOrderDone(PickingOrderDoneWS pickingOrderDoneWS) {
        super.onPickingOrderDone(pickingOrderDoneWS);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PickingOrderOrderPickingActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor. When present, startForResult starts through the
         * fragment so the result comes back to it.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PickingOrderOrderPickingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PickingOrderOrderPickingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // A plain Context has no caller to receive a result, so the activity is started
                // normally and requestCode goes unused.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public PickingOrderOrderPickingActivity_.IntentBuilder_ pickingOrderId(Long pickingOrderId) {
            // Stored under the same key that injectExtras_ reads.
            return super.extra("pickingOrderId", pickingOrderId);
        }

    }

}
