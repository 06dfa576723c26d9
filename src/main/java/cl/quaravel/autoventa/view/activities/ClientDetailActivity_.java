package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientDetailActivity_
    extends ClientDetailActivity
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
