/*
 * Binds PendingRequestsActivity to its layout and adds static intent builders. onCreate registers
 * this instance as a view-changed listener, lets the parent create, and then sets the layout. Each
 * setContentView variant fires onViewChanged, which binds the ListView, attaches the item-click
 * handler and calls initViews. The options handler sends the Up button to exit, and IntentBuilder_
 * starts this activity from a context or from a support fragment.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Request;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PendingRequestsActivity_
    extends PendingRequestsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers the listener with whichever notifier is currently installed, so this
        // activity's notifier is swapped in first and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged and so initViews, which means the receiver
        // and adapter exist before onResume runs.
        setContentView(R.layout.activity_pending_requests);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so view binding and initViews run again whenever
        // the content is replaced.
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

    public static PendingRequestsActivity_.IntentBuilder_ intent(Context context) {
        return new PendingRequestsActivity_.IntentBuilder_(context);
    }

    public static PendingRequestsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PendingRequestsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        requestsLV = ((ListView) hasViews.internalFindViewById(R.id.request_lv));
        // If the layout has no such list view, no click handler is attached, but initViews is
        // still called below.
        if (requestsLV!= null) {
            requestsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> parent, View view, int myItemInt, long mylng) {
                    // Maps the clicked position to the adapter's item and casts it to Request
                    // before handing it to onRequestSelected.
                    PendingRequestsActivity_.this.onRequestSelected(((Request) parent.getAdapter().getItem(myItemInt)));
                }

            });
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled2 = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.exit();
                break;
            default:
                // Any item other than Up goes to the parent handler, and its answer is returned.
                handled2 = super.onOptionsItemSelected(item);
                break;
        }
        return handled2;
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PendingRequestsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PendingRequestsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PendingRequestsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment takes priority, so the result returns to that fragment. Otherwise an
            // Activity context starts the activity for a result with lastOptions, and any other
            // context starts it without a request code, so no result comes back.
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
