/*
 * Subclass that wires PickingOrderSalesNotePickingActivity at run time. onCreate injects the AVDao
 * bean and the salesNoteId extra before the parent's onCreate. Setting the layout fires
 * onViewChanged, which binds the progress bar, content wrapper, list and the client and address
 * text views, routes list clicks to onPMUSelected and calls initViews. The options menu is
 * inflated here and its items go to the matching parent methods. IntentBuilder_ starts this screen
 * carrying salesNoteId.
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
import android.widget.TextView;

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

public final class PickingOrderSalesNotePickingActivity_
    extends PickingOrderSalesNotePickingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key; injectExtras_ and IntentBuilder_.salesNoteId use the same literal.
     */
    public static final String SALES_NOTE_ID_EXTRA = "salesNoteId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed while init_ registers the listener and restored
        // after super.onCreate. The registration therefore lands on onViewChangedNotifier_ and not
        // on whatever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what triggers onViewChanged and initViews, which need dao and
        // salesNoteId already injected. Any further setContentView call runs initViews again.
        setContentView(R.layout.activity_picking_order_sales_note_picking);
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

    public static PickingOrderSalesNotePickingActivity_.IntentBuilder_ intent(Context context) {
        return new PickingOrderSalesNotePickingActivity_.IntentBuilder_(context);
    }

    public static PickingOrderSalesNotePickingActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PickingOrderSalesNotePickingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        contentWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.content_wrapper));
        itemsLV = ((ListView) hasViews.internalFindViewById(R.id.order_items_lv));
        // The client and address views are bound before initViews, which writes the note's client
        // name and dispatch address into them.
        clientTV = ((TextView) hasViews.internalFindViewById(R.id.sales_note_client_name));
        addressTV = ((TextView) hasViews.internalFindViewById(R.id.sales_note_address));
        // A layout without the list gets no click listener, though initViews still runs.
        if (itemsLV!= null) {
            itemsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(
                    AdapterView<?> adapterView, View view, int i, long l) {
                    // Each clicked row is cast to PickingOrderItem, so the list's adapter must
                    // hold that type.
                    PickingOrderSalesNotePickingActivity_.this.onPMUSelected(((PickingOrderItem) adapterView.getAdapter().getItem(i)));
                }

            }
            );
        }
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.warehousekeeper_sales_note_picking, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home, reset and done are handled here, with no send entry as on the picking-order
        // screen. Any other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.exit();
                return true;
            case R.id.reset:
                this.confirmReset();
                return true;
            case R.id.done:
                this.done();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Read as a Serializable Long. With no extras or no key, the field keeps its previous
            // value, which is null on first creation.
            if (extras_.containsKey("salesNoteId")) {
                salesNoteId = ((Long) extras_.getSerializable("salesNoteId"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent only updates salesNoteId; the salesNote loaded by initViews is not
        // reloaded here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Subscribe
    @Override
    public void onPickingOrderDone(PickingOrderDoneWS pickingOrderDoneWS) {
        super.onPickingOrderDone(pickingOrderDoneWS);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PickingOrderSalesNotePickingActivity_.IntentBuilder_>
    {

        /**
         * Non-null only when built from a fragment; startForResult then starts through that
         * fragment so the result returns to it.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PickingOrderSalesNotePickingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PickingOrderSalesNotePickingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context starts for a result with the stored options. Any other
                // context starts the screen plainly, dropping requestCode.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public PickingOrderSalesNotePickingActivity_.IntentBuilder_ salesNoteId(Long salesNoteId) {
            return super.extra("salesNoteId", salesNoteId);
        }

    }

}
