/*
 * Concrete home activity that prepares state, binds the layout and wires the menu. onCreate swaps
 * in its own view-changed notifier while init_ registers this instance, gets the AVDao instance
 * and reads the forceUpdate extra. It then runs the base onCreate and sets the layout. Setting the
 * layout fires onViewChanged, which attaches the three action buttons and only then calls
 * initViews, so the flag is already read when it runs. The options menu offers a database update
 * and logout, and IntentBuilder_ builds launch intents that can carry the forceUpdate extra.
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

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WarehouseKeeperHomeActivity_
    extends WarehouseKeeperHomeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key of the extra read by injectExtras_; the builder's forceUpdate method writes the same
     * string.
     */
    public final static String FORCE_UPDATE_EXTRA = "forceUpdate";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only during init_ and super.onCreate; the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_) ;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_warehouse_keeper_home);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the field is set before any view callback or
        // initViews runs.
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or a missing key leaves forceUpdate at its default of false.
        if (extras_!= null) {
            if (extras_.containsKey(FORCE_UPDATE_EXTRA)) {
                // Read back as a Serializable and cast to Boolean, matching how the builder's
                // forceUpdate method adds it through extra.
                forceUpdate = ((Boolean) extras_.getSerializable(FORCE_UPDATE_EXTRA));
            }
        }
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

    public static WarehouseKeeperHomeActivity_.IntentBuilder_ intent(Context context) {
        return new WarehouseKeeperHomeActivity_.IntentBuilder_(context);
    }

    public static WarehouseKeeperHomeActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new WarehouseKeeperHomeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_stock_counts_action = ((View) hasViews.internalFindViewById(R.id.stock_counts_action));
        View view_stock_query_action = ((View) hasViews.internalFindViewById(R.id.stock_query_action));
        View view_picking_orders_action = ((View) hasViews.internalFindViewById(R.id.picking_orders_action));
        // Each listener is attached only when the layout has that id, so a layout without one of
        // the buttons still loads.
        if (view_stock_counts_action!= null) {
            view_stock_counts_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WarehouseKeeperHomeActivity_.this.stockCountsAction();
                }
            });
        }
        if (view_stock_query_action!= null) {
            view_stock_query_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WarehouseKeeperHomeActivity_.this.stockQueryAction();
                }
            });
        }
        if (view_picking_orders_action!= null) {
            view_picking_orders_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WarehouseKeeperHomeActivity_.this.pickingOrdersAction();
                }
            });
        }
        // Called after the button wiring, and after injectExtras_ has run in onCreate, so
        // forceUpdate already holds the launch value.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.warehouse_keeper_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // update_db runs the same refresh as a forced start, and logout leaves through
        // SessionHelper.
        if (itemId == R.id.update_db) {
            updateDB();
            return true;
        }
        if (itemId == R.id.logout) {
            logout();
            return true;
        }
        // Items not handled above go to the base handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras from a replacement intent. initViews is not rerun here, so a new
        // forceUpdate value takes effect only when the content view is set again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WarehouseKeeperHomeActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WarehouseKeeperHomeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WarehouseKeeperHomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment receives the result itself; an Activity context starts for a
            // result with the stored options; any other context just starts the activity, so no
            // result comes back.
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

        public WarehouseKeeperHomeActivity_.IntentBuilder_ forceUpdate(Boolean forceUpdate) {
            // Puts a Boolean extra under the key that injectExtras_ reads, so passing true makes
            // initViews start updateDB.
            return super.extra("forceUpdate", forceUpdate);
        }

    }

}
