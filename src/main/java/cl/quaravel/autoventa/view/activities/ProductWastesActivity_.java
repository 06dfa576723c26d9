/*
 * Binds the wastes list and add button of ProductWastesActivity and wires them: a tap on the
 * button calls newWaste, a tap on a row calls returnClicked with the row's position, and the home
 * item calls exit. dao is set in init_ before the parent's onCreate runs. The layout is set
 * afterwards, and the setContentView overrides turn that into onViewChanged and then initViews.
 */
package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cl.quaravel.autoventa.AVDao_;
import cl.quaravel.autoventa.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductWastesActivity_
    extends ProductWastesActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only during init_ and super.onCreate, so the
        // registration in init_ targets it; the previous one is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_product_wastes);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // T is inferred from the assignment target, so list receives a ListView with no explicit
        // cast; a view of another type throws at the assignment.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before the parent's onCreate and before initViews, which both run after this.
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
        list = hasViews.internalFindViewById(R.id.product_wastes_listview);
        View fab = hasViews.internalFindViewById(R.id.product_wastes_add_product_waste);
        // Either lookup may return null when the layout lacks the id; its listener is then
        // skipped, while initViews still runs.
        if (fab != null) {
            fab.setOnClickListener(view -> ProductWastesActivity_.this.newWaste());
        }
        if (list != null) {
            list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> ProductWastesActivity_.this.returnClicked(position));
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home always reports handled after exit; any other item defers to the parent.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
