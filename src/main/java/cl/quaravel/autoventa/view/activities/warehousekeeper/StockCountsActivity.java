/*
 * Lists every stock count, newest local id first, and lets the user open an unsent count for
 * scanning, start a new one, or delete one together with its items. The list is reloaded from the
 * database in every onResume, so counts created, sent or deleted on other screens appear on
 * return. dao and countsLV must be set and initViews must run before onResume, since updateList
 * uses the adapter.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.db.StockCountDao;
import cl.quaravel.autoventa.db.dao.StockCount;
import cl.quaravel.autoventa.db.dao.StockCountItem;
import cl.quaravel.autoventa.view.adapters.StockCountAdapter;

import java.util.ArrayList;

public class StockCountsActivity extends AppCompatActivity {

    ArrayList<StockCount> stockCountList;

    ListView countsLV;

    StockCountAdapter adapter;

    AVDao dao;

    public void initViews() {
        //Activamos botón de volver
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Inicializamos el adapter de la lista de conteos
        stockCountList = new ArrayList<>();
        adapter = new StockCountAdapter(StockCountsActivity.this, stockCountList);
        countsLV.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateList();
    }

    private void updateList() {
        // Ordered by android_id descending, so the most recently created count comes first.
        stockCountList = (ArrayList<StockCount>) dao.getSession().getStockCountDao().queryBuilder().orderDesc(StockCountDao.Properties.Android_id).list();
        adapter.clear();
        adapter.addAll(stockCountList);
        adapter.notifyDataSetChanged();
    }

    public void createNewStockCount() {
        startActivity(new Intent(this, StockCountCreateActivity_.class));
    }

    /**
     * A count with a non-null id is ignored; only unsent counts open in the counting screen, keyed
     * by android_id.
     */
    void countClicked(StockCount count) {
        if (count.getId() != null) {
            // TODO Se podrá hacer algo para ver qué contiene un conteo enviado?
            return;
        }

        Intent i = new Intent(this, StockCountActivity_.class);
        i.putExtra("countAndroidId", count.getAndroid_id());

        startActivity(i);
    }

    void deleteCount(StockCount stockCount) {
        new AlertDialog.Builder(StockCountsActivity.this).setMessage(String.format("¿Estás seguro que deseas borrar el conteo?")).setPositiveButton("Sí", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Items go first, one delete each, and then the count itself, so no item rows
                // remain that point at a deleted count.
                for (StockCountItem sci : stockCount.getItems()) {
                    dao.getSession().getStockCountItemDao().delete(sci);
                }
                dao.getSession().getStockCountDao().delete(stockCount);
                // The list is reloaded right away, since a delete does not pass through onResume.
                updateList();
            }
        }).setNegativeButton("No", null).show();
    }

    public void exit() {
        finish();
    }

}
