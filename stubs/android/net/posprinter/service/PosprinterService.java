// Stand-in for the receipt printer SDK (net.posprinter): a plain service in place of the Bluetooth printer.
// "Connecting" accepts any valid Bluetooth address; every byte array sent is appended to the file named by the
// system property posprinter.output (default: posprinter.out in the app's files dir), so a run can read what was
// printed. Callbacks are posted to the main thread.
package net.posprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;

public class PosprinterService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new PrinterBinder();
    }

    public class PrinterBinder extends Binder implements IMyBinder {
        private final Handler ui = new Handler(Looper.getMainLooper());
        private String connectedMac;

        @Override
        public void connectBtPort(String macAddress, UiExecute cb) {
            if (macAddress != null && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                connectedMac = macAddress;
                answer(cb, true);
            } else {
                answer(cb, false);
            }
        }

        @Override
        public void write(byte[] data, UiExecute cb) {
            send(Collections.singletonList(data), cb);
        }

        @Override
        public void writeDataByYouself(UiExecute cb, ProcessData processData) {
            send(processData.processDataBeforeSend(), cb);
        }

        @Override
        public void acceptdatafromprinter(UiExecute cb) {
            answer(cb, connectedMac != null);
        }

        private void send(List<byte[]> data, UiExecute cb) {
            if (connectedMac == null) {
                answer(cb, false);
                return;
            }
            String path = System.getProperty("posprinter.output",
                    new File(getFilesDir(), "posprinter.out").getPath());
            try (FileOutputStream out = new FileOutputStream(path, true)) {
                for (byte[] bytes : data) {
                    if (bytes != null) out.write(bytes);
                }
                answer(cb, true);
            } catch (IOException e) {
                answer(cb, false);
            }
        }

        private void answer(UiExecute cb, boolean ok) {
            ui.post(() -> {
                if (ok) cb.onsucess();
                else cb.onfailed();
            });
        }
    }
}
