/*
 * Wires UnvoicedRequestsActivity to its layout. It sets dao before the parent's onCreate, binds
 * the list and title once the layout is set, passes a row tap to onRequestSelected with that row's
 * Request, and maps home to back. This instance's notifier is current during init_ and the
 * parent's onCreate, so the registration in init_ goes to it. Setting the layout then fires
 * onViewChanged, which ends in the parent's initViews. IntentBuilder_ opens this class from a
 * Context or a support Fragment.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Request;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UnvoicedRequestsActivity_
    extends UnvoicedRequestsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped only around init_ and super.onCreate; the earlier notifier is restored before
        // the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override turns this into onViewChanged, so view binding happens here,
        // after the parent's onCreate.
        setContentView(R.layout.requests_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T is inferred from the caller's target type; a mismatched view throws at the assignment.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This dao is the one onResume queries for the request list.
        dao = AVDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds both fields and calls initViews again.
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

    /**
     * Returns a builder whose intent targets this subclass, so its bindings apply when the screen
     * opens.
     */
    public static UnvoicedRequestsActivity_.IntentBuilder_ intent(Context context) {
        return new UnvoicedRequestsActivity_.IntentBuilder_(context);
    }

    public static UnvoicedRequestsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new UnvoicedRequestsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initViews uses both fields without null checks, so the layout has to contain these ids.
        requestsLV = ((ListView) hasViews.internalFindViewById(R.id.requests_list_view));
        requestListAmountTitleTV = ((TextView) hasViews.internalFindViewById(R.id.request_list_amount_title));
        if (requestsLV != null) {
            requestsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Casts the adapter's item at the tapped position to Request, so the parent
                    // handler receives the object rather than an index.
                    UnvoicedRequestsActivity_.this.onRequestSelected(((Request) parent.getAdapter().getItem(position)));
                }
            });
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int _id = item.getItemId();
        // Home runs back and reports handled; other items defer to the parent.
        if (_id == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UnvoicedRequestsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, UnvoicedRequestsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The intent's context is the fragment's host activity; the fragment is kept so the
            // result returns to it.
            super(fragment.getActivity(), UnvoicedRequestsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself; an Activity context starts through
            // ActivityCompat with the last options; any other context starts plainly and ignores
            // requestCode.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned starter wraps the builder's context.
            return new PostActivityStarter(context);
        }
    }

}
