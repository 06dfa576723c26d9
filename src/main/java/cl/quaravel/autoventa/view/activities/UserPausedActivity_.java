/*
 * Readies UserPausedActivity. onCreate registers this activity with its own view notifier during
 * super.onCreate, then sets the layout. Each setContentView call triggers onViewChanged, which
 * hooks the logout button to logout().
 */
package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cl.quaravel.autoventa.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserPausedActivity_
    extends UserPausedActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The temporary swap ties the registration to this activity's notifier; the previous
        // notifier returns before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged once the base onCreate is done.
        setContentView(R.layout.activity_user_paused);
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
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_logout = hasViews.internalFindViewById(R.id.logout);
        // A layout without the logout view leaves nothing to click, and no error is raised.
        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls through the outer instance, since this refers to the listener here.
                    UserPausedActivity_.this.logout();
                }
            });
        }
    }
}
