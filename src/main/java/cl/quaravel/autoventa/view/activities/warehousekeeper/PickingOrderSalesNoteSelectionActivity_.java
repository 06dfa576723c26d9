/*
 * Provides the activity that is actually launched, filling the fields of
 * PickingOrderSalesNoteSelectionActivity through AndroidAnnotations helpers. onCreate injects the
 * DAO and the pickingOrderId extra, and setContentView then triggers onViewChanged, which finds
 * the views, attaches the row-click handler and calls initViews. The order is therefore loaded
 * only after every field is ready. Menu items map home to exit and the send action to
 * validateSend, and IntentBuilder_ builds launch intents that carry the order id.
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
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.SalesNote;
import cl.quaravel.autoventa.ws.warehousekeeper.PickingOrderDoneWS;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickingOrderSalesNoteSelectionActivity_
    extends PickingOrderSalesNoteSelectionActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * The value stored under this key must be a Long, since injectExtras_ casts it.
     */
    public final static String PICKING_ORDER_ID_EXTRA = "pickingOrderId";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current while init_ and super.onCreate run, so init_
        // registers this activity with it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which leads to onViewChanged and initViews,
        // so dao and pickingOrderId must already be set at this point.
        setContentView(R.layout.activity_picking_order_sales_note_selection);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant notifies, so the views are looked up again and initViews
        // re-runs whenever the content is replaced.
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

    public static PickingOrderSalesNoteSelectionActivity_.IntentBuilder_ intent(Context context) {
        return new PickingOrderSalesNoteSelectionActivity_.IntentBuilder_(context);
    }

    public static PickingOrderSalesNoteSelectionActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PickingOrderSalesNoteSelectionActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups happen before initViews, which relies on salesNoteLV when it sets the
        // adapter; the click handler is attached only if the list was found.
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        salesNoteLV = ((ListView) hasViews.internalFindViewById(R.id.sales_note_list));
        if (salesNoteLV!= null) {
            salesNoteLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's adapter item is cast to SalesNote, so the adapter must
                    // return SalesNote objects.
                    PickingOrderSalesNoteSelectionActivity_.this.salesNoteSelected(((SalesNote) parent.getAdapter().getItem(position)));
                }
            });
        }
        // Runs last, after both views are assigned, because initViews sets the list adapter.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home closes the screen, action_send from menu_send starts the check, confirm and send
        // chain, and any other item goes to the superclass.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            exit();
            return true;
        }
        if (itemId == R.id.action_send) {
            validateSend();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // A missing bundle or key leaves pickingOrderId unchanged; the value is read as
        // Serializable and cast to Long.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PICKING_ORDER_ID_EXTRA)) {
                pickingOrderId = ((Long) extras_.getSerializable(PICKING_ORDER_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extra so a replacement intent updates pickingOrderId; the order that is
        // already loaded is not reloaded here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    @Subscribe
    public void onPickingOrderDone(PickingOrderDoneWS pickingOrderDoneWS) {
        // Re-declared with @Subscribe because Otto looks up handlers on the registered object's
        // own class, and the object registered here is this subclass.
        super.onPickingOrderDone(pickingOrderDoneWS);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PickingOrderSalesNoteSelectionActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PickingOrderSalesNoteSelectionActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context and keeps the fragment so that a result
         * returns to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PickingOrderSalesNoteSelectionActivity_.class);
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

        /**
         * Puts the id under PICKING_ORDER_ID_EXTRA and returns the builder for chaining.
         */
        public PickingOrderSalesNoteSelectionActivity_.IntentBuilder_ pickingOrderId(Long pickingOrderId) {
            return super.extra(PICKING_ORDER_ID_EXTRA, pickingOrderId);
        }

    }

}
