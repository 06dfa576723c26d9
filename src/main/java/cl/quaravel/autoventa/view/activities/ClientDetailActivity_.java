package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;

import cl.quaravel.autoventa.ws.ClientDispatchAddressesWSReader;
import cl.quaravel.autoventa.ws.ClientReplacementsWSReader;
import cl.quaravel.autoventa.ws.DebtWSReader;

import com.squareup.otto.Subscribe;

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

    @Override
    @Subscribe
    public void addressesUpdated(ClientDispatchAddressesWSReader reader) {
        super.addressesUpdated(reader);
    }

    @Override
    @Subscribe
    public void debtsUpdated(DebtWSReader reader) {
        super.debtsUpdated(reader);
    }

    @Override
    @Subscribe
    public void replacementsUpdated(ClientReplacementsWSReader reader) {
        super.replacementsUpdated(reader);
    }

}
