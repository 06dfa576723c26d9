package cl.quaravel.autoventa.model;

public interface BarCodeAnalyzerInterface {
    /**
     * Called with the raw value of each detected barcode
     * @param barCode String read from a barcode
     */
    public void processCodeData(String barCode);
}
