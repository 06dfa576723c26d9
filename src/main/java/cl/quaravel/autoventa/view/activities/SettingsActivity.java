package cl.quaravel.autoventa.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import cl.quaravel.autoventa.PrinterManager;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.databinding.SettingsActivityBinding;
import cl.quaravel.autoventa.printer.ReadyToPrintInterface;

/**
 * The app's preferences (default shared preferences) and the Bluetooth printer choice, stored as bt_printer.
 */
public class SettingsActivity extends AppCompatActivity {

    /** Request code of the Bluetooth connect and scan permission request the homes make. */
    public static final int BLUETOOTH_CONNECT_SCAN_PERMISSION = 4545;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivityBinding binding = SettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
            printer.setSummary(getPreferenceManager().getSharedPreferences().getString("bt_printer", null));
            printer.setOnPreferenceClickListener(preference -> {
                // forget the stored printer so that PrinterManager asks for one among the paired devices
                getPreferenceManager().getSharedPreferences().edit().remove("bt_printer").apply();
                printer.setSummary(null);
                new PrinterManager(requireActivity(), this).getMACAddress();
                return true;
            });
        }

        @Override
        public void onMACAddressToConnect(String macAddress) {
            printer.setSummary(macAddress);
        }

        @Override
        public void onPrinterFinished() {
        }
    }
}
