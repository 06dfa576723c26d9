/*
 * Lets the user pick a warehouse and enter a comment, saves a new StockCount for them, and opens
 * the counting screen for it. initViews fills the spinner from all warehouses, and save later maps
 * the selected spinner position back into that same list.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.StockCount;
import cl.quaravel.autoventa.db.dao.Warehouse;

import java.util.ArrayList;
import java.util.List;

public class StockCountCreateActivity extends AppCompatActivity {

    AVDao dao;

    Spinner warehouseSpinner;

    EditText commentET;

    List<Warehouse> warehouseList;

    public void initViews() {
        //Activamos botón de volver
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Recuperamos todas las bodegas
        warehouseList = dao.getSession().getWarehouseDao().loadAll();

        //Si no hay bodegas salimos de la ventana con un toast diciendo que no hay bodegas
        if (warehouseList.size() == 0) {
            // With no warehouses there is nothing to count, so the screen closes before the
            // spinner is built.
            Toast.makeText(this, "No existen bodegas", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Names are added in warehouseList order, so spinner position i is warehouse i in save.
        List<String> warehouseNames = new ArrayList<>();
        for (Warehouse w : warehouseList) {
            warehouseNames.add(w.getName());
        }

        ArrayAdapter<String> warehouseSpinnerAdapter =
                new ArrayAdapter<String>(this, R.layout.spinner_address, warehouseNames);
        warehouseSpinnerAdapter.setDropDownViewResource(R.layout.spinner_address);

        warehouseSpinner.setAdapter(warehouseSpinnerAdapter);
    }

    public void exit() {
        finish();
    }

    public void save() {

        Warehouse w = warehouseList.get(warehouseSpinner.getSelectedItemPosition());
        if (w == null) {
            Toast.makeText(this, "Debe seleccionar una bodega", Toast.LENGTH_LONG).show();
        }

        StockCount sc = new StockCount();
        sc.setWarehouse(w);
        sc.setComment(commentET.getText().toString());
        // insert gives the new count its android_id, which is then passed as the countAndroidId
        // extra.
        dao.getSession().getStockCountDao().insert(sc);

        Intent i = new Intent(this, StockCountActivity_.class);
        i.putExtra("countAndroidId", sc.getAndroid_id());

        startActivity(i);

        // finish closes this form, so Back from the counting screen goes to whatever opened the
        // form.
        finish();

    }
}
