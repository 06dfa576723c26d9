package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExpenseFormActivity_
    extends ExpenseFormActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_expense_form);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dao = AVDao_.getInstance_(this);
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
        expenseDateET = hasViews.internalFindViewById(R.id.expense_date);
        amountET = hasViews.internalFindViewById(R.id.amount);
        invoiceNumberET = hasViews.internalFindViewById(R.id.invoice_number);
        invoiceWrapper = hasViews.internalFindViewById(R.id.invoice_image_wrapper);
        reasonET = hasViews.internalFindViewById(R.id.reason);
        invoiceIV = hasViews.internalFindViewById(R.id.invoice_image);
        formView = hasViews.internalFindViewById(R.id.form);
        progressView = hasViews.internalFindViewById(R.id.progress);
        View addPhoto = hasViews.internalFindViewById(R.id.add_photo);
        if (addPhoto != null) {
            addPhoto.setOnClickListener(view -> ExpenseFormActivity_.this.takePhoto());
        }
        View removePhoto = hasViews.internalFindViewById(R.id.remove_photo_btn);
        if (removePhoto != null) {
            removePhoto.setOnClickListener(view -> ExpenseFormActivity_.this.removeInvoiceImage());
        }
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            submitForm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
