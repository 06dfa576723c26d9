/*
 * Wires StockCountActivity to its layout and launch intent: onCreate injects dao and the
 * countAndroidId extra, lets the base onCreate build the receiver, and then sets the content view,
 * whose change notice reaches onViewChanged. That callback looks up the list, progress bar and
 * content wrapper, attaches the row-tap handler and only then calls initViews, so every field the
 * base class reads is filled first. The options menu maps home to exit and the send action to
 * send. IntentBuilder_ lets callers start the screen with the count id under the key that
 * injectExtras_ reads.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.StockCountItem;
import cl.quaravel.autoventa.ws.StockCountWSWriter;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCountActivity_ extends StockCountActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key for the count's android_id; the other screens put the same literal
     * "countAndroidId".
     */
    public final static String COUNT_ANDROID_ID_EXTRA = "countAndroidId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StockCountActivity_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is current only while init_ and super.onCreate run, so
        // registerOnViewChangedListener in init_ attaches this activity to it; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView comes last; its override fires notifyViewChanged, which is what runs
        // onViewChanged and initViews.
        setContentView(R.layout.activity_stock_count);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies listeners, so replacing the layout binds the views
        // again and runs initViews again.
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

    public static StockCountActivity_.IntentBuilder_ intent(Context context) {
        return new StockCountActivity_.IntentBuilder_(context);
    }

    public static StockCountActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StockCountActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        sciLV = ((ListView) hasViews.internalFindViewById(R.id.stock_list_view));
        progress = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        contentWrapper = ((LinearLayout) hasViews.internalFindViewById(R.id.content_wrapper));
        // The tap listener is attached only when the layout has the list view; a tap asks to
        // remove one unit of the tapped item.
        if (sciLV!= null) {
            sciLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    deleteStock(((StockCountItem) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // initViews runs only after all three views are bound, because it sets the list adapter.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            exit();
            return true;
        }
        if (itemId_ == R.id.action_send) {
            send();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // The instanceof test also rules out a null extras bundle; without the key, countAndroidId
        // stays null.
        if (extras_ instanceof Bundle) {
            if (extras_.containsKey(COUNT_ANDROID_ID_EXTRA)) {
                countAndroidId = ((Long) extras_.getSerializable(COUNT_ANDROID_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces the count id as well.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    @Subscribe
    public void onStockCountUploaded(StockCountWSWriter writer) {
        super.onStockCountUploaded(writer);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<StockCountActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StockCountActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StockCountActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A fragment start goes through the fragment, an Activity context uses ActivityCompat with
         * any stored options, and any other context falls back to startActivity, which returns no
         * result.
         */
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

        /**
         * Stores the id as a Long extra, which injectExtras_ reads back through getSerializable.
         */
        public StockCountActivity_.IntentBuilder_ countAndroidId(Long countAndroidId) {
            return super.extra(COUNT_ANDROID_ID_EXTRA, countAndroidId);
        }

    }

}
