package cl.quaravel.autoventa.view.fragments

import cl.quaravel.autoventa.db.ScheduledVisits

// Orders scheduled visits by their position in the route
class SalesmanRouteFragmentUpdateListInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ScheduledVisits).orderPosition, (o2 as ScheduledVisits).orderPosition)
    }

}
