/*
 * Provides the activity that is actually launched, filling the fields of PickingOrdersActivity
 * through AndroidAnnotations helpers. onCreate injects the DAO, and setContentView then triggers
 * onViewChanged, which finds the list and progress views, attaches the row-click handler and calls
 * initViews. The first updateList runs later in onResume, once the adapter exists. The home button
 * maps to exit, the bus handler is re-declared on this class, and IntentBuilder_ builds launch
 * intents that carry no extras.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.ws.warehousekeeper.PickingOrderInProgressWS;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickingOrdersActivity_
    extends PickingOrdersActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current while init_ and super.onCreate run, so init_
        // registers this activity with it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the DAO is injected; unlike the sales-note screen, the resulting
        // onViewChanged needs no intent extras.
        setContentView(R.layout.activity_picking_orders);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies, so the views are looked up again and initViews
        // re-runs, building a new adapter over the same list.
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static PickingOrdersActivity_.IntentBuilder_ intent(Context context) {
        return new PickingOrdersActivity_.IntentBuilder_(context);
    }

    public static PickingOrdersActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PickingOrdersActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are assigned before initViews runs, because it sets the adapter on ordersLV;
        // the click handler is attached only if the list was found.
        ordersLV = ((ListView) hasViews.internalFindViewById(R.id.orders_lv));
        progress = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        if (ordersLV!= null) {
            ordersLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row items are cast to PickingOrder, so the adapter must return PickingOrder
                    // objects.
                    PickingOrdersActivity_.this.orderSelected(((PickingOrder) parent.getAdapter().getItem(position)));
                }
            });
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No options menu is inflated for this screen, so home is the only item handled here.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @Subscribe
    public void onPickingOrderInProgress(PickingOrderInProgressWS ws) {
        // Re-declared with @Subscribe because Otto looks up handlers on the registered object's
        // own class, which is this subclass.
        super.onPickingOrderInProgress(ws);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PickingOrdersActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PickingOrdersActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context and keeps the fragment so that a result
            // returns to it.
            super(fragment.getActivity(), PickingOrdersActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starts from the fragment when one was given, otherwise from an Activity context with
            // the request code; any other context can only start the activity, so no result comes
            // back.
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

    }

}
