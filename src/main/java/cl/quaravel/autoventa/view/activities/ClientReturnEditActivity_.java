package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.ws.ClientReturnWSWriter;

import com.squareup.otto.Subscribe;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClientReturnEditActivity_
    extends ClientReturnEditActivity
    implements HasViews, OnViewChangedListener
{

    public final static String CLIENT_RETURN_ANDROID_ID_EXTRA = "clientReturnAndroidId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_client_return_edit);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        clientNameTV = hasViews.internalFindViewById(R.id.client_name);
        dispatchAddressSP = hasViews.internalFindViewById(R.id.client_dispatch_address);
        totalCV = hasViews.internalFindViewById(R.id.return_total_cv);
        list = hasViews.internalFindViewById(R.id.list);
        progressBar = hasViews.internalFindViewById(R.id.progress);
        contentWrapper = hasViews.internalFindViewById(R.id.content_wrapper);
        commentsET = hasViews.internalFindViewById(R.id.return_comments_ET);
        View fab = hasViews.internalFindViewById(R.id.fab);
        if (fab != null) {
            fab.setOnClickListener(view -> ClientReturnEditActivity_.this.addProducts());
        }
        if (list != null) {
            list.setOnItemClickListener((parent, view, position, id) -> ClientReturnEditActivity_.this.pmuClicked(position));
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            exit();
        } else if (id == R.id.action_delete) {
            deleteClientReturn();
        } else if (id == R.id.action_clear) {
            clearClientReturn();
        } else if (id == R.id.action_send) {
            sendClientReturn();
        } else if (id == R.id.action_print) {
            printClientReturn();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey(CLIENT_RETURN_ANDROID_ID_EXTRA)) {
            clientReturnAndroidId = (Long) extras_.getSerializable(CLIENT_RETURN_ANDROID_ID_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Subscribe
    @Override
    public void enResponseReceived(ClientReturnWSWriter writer) {
        super.enResponseReceived(writer);
    }

}
