package cl.quaravel.autoventa.vansales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.JobTest;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductCategory;
import cl.quaravel.autoventa.view.activities.ProductsActivity_;
import cl.quaravel.autoventa.view.activities.UserStockActivity;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.service.PosprinterService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Van sales as the van seller: stock, catalog, wastes, replacements, client returns, expenses. */
public class VanSalesTest extends JobTest {

    private Activity home;

    private <T extends Activity> T nav(int item) {
        if (home == null) home = login("van@autoventa.test", "van123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return startNext(home);
    }

    /** Chooses the receipt printer and returns what the action printed. */
    private static String printed(Runnable action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class),
                Robolectric.setupService(PosprinterService.class).onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bt_printer", "00:11:22:33:44:55").commit();
        File out = File.createTempFile("printed", ".bin");
        out.delete();
        System.setProperty("posprinter.output", out.getPath());
        action.run();
        waitFor(() -> out.length() > 0);
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void myStockListsTheSyncedStockAndPrintsIt() throws Exception {
        UserStockActivity stock = nav(R.id.nav_stock);
        ListView list = stock.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        String out = printed(() -> shadowOf(stock).clickMenuItem(R.id.print_stock));
        assertTrue(out, out.contains("STOCK") && out.contains("Bebida Cola 1,5 L"));
    }

    private static List<String> names(Activity screen, int listId) {
        idle();
        ListView list = screen.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof Product ? ((Product) item).getName() : ((ProductCategory) item).getName());
        }
        return names;
    }

    @Test
    public void catalogBrowsesCategories() {
        ProductsActivity_ catalog = nav(R.id.nav_products);
        assertEquals(List.of("Bebidas", "Snacks"), names(catalog, R.id.list_categories));
        ((ListView) catalog.findViewById(R.id.list_categories)).performItemClick(null, 0, 0);
        assertEquals(List.of("Aguas", "Gaseosas"), names(catalog, R.id.list_categories));
        ((ListView) catalog.findViewById(R.id.list_categories)).performItemClick(null, 1, 0);
        assertEquals(List.of("Bebida Cola 1,5 L"), names(catalog, R.id.list));
        catalog.onBackPressed();
        assertEquals(List.of("Aguas", "Gaseosas"), names(catalog, R.id.list_categories));
    }
}
