package cl.quaravel.autoventa.view.activities.warehousekeeper;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the warehouse keeper choose how to pick a taken picking order: one sales note at a time,
 * or the whole order at once.
 */
public class PickingOrderActivity extends AppCompatActivity {

    Long pickingOrderId;

    public void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void pickBySalesNote() {
        Intent intent = new Intent(this, PickingOrderSalesNoteSelectionActivity_.class);
        intent.putExtra("pickingOrderId", pickingOrderId);
        startActivity(intent);
    }

    public void pickWholeOrder() {
        Intent intent = new Intent(this, PickingOrderOrderPickingActivity_.class);
        intent.putExtra("pickingOrderId", pickingOrderId);
        startActivity(intent);
    }

    public void exit() {
        finish();
    }
}
