package cl.quaravel.autoventa.ws.objects;

import cl.quaravel.autoventa.BalanceReportListItemInterface;

/**
 * Una clase con datos de recepcion de productos para ser retornada dentro de un reporte de estado de balanza para un usuario.
 */

public class BalanceReportProductsReceptionData implements BalanceReportListItemInterface {

    private String product_name;

    private String mu_name;

    private Float returned;

    private Float cancelled;

    private Float adjusted;

    private Float pending;

    @Override
    public String getData() {
        return String.format("%s", this.product_name);
    }

    @Override
    public String getValue() {

        if (this.returned == null)
            this.returned = 0F;

        if (this.pending == null)
            this.pending = 0F;

        if (this.adjusted == null)
            this.adjusted = 0F;

        return String.format("%s %s", this.returned + this.pending - this.adjusted, this.mu_name);
    }

}
