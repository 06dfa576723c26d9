/*
 * Callbacks the scheduled-visit list calls when a row action is tapped; each one receives that
 * row's visit.
 */
package cl.quaravel.autoventa.view.adapters.salesman.route;

import cl.quaravel.autoventa.db.ScheduledVisits;

public interface ScheduleVisitAdapterActions {

    void onNewRequest(ScheduledVisits visit);
    void onNewVisit(ScheduledVisits visit);
    void onClientProfile(ScheduledVisits visit);
    void onAddLocationToAddress(ScheduledVisits visit);

}
