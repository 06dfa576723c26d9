/*
 * Concrete activity that binds the layout to the fields of StockQueryActivity and can be launched
 * through IntentBuilder_. onCreate swaps in its own view-changed notifier while the base onCreate
 * runs, then sets the layout. Setting the layout fires onViewChanged, which looks up the spinner,
 * progress bar and list and then calls initViews. It also maps the up button to exit and keeps the
 * bus handler declared on this class.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.ws.warehousekeeper.ProductInWarehouseWSReader;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockQueryActivity_ extends StockQueryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One per instance; it notifies only this activity, which registers itself in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must happen while this instance's notifier is current, and the
        // previous notifier is restored after super.onCreate so the shared slot is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_) ;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the broadcast receiver and filter already exist when
        // initViews is reached through onViewChanged.
        setContentView(R.layout.activity_stock_query);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so views are rebound and initViews runs again
        // whenever the content is replaced.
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

    public static StockQueryActivity_.IntentBuilder_ intent(Context context) {
        return new StockQueryActivity_.IntentBuilder_(context);
    }

    public static StockQueryActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new StockQueryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        warehouseSpinner = ((Spinner) hasViews.internalFindViewById(R.id.warehouse_spinner));
        progress = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        piwLV = ((ListView) hasViews.internalFindViewById(R.id.piws_lv));
        // Called last because initViews uses warehouseSpinner and piwLV, which stay null until the
        // lookups above have run.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar home arrow enabled in initViews arrives here and closes the screen.
            case android.R.id.home:
                exit();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    @Override
    public void onPIWReceived(ProductInWarehouseWSReader receiver) {
        // Delegates to the base handler while keeping the Subscribe annotation on this class.
        super.onPIWReceived(receiver);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StockQueryActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StockQueryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StockQueryActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support fragment receives the result itself; an Activity context starts for a result
         * with the stored options; any other context can only start the activity, so no result
         * comes back.
         */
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

    }

}
