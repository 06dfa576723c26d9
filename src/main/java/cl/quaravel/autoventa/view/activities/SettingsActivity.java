/*
 * Shows the settings screen by placing SettingsFragment in the layout's settings container. The
 * fragment loads the preference tree and lets the user pick a Bluetooth printer through
 * PrinterManager, whose callback writes the chosen address into the printer summary. It also fills
 * two list preferences: the truck list from an asynchronous server read and the warehouse list at
 * once from the local database. Changing the truck clears all stored product-in-warehouse rows.
 */
package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import cl.quaravel.autoventa.PrinterManager;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.databinding.SettingsActivityBinding;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.Truck;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.printer.ReadyToPrintInterface;
import cl.quaravel.autoventa.ws.truck.SalesTruckWSReader;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences (default shared preferences), the Bluetooth printer choice, stored as bt_printer, and the
 * sales truck (trucks/sales, or none) and default warehouse (the local warehouses) that SharedPreferencesHelper reads.
 */
public class SettingsActivity extends AppCompatActivity {

    /** Request code of the Bluetooth connect and scan permission request the homes make. */
    public static final int BLUETOOTH_CONNECT_SCAN_PERMISSION = 4545;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivityBinding binding = SettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, and replacing it would put a fresh one in its place.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat implements ReadyToPrintInterface {

        private Preference printer;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            printer = findPreference("bt_printer");
            // With no stored printer the summary is empty.
            printer.setSummary(getPreferenceManager().getSharedPreferences().getString("bt_printer", null));
            printer.setOnPreferenceClickListener(preference -> {
                // forget the stored printer so that PrinterManager asks for one among the paired devices
                getPreferenceManager().getSharedPreferences().edit().remove("bt_printer").apply();
                printer.setSummary(null);
                // This fragment is the callback, so onMACAddressToConnect later puts the picked
                // address in the summary.
                new PrinterManager(requireActivity(), this).getMACAddress();
                return true;
            });

            ListPreference truck = findPreference("sales_truck_id");
            // Runs before the new value is stored; the rows are cleared on every change, the none
            // choice included.
            truck.setOnPreferenceChangeListener((preference, value) -> {
                // the stock rows on the device are the previous setting's: the next stock read downloads them in full
                DBWrapper.getDaoSession(requireContext()).getProductInWarehouseDao().deleteAll();
                if (!"".equals(value)) return true;
                truck.setValue(null); // "none" stores no truck
                return false;
            });
            // The truck list has no entries from this code until this read returns. Its first
            // entry, none, carries the empty value that the change listener checks for, and a null
            // result leaves only that entry.
            new SalesTruckWSReader(requireContext()) {
                @Override
                protected void onPostExecute(List<Truck> trucks) {
                    List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                    names.add("Ninguno");
                    ids.add("");
                    if (trucks != null) {
                        for (Truck t : trucks) {
                            names.add(t.getName());
                            ids.add(String.valueOf(t.getId()));
                        }
                    }
                    fill(truck, names, ids);
                }
            }.execute();

            List<String> names = new ArrayList<>(), ids = new ArrayList<>();
            // Read at once from the local table, with no none entry; an empty table gives an empty
            // list.
            for (Warehouse w : DBWrapper.getDaoSession(requireContext()).getWarehouseDao().loadAll()) {
                names.add(w.getName());
                ids.add(String.valueOf(w.getId()));
            }
            fill(findPreference("default_warehouse_id"), names, ids);
        }

        /**
         * Entries and values pair up by index. Trucks 3 and 7 named A and B give entries Ninguno,
         * A, B and values "", 3, 7, and the summary shows the entry whose value is stored.
         */
        private static void fill(ListPreference list, List<String> names, List<String> ids) {
            list.setEntries(names.toArray(new String[0]));
            list.setEntryValues(ids.toArray(new String[0]));
            list.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
        }

        @Override
        public void onMACAddressToConnect(String macAddress) {
            printer.setSummary(macAddress);
        }

        /**
         * Left empty: this screen prints nothing and only needs the chosen address.
         */
        @Override
        public void onPrinterFinished() {
        }
    }
}
