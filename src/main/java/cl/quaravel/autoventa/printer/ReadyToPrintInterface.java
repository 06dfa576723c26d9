/*
 * Callbacks that receive a printer MAC address to connect to and signal finished printing.
 */
package cl.quaravel.autoventa.printer;

public interface ReadyToPrintInterface {
    public void onMACAddressToConnect(String macAddress);
    public void onPrinterFinished();
}
