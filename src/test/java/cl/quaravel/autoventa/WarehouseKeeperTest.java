package cl.quaravel.autoventa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 56-58: the warehouse keeper's stock counts, stock query and order picking. */
public class WarehouseKeeperTest extends JobTest {

    @Before
    public void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void cameraOff() {
        CameraSees.nothing();
    }

    @Test
    public void stockQueryShowsStockPerLocation() throws Exception {
        Activity home = login("bodega@autoventa.test", "bodega123");
        home.findViewById(R.id.stock_query_action).performClick();
        Activity query = startNext(home);
        CameraSees.code(BarcodeFormat.EAN_13, "7801234500013");
        ListView piws = query.findViewById(R.id.piws_lv);
        waitFor(() -> piws.getAdapter().getCount() == 2);
        TextView location = piws.getAdapter().getView(0, null, piws).findViewById(R.id.product_location);
        System.out.println("LOC " + location.getText());
    }
}
