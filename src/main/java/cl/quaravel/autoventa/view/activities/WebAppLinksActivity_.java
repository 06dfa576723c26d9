/*
 * Readies WebAppLinksActivity before its own code runs. onCreate installs this activity's
 * notifier, copies the wsURL and extraLinks extras into their fields, lets the base class create,
 * then sets the stats-list layout. That layout triggers onViewChanged, which binds the list and
 * progress bar, wires item clicks to onLinkSelected and then calls initViews. So the fields and
 * extras are in place when the request starts. IntentBuilder_ builds the launching intent from a
 * context or a support fragment and starts it.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.StatListItemInterface;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebAppLinksActivity_
    extends WebAppLinksActivity
    implements HasViews, OnViewChangedListener
{

    public final static String WS_URL_EXTRA = "wsURL";
    public final static String EXTRA_LINKS_EXTRA = "extraLinks";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While swapped in, the notifier lets init_ register this activity with its own notifier;
        // the previous notifier returns after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged and initViews run after the base onCreate.
        setContentView(R.layout.activity_stats_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static WebAppLinksActivity_.IntentBuilder_ intent(Context context) {
        return new WebAppLinksActivity_.IntentBuilder_(context);
    }

    public static WebAppLinksActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new WebAppLinksActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        list = ((ListView) hasViews.internalFindViewById(R.id.list));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress));
        // A layout without the list gets no click listener, and initViews still runs.
        if (list != null) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Turns the clicked row into its adapter item, a local item or a server link,
                    // before calling onLinkSelected.
                    WebAppLinksActivity_.this.onLinkSelected(((StatListItemInterface) parent.getAdapter().getItem(position)));
                }
            });
        }
        // Called after the fields are bound so initViews can use list and progressBar.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int _id = item.getItemId();
        // The up arrow calls back(); other items go to the base handling.
        if (_id == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Missing extras leave the fields as they were, null on a first start, and those values
        // are what StatsListWSReader and LocalStatisticsManager receive.
        if (extras_ != null) {
            if (extras_.containsKey(WS_URL_EXTRA)) {
                wsURL = extras_.getString(WS_URL_EXTRA);
            }
            if (extras_.containsKey(EXTRA_LINKS_EXTRA)) {
                extraLinks = extras_.getString(EXTRA_LINKS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent updates the two fields but does not rerun initViews, so the shown list and
        // the request are unchanged.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WebAppLinksActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WebAppLinksActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WebAppLinksActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment launch returns the result to the fragment, and an activity context gets
            // it through ActivityCompat with the stored options. A plain context starts the intent
            // without a request code, so no result comes back.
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
    }

}
