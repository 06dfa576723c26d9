package cl.quaravel.autoventa.view.activities.salesman;

import android.os.Bundle;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalesmanRouteMapActivity_
    extends SalesmanRouteMapActivity
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
