/*
 * Home screen for the warehouse keeper that opens the stock count, stock query and picking order
 * screens and can refresh the local database. initViews runs once the views are bound. It starts a
 * database update when the forceUpdate flag was passed in, then asks for Bluetooth connect and
 * scan permissions on newer Android versions.
 */
package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DBUpdater;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.view.activities.SettingsActivity;

import java.util.ArrayList;

public class WarehouseKeeperHomeActivity extends AppCompatActivity {

    /**
     * Defaults to false and is overwritten from the launch intent's extras before initViews reads
     * it.
     */
    Boolean forceUpdate = false;

    AVDao dao;

    public void initViews() {
        if (forceUpdate) {
            updateDB();
        }

        // Applies only above Android 11, where the Bluetooth connect and scan runtime permissions
        // exist; both are requested together if either one is missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, SettingsActivity.BLUETOOTH_CONNECT_SCAN_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (SettingsActivity.BLUETOOTH_CONNECT_SCAN_PERMISSION == requestCode) {
            // One toast is shown per denied permission, so denying both shows the warning twice.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "La App no cuenta con los permisos necesarios para imprimir." , Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void updateDB() {
        // The entity classes to refresh, handed to DBUpdater in this order.
        ArrayList<Class> classes = new ArrayList<>();
        classes.add(Product.class);
        classes.add(MeasurementUnit.class);
        classes.add(ProductMeasurementUnit.class);
        classes.add(Warehouse.class);
        classes.add(PickingOrder.class);
        new DBUpdater(this, classes).execute();
    }

    public void logout() {
        SessionHelper.logoutAndQuit(this);
    }

    public void stockCountsAction() {
        startActivity(new Intent(this, StockCountsActivity_.class));
    }

    public void stockQueryAction() {
        startActivity(new Intent(this, StockQueryActivity_.class));
    }

    public void pickingOrdersAction() {
        startActivity(new Intent(this, PickingOrdersActivity_.class));
    }
}
