/*
 * Lists the sales notes of one picking order so a warehouse keeper can open each note for picking,
 * then sends the finished order to the server. initViews loads the order by pickingOrderId and
 * fills the list, and a tapped row hands the note id to the picking screen. Sending runs in order:
 * validateSend checks every note is done, confirmSend asks for confirmation, and send starts
 * PickingOrderDoneWS. The activity is registered on the shared Otto bus only while resumed, and
 * onPickingOrderDone either restores the list with an error toast or closes the screen.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.db.dao.SalesNote;
import cl.quaravel.autoventa.view.adapters.warehousekeeper.SalesNoteAdapter;
import cl.quaravel.autoventa.ws.warehousekeeper.PickingOrderDoneWS;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class PickingOrderSalesNoteSelectionActivity extends AppCompatActivity {

    Long pickingOrderId;

    ListView salesNoteLV;

    ProgressBar progressBar;

    AVDao dao;

    PickingOrder pickingOrder;

    ArrayList<SalesNote> salesNotes;

    SalesNoteAdapter adapter;

    /**
     * Needs dao and pickingOrderId set and both views found beforehand; the list is a new
     * ArrayList copied from the order's sales notes, so the adapter holds that snapshot rather
     * than the relation list itself.
     */
    public void initViews() {
        pickingOrder = dao.getSession().getPickingOrderDao().load(pickingOrderId);
        salesNotes = new ArrayList<>(pickingOrder.getSales_notes());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(String.format("Orden N°%s", pickingOrder.getCorrelative()));

        adapter = new SalesNoteAdapter(this, salesNotes);
        salesNoteLV.setAdapter(adapter);

    }

    public void salesNoteSelected(SalesNote sale_note) {
        Intent intent = new Intent(this, PickingOrderSalesNotePickingActivity_.class);
        intent.putExtra("salesNoteId", sale_note.getId());
        startActivity(intent);
    }

    public void exit() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // adapter is null until initViews has run, so the first resume skips this; later resumes
        // redraw the rows from the same note objects.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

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
     * A null picking_done counts as not done, so one unfinished or never-touched note blocks
     * sending; it walks the order's relation, not the copied list.
     */
    public void validateSend() {

        for (SalesNote saleNote : pickingOrder.getSales_notes()) {
            if (saleNote.getPicking_done() == null || !saleNote.getPicking_done()) {
                Toast.makeText(this, "Debe finalizar todas las notas de venta antes de enviar el pickeo", Toast.LENGTH_LONG).show();
                return;
            }
        }
        confirmSend();
    }

    public void confirmSend() {

        pickingOrder.resetItems();
        pickingOrder.getItems(); //para que cargue los items antes de comenzar el doInBackground

        new AlertDialog.Builder(this)
                .setTitle("Finalizar picking")
                .setMessage("¿Está seguro que desea finaliza el conteo actual? Esta acción no puede cambiarse")
                .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send();
                    }
                })
                .setNegativeButton("No", null).show();

    }

    /**
     * Hides the list behind the progress bar until onPickingOrderDone reports back; that reply
     * comes through the bus, so it is received only while registered between onResume and onPause.
     */
    protected void send() {
        progressBar.setVisibility(View.VISIBLE);
        salesNoteLV.setVisibility(View.GONE);

        new PickingOrderDoneWS(this, pickingOrder).execute();
    }

    @Subscribe
    public void onPickingOrderDone(PickingOrderDoneWS pickingOrderDoneWS) {

        // On failure the views are swapped back so the user can send again; on success the screen
        // closes.
        if (pickingOrderDoneWS.getException() != null) {
            Toast.makeText(this, "Ocurrió un error", Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            salesNoteLV.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
