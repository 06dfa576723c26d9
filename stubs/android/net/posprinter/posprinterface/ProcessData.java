// Stand-in for the receipt printer SDK (net.posprinter): supplies the byte arrays of a print job.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
