package cl.quaravel.autoventa;

/**
 * A row of a balance report: what is reported and its value.
 */
public interface BalanceReportListItemInterface {

    String getData();

    String getValue();
}
