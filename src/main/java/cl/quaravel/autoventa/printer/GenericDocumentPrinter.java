/*
 * Base for the receipt printers: a subclass supplies the bytes in getByteArrayList, and this class
 * handles the connection. The constructor asks PrinterManager for the printer's MAC address and
 * binds to PosprinterService. The address arrives in onMACAddressToConnect and the binder in
 * onServiceConnected, in either order. Each arrival calls printDocument, which proceeds only once
 * both are present. Printing opens the Bluetooth port, sends one setup command, writes the
 * document and then reads from the printer, showing a toast on each failure.
 */
package cl.quaravel.autoventa.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import cl.quaravel.autoventa.PrinterManager;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.SessionUser;

import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.DataForSendToPrinterPos80;

public abstract class GenericDocumentPrinter implements ReadyToPrintInterface {
    protected Context context;
    protected SessionUser user;
    protected IMyBinder binder;
    protected ServiceConnection conn;
    protected String macAddress;


    protected GenericDocumentPrinter(Context context) {
        this.context = context;
        user = SessionHelper.getSessionUser();
        // This object is passed as the listener, so the address comes back later through
        // onMACAddressToConnect rather than from this call.
        new PrinterManager(this.context, this).getMACAddress();
        this.conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e("disbinder", "disconnected");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                setBinder((IMyBinder) service);
            }
        };
        Intent intent = new Intent(this.context, PosprinterService.class);
        // BIND_AUTO_CREATE starts the service if needed, and the binder arrives asynchronously in
        // onServiceConnected.
        this.context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Called when the library is about to send, not at construction, so subclasses may build bytes
     * from state set after the constructor.
     */
    abstract protected List<byte[]> getByteArrayList();

    /**
     * Each callback tries to print. Whichever arrives first finds the other value missing and
     * returns, so the document goes out when the second one arrives.
     */
    public void setBinder(IMyBinder binder) {
        this.binder = binder;
        printDocument();
    }

    @Override
    public void onMACAddressToConnect(String mac) {
        macAddress = mac;
        printDocument();
    }

    @Override
    public void onPrinterFinished() {
       if (conn != null)
           context.unbindService(conn);
    }

    /**
     * Hook for subclasses to hold printing back until their data is ready. In the base class it is
     * always ready.
     */
    protected boolean readyToPrint() {
        return true;
    }

    public void printDocument() {
        // A null or empty address, a missing binder, or a subclass that is not ready makes this
        // call do nothing. A later callback must call it again.
        if (macAddress != null)
            if (!macAddress.equals(""))
                if (binder != null)
                    if (readyToPrint()) {
                        binder.connectBtPort(macAddress, new UiExecute() {
                            @Override
                            public void onsucess() {
                                // Sends one setup command from DataForSendToPrinterPos80 after the
                                // port opens. The document is written only if this write succeeds.
                                binder.write(DataForSendToPrinterPos80.openOrCloseAutoReturnPrintState(31), new UiExecute() {
                                    @Override
                                        public void onsucess() {
                                                sendDocumentToPrinter();
                                                // After the document is queued, this starts reading
                                                // from the printer. A read failure shows the generic
                                                // error toast.
                                                binder.acceptdatafromprinter(new UiExecute() {
                                                    @Override
                                                        public void onsucess() {
                                                        }

                                                    @Override
                                                        public void onfailed() {
                                                                showToastErrorDialog();
                                                                }
                                                                });
                        }

                        @Override
                            public void onfailed() {
                                    showToastErrorDialog();
                            }
                    });
            }

            @Override
                public void onfailed() {
                    showToastErrorDialog("No pudo conectarse a través de Bluetooth con la impresora.");
                }
                        });
                    }
    }



    protected void showFinishPrintingDialog() {
        Toast.makeText(context, "Impresión completa", Toast.LENGTH_SHORT).show();
    }

    protected void showToastErrorDialog() {
        Toast.makeText(context, "Error al conectar con la impresora", Toast.LENGTH_LONG).show();
    }

    protected void showToastErrorDialog(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    protected void sendDocumentToPrinter() {
        binder.writeDataByYouself(new UiExecute() {
            @Override
            public void onsucess() {}
            @Override
            public void onfailed() {
                showToastErrorDialog("No se pudo enviar el documento a la impresora.");
            }
        }, new ProcessData() {
            @Override
            public List<byte[]> processDataBeforeSend() {
                // The bytes are built only when the library is ready to send, so the document
                // reflects the data at that moment.
                return getByteArrayList();
            }
        });
    }

    public void unBindService() {
        if (this.conn != null)
            try {
                context.unbindService(conn);
            }catch (IllegalArgumentException e){
                Log.e("GenericPrinter","cant' unbind service");
            }
    }



}
