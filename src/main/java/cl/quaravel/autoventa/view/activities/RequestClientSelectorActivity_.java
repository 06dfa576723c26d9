/*
 * This is the concrete RequestClientSelectorActivity that is actually started. It binds the client
 * list, turns list clicks into Client objects and calls initViews once the layout is set. During
 * onCreate its own notifier is made current so init_ can register the activity as listener. Every
 * later setContentView then notifies it, which binds the list, attaches the click listener and
 * runs initViews. The static intent() builders start this class from a context or a support
 * fragment, and a fragment receives any result itself.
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
import cl.quaravel.autoventa.db.dao.Client;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestClientSelectorActivity_
    extends RequestClientSelectorActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is saved and restored after super.onCreate, so only this
        // activity's listener is registered on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored; this call fires onViewChanged and so initViews.
        setContentView(R.layout.activity_request_client_selector);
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
        // Each setContentView overload notifies, so binding and initViews repeat if the layout is
        // replaced.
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

    public static RequestClientSelectorActivity_.IntentBuilder_ intent(Context context) {
        return new RequestClientSelectorActivity_.IntentBuilder_(context);
    }

    public static RequestClientSelectorActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new RequestClientSelectorActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        clientsLV = ((ListView) hasViews.internalFindViewById(R.id.request_client_selector_clients_list_view));
        // If the layout has no such list, no click listener is attached, but initViews still runs.
        if (clientsLV!= null) {
            clientsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position is turned into a Client through the adapter, so the
                    // object passed is the one the adapter holds at that position.
                    RequestClientSelectorActivity_.this.onClientSelected(((Client) parent.getAdapter().getItem(position)));
                }
            });
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen through exit(); every other item goes to the parent handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                exit();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RequestClientSelectorActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestClientSelectorActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context, and the fragment is kept so startForResult
            // can send the result back to it.
            super(fragment.getActivity(), RequestClientSelectorActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // A context that is not an Activity cannot receive a result, so it gets a plain
                // start and the request code is ignored.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
