/*
 * Holds a salesman's route as read from JSON, with its id and the list of visits the server sent.
 * The nested visit type carries each visit's done flag, priority and dispatch address.
 */
package cl.quaravel.autoventa.db;

import cl.quaravel.autoventa.db.dao.DispatchAddress;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON fields are skipped instead of failing the whole route.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesmanRoute {

    private Long id;
    private List<ScheduledVisit> scheduled_visits;

    public SalesmanRoute() {
    }

    public SalesmanRoute(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The getter and setter names keep the JSON property name as scheduled_visits, the same as the
     * field.
     */
    public List<ScheduledVisit> getScheduled_visits() {
        return scheduled_visits;
    }

    public void setScheduled_visits(List<ScheduledVisit> scheduled_visits) {
        this.scheduled_visits = scheduled_visits;
    }

    /** A visit of the route as the server sends it. */
    public static class ScheduledVisit {
        private Long id;
        private boolean done;
        private Integer priority;
        private DispatchAddress address;

        public Long getId() {
            return id;
        }

        public boolean getDone() {
            return done;
        }

        public Integer getPriority() {
            return priority;
        }

        public DispatchAddress getAddress() {
            return address;
        }
    }

}
