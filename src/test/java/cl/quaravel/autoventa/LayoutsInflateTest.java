/*
 * Checks that every ViewBinding class in the app's databinding package inflates its layout through
 * an AppCompat activity themed with AppTheme. It also checks that the layouts whose bindings are
 * skipped still hold the ids their screens' code looks up. Failures from both checks go into one
 * list, so a single run reports every bad layout. Requiring more than 100 inflations keeps an
 * empty or misread class directory from passing.
 */
package cl.quaravel.autoventa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every compiled ViewBinding inflates its layout in an activity with the app theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Layouts whose screens' AndroidAnnotations code looks up other ids than their bindings: layout, ids. */
    private static final int[][] CODE_IDS = {
            {R.layout.activity_expenses, R.id.expenses, R.id.empty_view, R.id.add_expense_btn},
            {R.layout.activity_expense_form, R.id.expense_date, R.id.remove_photo_btn, R.id.add_photo},
            {R.layout.activity_product_wastes, R.id.product_wastes_listview, R.id.product_wastes_add_product_waste},
            {R.layout.activity_request_available_promotions, R.id.request_available_promotions_list},
            {R.layout.activity_dispatch_address_form, R.id.localityLabelTV, R.id.addressLocalitySP},
    };
    /**
     * The binding classes of the CODE_IDS layouts, which the reflective loop skips. The names must
     * equal the class file names without ".class".
     */
    private static final List<String> BY_CODE_IDS = List.of("ActivityExpensesBinding",
            "ActivityExpenseFormBinding", "ActivityProductWastesBinding",
            "ActivityRequestAvailablePromotionsBinding", "ActivityDispatchAddressFormBinding");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so it is in place when the activity is created. The
        // inflater comes from that activity, so theme attributes in the layouts resolve.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();

        String pkg = "cl.quaravel.autoventa.databinding";
        // The package is read as a directory on the class path, so this works only while the
        // compiled classes sit in files, not inside a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String f : dir.list()) {
            String name = f.replace(".class", "");
            // Names containing $ are nested classes, which have no inflate method of their own.
            if (f.contains("$") || BY_CODE_IDS.contains(name)) continue;
            try {
                // Calls the static inflate(LayoutInflater) of each binding. An exception raised by
                // the layout arrives wrapped in InvocationTargetException, which is why the cause
                // is reported when there is one.
                Class.forName(pkg + "." + name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                inflated++;
            } catch (Exception e) {
                failures.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        for (int[] c : CODE_IDS) {
            // Inflated with no parent, so only the layout's own tree is searched.
            View root = inflater.inflate(c[0], null);
            for (int i = 1; i < c.length; i++) {
                // A missing id is reported by its resource name, such as
                // cl.quaravel.autoventa:id/empty_view.
                if (root.findViewById(c[i]) == null) failures.add(root.getResources().getResourceName(c[i]));
            }
        }
        // Compared with an empty list so a failure message shows every entry at once.
        assertEquals(new ArrayList<String>(), failures);
        assertTrue("bindings inflated: " + inflated, inflated > 100);
    }
}
