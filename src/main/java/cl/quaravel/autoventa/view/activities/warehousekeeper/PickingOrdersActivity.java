/*
 * Shows all stored picking orders, highest id first, and moves a selected order into picking. An
 * active order is confirmed, saved locally as in progress and reported with
 * PickingOrderInProgressWS. The reply comes back through the Otto bus to onPickingOrderInProgress,
 * which either opens the picking screen or restores the list. An order already in progress opens
 * directly. The list is rebuilt from the database on every resume, and the activity is registered
 * on the bus only while resumed.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.PickingOrderDao;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.view.adapters.warehousekeeper.PickingOrderAdapter;
import cl.quaravel.autoventa.ws.warehousekeeper.PickingOrderInProgressWS;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PickingOrdersActivity extends AppCompatActivity {

    AVDao dao;
    
    ListView ordersLV;

    ProgressBar progress;

    PickingOrderAdapter adapter;

    /**
     * Shared with the adapter, so updateList must clear and refill it in place rather than replace
     * it.
     */
    ArrayList<PickingOrder> pickingOrderArrayList = new ArrayList<>();

    public void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new PickingOrderAdapter(this, pickingOrderArrayList);
        ordersLV.setAdapter(adapter);
    }

    public void exit() {
        finish();
    }

    public void orderSelected(PickingOrder pickingOrder) {

        // Orders in any status other than active or in progress ignore the tap.
        if (pickingOrder.getStatus().compareTo(PickingOrder.STATUS_ACTIVE) == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("¿Está seguro?")
                    .setTitle("Comenzar picking")
                    .setCancelable(true)
                    .setPositiveButton("Sí", (dialogInterface, i) -> {
                        inProgressOrder(pickingOrder);
                    }).show();
        }

        // The dialog above is only shown and not yet answered, so an active order still fails this
        // check and one tap never runs both branches.
        if (pickingOrder.getStatus().compareTo(PickingOrder.STATUS_IN_PROGRESS) == 0) {
            executePickingOrder(pickingOrder);
        }
    }

    /**
     * Needs the adapter from initViews; it drops the old rows, reloads every stored order sorted
     * by descending Id and redraws.
     */
    private void updateList() {
        pickingOrderArrayList.clear();
        List<PickingOrder> pickingOrders = dao.getSession().getPickingOrderDao()
                .queryBuilder()
                .orderDesc(PickingOrderDao.Properties.Id)
                .list();


        pickingOrderArrayList.addAll(pickingOrders);
        adapter.notifyDataSetChanged();
    }

    private void inProgressOrder(PickingOrder pickingOrder) {
        ordersLV.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        // Actualización de metadata de la orden
        pickingOrder.setStatus(PickingOrder.STATUS_IN_PROGRESS);
        // The new status is stored before the request starts; if the request fails, the order is
        // stored as active again before updateList reloads it.
        dao.getSession().getPickingOrderDao().insertOrReplace(pickingOrder);

        new PickingOrderInProgressWS(PickingOrdersActivity.this, pickingOrder).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Both outcomes restore the list views; on success executePickingOrder does it after starting
     * the picking screen.
     */
    @Subscribe
    public void onPickingOrderInProgress(PickingOrderInProgressWS ws) {

        if (ws.getException() == null) {
            executePickingOrder(ws.getPickingOrder());
        } else {
            Toast.makeText(this, "No pudo iniciarse el proceso", Toast.LENGTH_SHORT).show();
            PickingOrder failedOrder = ws.getPickingOrder();
            failedOrder.setStatus(PickingOrder.STATUS_ACTIVE);
            dao.getSession().getPickingOrderDao().insertOrReplace(failedOrder);
            updateList();
            ordersLV.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the id under pickingOrderId and swaps the views back, so the list is visible again
     * when the user returns.
     */
    private void executePickingOrder(PickingOrder pickingOrder) {
        Intent intent = new Intent(this, PickingOrderActivity_.class);
        intent.putExtra("pickingOrderId", pickingOrder.getId());
        startActivity(intent);

        ordersLV.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

}
