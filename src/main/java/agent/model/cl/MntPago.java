/*
 * Holds one entry for IdDocCL_DOC's mntPagos array, added through addMntPago; mntPago is a
 * primitive int reading 0 until set, while fchPago and glosaPagos read null.
 */
package agent.model.cl;

import java.util.Date;

public class MntPago {
    private Date fchPago;
    private int mntPago;
    private String glosaPagos;

    public Date getFchPago() {
        return fchPago;
    }

    public void setFchPago(Date fchPago) {
        this.fchPago = fchPago;
    }

    public int getMntPago() {
        return mntPago;
    }

    public void setMntPago(int mntPago) {
        this.mntPago = mntPago;
    }

    public String getGlosaPagos() {
        return glosaPagos;
    }

    public void setGlosaPagos(String glosaPagos) {
        this.glosaPagos = glosaPagos;
    }
}
