/*
 * Connects StockCountCreateActivity to its layout and menu: onCreate injects dao and then sets the
 * content view, and the view-change notice binds the warehouse spinner and the comment field
 * before initViews runs. The done action calls save and home calls exit. IntentBuilder_ starts the
 * screen from a context or a support fragment; no extras are read.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCountCreateActivity_ extends StockCountCreateActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StockCountCreateActivity_() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current only while init_ and super.onCreate run, so the
        // listener registered in init_ lands on it; the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after dao is injected because the resulting onViewChanged calls
        // initViews, which reads warehouses through dao.
        setContentView(R.layout.activity_stock_count_create);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners, so a replaced layout binds the fields
        // again and repeats initViews.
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

    public static StockCountCreateActivity_.IntentBuilder_ intent(Context context) {
        return new StockCountCreateActivity_.IntentBuilder_(context);
    }

    public static StockCountCreateActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StockCountCreateActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        warehouseSpinner = ((Spinner) hasViews.internalFindViewById(R.id.warehouse_spiner));
        commentET = ((EditText) hasViews.internalFindViewById(R.id.comment_et));
        // Both fields must be bound before initViews, which sets the spinner adapter, and before
        // save reads the spinner and the comment.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            exit();
            return true;
        }
        // The done action is the only menu path to save, which creates the count.
        if (itemId_ == R.id.action_done) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<StockCountCreateActivity_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StockCountCreateActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StockCountCreateActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results go through the fragment when the builder was made from one; otherwise an
            // Activity uses ActivityCompat with the stored options, and any other context gets a
            // plain startActivity, where no result comes back.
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
