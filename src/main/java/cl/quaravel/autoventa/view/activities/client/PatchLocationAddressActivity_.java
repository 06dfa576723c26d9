/*
 * Binds the views and the click handler that PatchLocationAddressActivity declares through
 * annotations. onCreate installs its own notifier while the base onCreate runs, then restores the
 * previous one and sets the layout. Each setContentView override tells the notifier, and the
 * notifier calls onViewChanged. onViewChanged looks up the address text, the progress bar and the
 * button, wires the button to locate, and finally runs initViews. The two methods at the end
 * declare the bus handlers again on this class, each passing the event to the base method.
 */
package cl.quaravel.autoventa.view.activities.client;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.DispatchAddress;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PatchLocationAddressActivity_
    extends PatchLocationAddressActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the returned notifier so it can be restored once the base onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate. Through the override below, this call triggers onViewChanged
        // and so initViews, which therefore runs at the end of onCreate.
        setContentView(R.layout.activity_patch_location_address);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.addressTV = hasViews.internalFindViewById(R.id.address_address);
        this.progress = hasViews.internalFindViewById(R.id.progress);
        View view_fab = hasViews.internalFindViewById(R.id.fab);
        // If the layout has no fab, no click handler is set and locate can never be triggered.
        if (view_fab!= null) {
            view_fab.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PatchLocationAddressActivity_.this.locate();
                }

            });
        }
        // Runs last because initViews writes to addressTV and progress, which are assigned just
        // above.
        initViews();
    }

    @Override
    @Subscribe
    public void onAddressPatched(DispatchAddress patched) {
        super.onAddressPatched(patched);
    }

    @Override
    @Subscribe
    public void onPatchFailed(Exception e) {
        super.onPatchFailed(e);
    }

}
