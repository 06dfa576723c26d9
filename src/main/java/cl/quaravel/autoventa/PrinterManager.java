/*
 * Finds the Bluetooth address of the receipt printer and hands it to the ReadyToPrintInterface
 * listener through onMACAddressToConnect. getMACAddress is the entry point. After a runtime
 * permission check, it reuses the address stored under the preference key "bt_printer", and only
 * when none is stored does it open a dialog of bonded devices. Picking an entry saves the address
 * under that key and notifies the listener, so later calls skip the dialog. Failure paths show a
 * toast, print a stack trace or return without calling the listener.
 */
package cl.quaravel.autoventa;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.printer.ReadyToPrintInterface;

import java.util.ArrayList;
import java.util.Set;

public class PrinterManager {

    private Context context;
    private ReadyToPrintInterface listener;

    private SharedPreferences sharedPreferences;

    public PrinterManager(Context context, ReadyToPrintInterface listener){
        this.listener = listener;
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void getMACAddress(){

        // SDK above R means Android 12 and later, where both BLUETOOTH_CONNECT and BLUETOOTH_SCAN
        // must be granted at runtime. If either is missing, a toast is shown and the listener is
        // never called.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R  && (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)){
            showBTError();
            return;
        }

        // Reads the address saved by setMACAddress on an earlier selection.
        String macAddress = sharedPreferences.getString("bt_printer", null);

        // Null means no printer has been chosen yet, so the device picker opens.
        if(macAddress == null){
            selectMACAddressFromPairedDevices();
        }else{
            //@TODO aqui falta chequear si está al alcance
            setMACAddress(macAddress);
        }
    }

    /**
     * Saves the address even when it is unchanged. apply writes asynchronously, so the listener is
     * notified without waiting for disk.
     */
    private void setMACAddress(String macAddress){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("bt_printer", macAddress);
        editor.apply();
        this.listener.onMACAddressToConnect(macAddress);
    }

    /**
     * The lint warning is suppressed; SecurityException is caught around the Bluetooth calls
     * instead.
     */
    @SuppressLint("MissingPermission")
    private void selectMACAddressFromPairedDevices(){
        final ArrayList<String> paired_devices = new ArrayList<>();

        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter the method returns silently: no dialog is shown and the
        // listener is not called.
        if(bluetoothAdapter == null){
            return;
        }
        if(!bluetoothAdapter.isEnabled()){
            // If enabling throws, a toast is shown but the dialog is still built.
            try{
                bluetoothAdapter.enable();
            }catch (SecurityException e){
                showBTError();
            }
        }


        View view = LayoutInflater.from(context).inflate(R.layout.printer_list, null);
        // The adapter is backed by paired_devices, which is still empty here. It is filled after
        // the dialog is shown, and notifyDataSetChanged refreshes the list.
        final ArrayAdapter aa = new ArrayAdapter(context, android.R.layout.simple_list_item_1, paired_devices);

        final ListView listView = view.findViewById(R.id.listView1);
        listView.setAdapter(aa);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Seleccione la impresora")
                .setView(view)
                .create();
        // The dialog appears before the devices are read, so it may briefly show an empty list.
        dialog.show();

        try{
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            paired_devices.clear();


            if (bluetoothAdapter != null) {
                if (bluetoothAdapter.isDiscovering()) {
                    aa.notifyDataSetChanged();
                }
            }

            // Each entry is the name and the address joined by a newline. With no bonded devices
            // the toast is shown and the dialog stays open empty.
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    paired_devices.add(device.getName() + "\n" + device.getAddress());
                }
                aa.notifyDataSetChanged();
            } else
                Toast.makeText(context, "No existen impresoras conectadas", Toast.LENGTH_LONG).show();

        }catch (SecurityException e){
            // Returning here skips attaching the click listener, so the open dialog cannot select
            // anything.
            showBTError();
            return;
        }

        // Attached last, after the list is filled.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position,
                                    long id) {
                try {
                    if (bluetoothAdapter != null) {
                        if (bluetoothAdapter.isDiscovering()) {
                            // Discovery is stopped before the address is used.
                            bluetoothAdapter.cancelDiscovery();
                        }
                    }

                    // The position indexes paired_devices directly, since the adapter shows that
                    // same list. An address is six two-digit hex pairs plus five colons, 12 + 5 =
                    // 17 characters, so the substring below starts just after the newline.
                    String selected = paired_devices.get(position);
                    // The dialog is closed before the address is saved and the listener notified.
                    dialog.cancel();

                    // The MAC address is the last 17 characters of the "name\naddress" entry
                    setMACAddress(selected.substring(selected.length() - 17));

                } catch (SecurityException e ) {
                    showBTError();
                }catch (Exception e){
                    // Any other failure is only printed; the dialog is already closed and the
                    // listener is not called.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The same permission message is used for every Bluetooth security failure.
     */
    private void showBTError(){
        Toast.makeText(
                context,
                "Otrogar permisos para conectarse y buscar dispositivos bluetooth",
                Toast.LENGTH_LONG
        ).show();
    }

}
