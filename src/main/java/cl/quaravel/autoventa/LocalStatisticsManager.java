/*
 * Builds the list of statistics screens for a report type. Entries are added in display order,
 * depending on whether the session user has auto venta enabled.
 */
package cl.quaravel.autoventa;

import cl.quaravel.autoventa.view.activities.BalanceReportCurrentStockActivity_;
import cl.quaravel.autoventa.view.activities.BalanceReportPaymentsByTypeActivity_;
import cl.quaravel.autoventa.view.activities.BalanceReportReplacementsActivity_;
import cl.quaravel.autoventa.view.activities.BalanceReportStockAssignmentActivity_;

import java.util.ArrayList;

public abstract class LocalStatisticsManager {

    static public final String TYPE_SALESMAN_SATISTICS = "saleman_statistics";

    /**
     * A null or unknown type yields an empty list, never null.
     */
    static public ArrayList<StatListItemInterface> getItems (String type){
        ArrayList<StatListItemInterface> items = new ArrayList<>();
        if(type == null){
            return items;
        }
        // compareTo returning 0 means the strings are equal.
        if(type.compareTo(TYPE_SALESMAN_SATISTICS) == 0){
            // With auto venta enabled the list holds four entries, three stock and replacement
            // reports followed by the collection report; otherwise it holds only the collection
            // report.
            if(SessionHelper.getSessionUser().getAuto_venta_enabled()){
                items.add(new LocalStatisticItem("Stock actual", BalanceReportCurrentStockActivity_.class));
                items.add(new LocalStatisticItem("Stock cargado", BalanceReportStockAssignmentActivity_.class));
                items.add(new LocalStatisticItem("Pre-Rendición recambios", BalanceReportReplacementsActivity_.class));
            }
            items.add(new LocalStatisticItem("Pre-Rendición recaudación", BalanceReportPaymentsByTypeActivity_.class));

        }
        return items;
    }
}
