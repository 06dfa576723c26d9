// Stand-in for the receipt printer SDK (net.posprinter): what the bound PosprinterService offers.
package net.posprinter.posprinterface;

public interface IMyBinder {
    void connectBtPort(String macAddress, UiExecute cb);

    void write(byte[] data, UiExecute cb);

    void writeDataByYouself(UiExecute cb, ProcessData processData);

    void acceptdatafromprinter(UiExecute cb);
}
