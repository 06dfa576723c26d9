/*
 * Lets the warehouse keeper count stock for a single sales note. Items are keyed by the note's id
 * and measurement unit, and required quantities come from that note's request lines only. Marking
 * the note done stores picking_done and closes the screen. Whenever the screen resumes with the
 * note already done, it asks whether to reopen counting.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.PickingOrderItemDao;
import cl.quaravel.autoventa.db.dao.PickingOrderItem;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SalesNote;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_picking_order_sales_note_picking)
@OptionsMenu(R.menu.warehousekeeper_sales_note_picking)
public class PickingOrderSalesNotePickingActivity extends PickingOrderGenericPickingActivity {

    @Bean
    AVDao dao;

    /**
     * Id of the note to count, taken from the intent extra of the same name.
     */
    @Extra
    Long salesNoteId;

    SalesNote salesNote;

    @ViewById(R.id.sales_note_client_name)
    TextView clientTV;

    @ViewById(R.id.sales_note_address)
    TextView addressTV;

    @AfterViews
    @Override
    public void initViews() {
        // Both fields are set before super.initViews() because the overridden hooks read
        // pickingOrderItemDao and salesNote. clientTV and addressTV must already be bound by this
        // point.
        pickingOrderItemDao = dao.getSession().getPickingOrderItemDao();
        salesNote = dao.getSession().getSalesNoteDao().load(salesNoteId);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(String.format("Note de venta N°%s", salesNote.getCorrelative()));
        clientTV.setText(salesNote.getClient_name());
        addressTV.setText(salesNote.getDispatch_address_address());
        super.initViews();
    }

    @Override
    protected List<PickingOrderItem> getItemList() {
        // Filters by sales note only, so each note has its own rows even when several notes share
        // a picking order.
        return pickingOrderItemDao.queryBuilder().where(PickingOrderItemDao.Properties.Sales_note_id.eq(salesNote.getId())).list();
    }

    @Override
    protected void setUpItems() {
        ArrayList<RequestLine> requestLines = new ArrayList<>();
        requestLines.addAll(salesNote.getRequest_lines());
        for (RequestLine rl: requestLines) {
            if (!requiredQ.containsKey(rl.getProduct_measurement_unit_id())) {
                requiredQ.put(rl.getProduct_measurement_unit_id(), 0F);
            }
            // Sums repeated lines for the same unit: lines of 4 and 1 for one unit id give a
            // requiredQ of 5.
            requiredQ.put(rl.getProduct_measurement_unit_id(), requiredQ.get(rl.getProduct_measurement_unit_id()) + rl.getQuantity());
            PickingOrderItem item = pickingOrderItemDao.queryBuilder().where(PickingOrderItemDao.Properties.Sales_note_id.eq(salesNote.getId()), PickingOrderItemDao.Properties.Pmu_id.eq(rl.getProduct_measurement_unit_id())).unique();
            if (item == null) {
                item = new PickingOrderItem();
                // New rows also carry the note's picking order, so queries that filter
                // PickingOrderItem by picking order id alone match them too.
                item.setPickingOrder(salesNote.getPickingOrder());
                item.setSalesNote(salesNote);
                item.setStock(0F);
                item.setPmu_id(rl.getProduct_measurement_unit_id());
                pickingOrderItemDao.insert(item);
            }
        }
    }

    @Override
    protected PickingOrderItem getPickingOrderItem(ProductMeasurementUnit item) {
        return pickingOrderItemDao.queryBuilder().where(PickingOrderItemDao.Properties.Sales_note_id.eq(salesNote.getId()), PickingOrderItemDao.Properties.Pmu_id.eq(item.getId())).unique();
    }

    @OptionsItem(R.id.done)
    public void done() {
        // The flag is persisted before finish() so the next visit finds it and onResume offers to
        // reopen.
        salesNote.setPicking_done(true);
        dao.getSession().getSalesNoteDao().update(salesNote);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null flag counts as not done. The check repeats on every resume, and the dialog cannot
        // be cancelled, so while the flag is set the user must choose each time the screen comes
        // back.
        if (salesNote.getPicking_done() != null && salesNote.getPicking_done()) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("¿Reanudar conteo?")
                    .setMessage("Esta acción permite seguir contando stock para la nota de venta")
                    .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                        // Sí clears the flag and persists it, keeping the screen open for more
                        // counting.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            salesNote.setPicking_done(false);
                            dao.getSession().getSalesNoteDao().update(salesNote);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        // No leaves the note done and closes the screen.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    })
                    .show();
        }
    }
}
