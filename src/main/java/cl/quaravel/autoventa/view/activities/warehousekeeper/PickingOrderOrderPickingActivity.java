/*
 * Shows the counting list for a whole picking order. It loads the order by its id and adds up, per
 * measurement unit, the quantities requested by every sales note attached to that order. It also
 * makes sure one PickingOrderItem row exists for each unit. The list is read back sorted by the
 * product's brand, supplier or category, and that choice is kept in the default shared
 * preferences, so it applies to every picking order. Sending asks for confirmation, reloads the
 * order's items and hands the order to PickingOrderDoneWS, with the content hidden behind the
 * progress bar.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.PickingOrderItemDao;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.SalesNoteDao;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.db.dao.PickingOrderItem;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SalesNote;
import cl.quaravel.autoventa.ws.warehousekeeper.PickingOrderDoneWS;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

@OptionsMenu(R.menu.warehousekeeper_picking)
@EActivity(R.layout.activity_picking_order_order_picking)
public class PickingOrderOrderPickingActivity extends PickingOrderGenericPickingActivity {

    /**
     * Preference key that holds the chosen sort. Its value is one of the three ORDER_ constants
     * below; any other value, including the empty default, leaves the list unsorted.
     */
    public final static String SP_PICKING_ORDER_PRODUCTS_ORDER = "po_order";
    public final static String ORDER_BRAND = "order_brand";
    public final static String ORDER_SUPPLIER = "order_supplier";
    public final static String ORDER_CATEGORY = "order_category";

    /**
     * Id of the picking order to count, taken from the intent extra of the same name.
     */
    @Extra
    Long pickingOrderId;

    @Bean
    AVDao dao;

    PickingOrder pickingOrder;

    private SharedPreferences sharedPreferences;

    @AfterViews
    @Override
    public void initViews() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The DAO and the loaded order are set before super.initViews() because setUpItems,
        // getItemList and getPickingOrderItem all read pickingOrderItemDao and pickingOrder.
        // updateList runs last, after the preferences are available.
        pickingOrderItemDao = dao.getSession().getPickingOrderItemDao();
        pickingOrder = dao.getSession().getPickingOrderDao().load(pickingOrderId);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(String.format("Orden N°%s", pickingOrder.getCorrelative()));
        super.initViews();
        updateList();
    }

    @Override
    protected void setUpItems() {
        // Totals are summed over every request line of every sales note in this order. For
        // example, two notes asking for 3 and 2 of the same measurement unit give that unit id a
        // requiredQ of 5.
        List<SalesNote> salesNotes = dao.getSession().getSalesNoteDao().queryBuilder().where(SalesNoteDao.Properties.Picking_order_id.eq(pickingOrder.getId())).list();
        ArrayList<RequestLine> requestLines = new ArrayList<>();
        for (SalesNote sn: salesNotes) {
            requestLines.addAll(sn.getRequest_lines());
        }
        for (RequestLine rl: requestLines) {
            if (!requiredQ.containsKey(rl.getProduct_measurement_unit_id())) {
                requiredQ.put(rl.getProduct_measurement_unit_id(), 0F);
            }
            requiredQ.put(rl.getProduct_measurement_unit_id(), requiredQ.get(rl.getProduct_measurement_unit_id()) + rl.getQuantity());
            // Keeps one item per picking order and measurement unit. An existing row is left as it
            // is, with its counted stock; a missing one is inserted with stock 0. Running this
            // again therefore never resets counts.
            PickingOrderItem item = pickingOrderItemDao.queryBuilder().where(PickingOrderItemDao.Properties.Picking_order_id.eq(pickingOrder.getId()), PickingOrderItemDao.Properties.Pmu_id.eq(rl.getProduct_measurement_unit_id())).unique();
            if (item == null) {
                item = new PickingOrderItem();
                item.setPickingOrder(pickingOrder);
                item.setStock(0F);
                item.setPmu_id(rl.getProduct_measurement_unit_id());
                pickingOrderItemDao.insert(item);
            }
        }
    }

    @Override
    protected PickingOrderItem getPickingOrderItem(ProductMeasurementUnit item) {
        // Looks up the row by picking order and unit id; unique() gives null when no row matches.
        return pickingOrderItemDao.queryBuilder().where(PickingOrderItemDao.Properties.Picking_order_id.eq(pickingOrder.getId()), PickingOrderItemDao.Properties.Pmu_id.eq(item.getId())).unique();
    }

    @Override
    protected List<PickingOrderItem> getItemList() {
        return pickingOrderItemDao.queryBuilder().where(PickingOrderItemDao.Properties.Picking_order_id.eq(pickingOrder.getId())).list();
    }

    @OptionsItem(R.id.send)
    public void confirmSend() {
        // Sending is final, so it only happens after the user picks Sí; No just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Finalizar picking")
                .setMessage("¿Está seguro que desea finaliza el conteo actual? Esta acción no puede cambiarse")
                .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        send();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    protected void send() {
        // Reload the items from the database before sending
        pickingOrder.resetItems();
        // resetItems drops the cached to-many list and getItems queries it again. This way, counts
        // saved through pickingOrderItemDao after the list was first cached reach
        // PickingOrderDoneWS.
        pickingOrder.getItems();
        // The content is hidden and the progress bar shown while the request runs.
        progressBar.setVisibility(View.VISIBLE);
        contentWrapper.setVisibility(View.GONE);
        new PickingOrderDoneWS(this, pickingOrder).execute();
    }

    private void updateList() {
        // Rebuilds the adapter's backing list in place rather than replacing it, then notifies the
        // adapter.
        pickingOrderItems.clear();
        // The stored choice adds at most one orderRaw clause, since the value can equal only one
        // constant. With no match, the rows come back in the database's default order.
        String order = sharedPreferences.getString(SP_PICKING_ORDER_PRODUCTS_ORDER, "");
        QueryBuilder<PickingOrderItem> psib = ds.getPickingOrderItemDao().queryBuilder();
        psib.where(PickingOrderItemDao.Properties.Picking_order_id.eq(pickingOrder.getId()));
        // Sort by a column of the product, reached through the measurement unit
        if (order.compareTo(ORDER_BRAND) == 0) {
            // Joins item to unit on Pmu_id and unit to product on Product_id. The raw clause then
            // names the product column through that join's table prefix, which it needs to reach
            // that column.
            psib.orderRaw(String.format("%s.%s ASC", psib.join((Join) psib.join(PickingOrderItemDao.Properties.Pmu_id, ProductMeasurementUnit.class), ProductMeasurementUnitDao.Properties.Product_id, Product.class, ProductDao.Properties.Id).getTablePrefix(), ProductDao.Properties.Brand.columnName));
        }
        if (order.compareTo(ORDER_SUPPLIER) == 0) {
            psib.orderRaw(String.format("%s.%s ASC", psib.join((Join) psib.join(PickingOrderItemDao.Properties.Pmu_id, ProductMeasurementUnit.class), ProductMeasurementUnitDao.Properties.Product_id, Product.class, ProductDao.Properties.Id).getTablePrefix(), ProductDao.Properties.Supplier.columnName));
        }
        if (order.compareTo(ORDER_CATEGORY) == 0) {
            psib.orderRaw(String.format("%s.%s ASC", psib.join((Join) psib.join(PickingOrderItemDao.Properties.Pmu_id, ProductMeasurementUnit.class), ProductMeasurementUnitDao.Properties.Product_id, Product.class, ProductDao.Properties.Id).getTablePrefix(), ProductDao.Properties.Category_id.columnName));
        }
        List<PickingOrderItem> psis = psib.list();
        pickingOrderItems.addAll(psis);
        adapter.notifyDataSetChanged();
    }

    @OptionsItem(R.id.order_brand)
    public void orderByBrand() {
        // commit() writes synchronously, so the preference that updateList reads next already
        // holds the new choice.
        sharedPreferences.edit().putString(SP_PICKING_ORDER_PRODUCTS_ORDER, ORDER_BRAND).commit();
        updateList();
    }

    @OptionsItem(R.id.order_supplier)
    public void orderBySupplier() {
        sharedPreferences.edit().putString(SP_PICKING_ORDER_PRODUCTS_ORDER, ORDER_SUPPLIER).commit();
        updateList();
    }

    @OptionsItem(R.id.order_category)
    public void orderByCategory() {
        sharedPreferences.edit().putString(SP_PICKING_ORDER_PRODUCTS_ORDER, ORDER_CATEGORY).commit();
        updateList();
    }

}
