/*
 * Shows a day's scheduled visits in a drag-and-drop list, one row per visit, with client,
 * priority, address, distance from the current location and last visit or order. orderingMode
 * switches every row between reorder mode, which shows only the drag handle, and normal mode,
 * which shows the action buttons that report taps to ActionsClickListener. Rows for visits marked
 * done look up their first linked Request in the database and show its number and total. Set
 * currentLocation, then refresh the rows, to update the distances.
 */
package cl.quaravel.autoventa.view.adapters

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.ScheduledVisits
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.view.custom.CurrencyValueView
import cl.quaravel.autoventa.view.fragments.RequestOptionsDialog

import com.woxthebox.draglistview.DragItemAdapter

import net.posprinter.posprinterface.IMyBinder

/**
 * The visits list passed here is the one that getItemCount, onBindViewHolder and getUniqueItemId
 * index into, and it is also handed to setItemList.
 */
class ScheduledVisitsAdapter(
    var visits:ArrayList<ScheduledVisits>,
    var orderingMode:Boolean,
    private val actionsListener: ActionsClickListener,
    var context: Context,
    var binder: IMyBinder?
): DragItemAdapter<ScheduledVisits, ScheduledVisitsAdapter.VisitView>() {

    /**
     * Stays null until a caller sets it, and while it is null every row shows "--" as its
     * distance.
     */
    var currentLocation:Location? = null

    init {
        setItemList(visits)
    }

    /**
     * Each callback receives the visit bound to the row that was tapped.
     */
    interface ActionsClickListener {
        fun onNewRequestClicked(scheduledVisit: ScheduledVisits)
        fun onVisitClicked(scheduledVisit: ScheduledVisits)
        fun onMapViewClicked(scheduledVisit: ScheduledVisits)
        fun onClientProfileClicked(scheduledVisit: ScheduledVisits)
    }

    /**
     * R.id.drag is the drag handle id given to the library's ViewHolder.
     */
    inner class VisitView(var view: View): DragItemAdapter.ViewHolder(view, R.id.drag, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitView {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.li_scheduled_visit, parent, false)
        return VisitView(view)
    }

    override fun getItemCount(): Int {
        return visits.size
    }

    /**
     * Rows are recycled, so every branch below sets both the visible and the hidden state, and it
     * rebinds each listener to the current visit.
     */
    override fun onBindViewHolder(holder: VisitView, position: Int) {
        super.onBindViewHolder(holder, position)

        val view = holder.view
        val scheduledVisit = visits[position]


        if(scheduledVisit.dispatchAddress.client != null) {
            view.findViewById<TextView>(R.id.client_name).text = scheduledVisit.dispatchAddress.client.name
        } else {
            view.findViewById<TextView>(R.id.client_name).text = ""
        }

        // A null priority hides the badge, so rows without a priority show nothing in that spot.
        scheduledVisit.priority?.let {
            view.findViewById<TextView>(R.id.priority).text = String.format("%d", scheduledVisit.priority)
            view.findViewById<TextView>(R.id.priority).visibility = View.VISIBLE
        } ?: run {
            view.findViewById<TextView>(R.id.priority).visibility = View.GONE
        }

        // A null address name becomes an empty string, so the text still starts with " - " before
        // the display address.
        view.findViewById<TextView>(R.id.address).text = String.format("%s - %s", scheduledVisit.dispatchAddress.name?: "", scheduledVisit.dispatchAddress.displayAddress)

        val distanceToAddress = distanceToAddress(scheduledVisit)
        view.findViewById<TextView>(R.id.distance_to).text = if (distanceToAddress < 0) "--" else distanceToString(distanceToAddress)

        view.findViewById<View>(R.id.new_request).setOnClickListener {
            actionsListener.onNewRequestClicked(scheduledVisit)
        }

        view.findViewById<View>(R.id.new_visit).setOnClickListener {
            actionsListener.onVisitClicked(scheduledVisit)
        }

        view.findViewById<View>(R.id.show_in_map).setOnClickListener {
            actionsListener.onMapViewClicked(scheduledVisit)
        }

        view.findViewById<View>(R.id.client_name).setOnClickListener {
            actionsListener.onClientProfileClicked(scheduledVisit)
        }

        val scheduledVisitActions = view.findViewById<View>(R.id.scheduled_visit_actions)
        val scheduledVisitDoneIndicator = view.findViewById<View>(R.id.scheduled_visit_done_indicator)

        val indicatorDescriptor = view.findViewById<TextView>(R.id.indicator_descriptor)
        val indicatorRequestAmount = view.findViewById<CurrencyValueView>(R.id.indicator_request_amount)
        val billedIndicatorIV = view.findViewById<ImageView>(R.id.billed_indicator)


        val lastVisitTV = view.findViewById<TextView>(R.id.address_last_visit)
        val lastRequestTV = view.findViewById<TextView>(R.id.address_last_request)


        // A done visit swaps the action buttons for the result indicator and turns the row grey.
        // Other visits get the actions back and a white background.
        if (scheduledVisit.done) {

            scheduledVisitActions.visibility = View.GONE
            scheduledVisitDoneIndicator.visibility = View.VISIBLE

            view.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_background))

            // This runs one query on the calling thread for each bind of a done row. limit(1)
            // keeps unique() to at most one result when a visit has several requests.
            val request = DBWrapper.getDaoSession(context).requestDao.queryBuilder().where(RequestDao.Properties.Scheduled_visit_id.eq(scheduledVisit.id)).limit(1).unique()

            request?.let {

                billedIndicatorIV.visibility = if (it.isBilled) View.VISIBLE else View.GONE

                indicatorDescriptor.text = String.format("Pedido N°%d", it.correlative)
                indicatorRequestAmount.value = it.totalPrice
                indicatorRequestAmount.visibility = View.VISIBLE

                indicatorDescriptor.setOnClickListener { _ ->
                    openRequestDialog(it)
                }
            } ?: run {
                indicatorDescriptor.text = "Visita registrada"
                // Clears any click listener a recycled row kept from an earlier visit that had a
                // request.
                indicatorDescriptor.setOnClickListener(null)
                billedIndicatorIV.visibility = View.GONE
                indicatorRequestAmount.visibility = View.GONE
            }



        } else {
            scheduledVisitActions.visibility = View.VISIBLE
            scheduledVisitDoneIndicator.visibility = View.GONE

            view.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        val lastVisit = scheduledVisit.dispatchAddress.lastVisitDisplay
        lastVisit?.let{
            lastVisitTV.visibility = View.VISIBLE
            lastVisitTV.text = String.format("Última visita: %s", it)
        } ?: run {
            lastVisitTV.visibility = View.GONE
        }

        val lastRequest = scheduledVisit.dispatchAddress.lastRequestDisplay
        lastRequest?.let{
            lastRequestTV.visibility = View.VISIBLE
            lastRequestTV.text = String.format("Último pedido: %s", it)
        } ?: run {
            lastRequestTV.visibility = View.GONE
        }

        // Reorder mode hides the action buttons and shows the handle. The map button is also
        // hidden when the address has no latitude.
        view.findViewById<View>(R.id.new_request).visibility = if (orderingMode) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.new_visit).visibility = if (orderingMode) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.show_in_map).visibility = if (orderingMode || scheduledVisit.dispatchAddress.latitude == null) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.drag).visibility = if (orderingMode) View.VISIBLE else View.GONE

    }

    /**
     * Used as the row's id during drag operations, so each visit id in the list must be unique.
     */
    override fun getUniqueItemId(position: Int): Long {
        return visits[position].id
    }

    private fun openRequestDialog(request: Request) {
        RequestOptionsDialog(context, request).dialogForRequest.show()
    }

    /**
     * Returns the straight-line distance in meters, or -1 when either the address location or
     * currentLocation is null. onBindViewHolder treats any negative value as unknown.
     */
    private fun distanceToAddress(scheduledVisit:ScheduledVisits): Float {
        scheduledVisit.dispatchAddress.location?.let { location ->
            currentLocation?.let {
                return it.distanceTo(location)
            }
        }
        return -1F
    }

    private fun distanceToString(distanceInMeters:Float): String {
        // Anything over 999 m is shown in km, so 1500 gives "1.5km" and 850 gives "850.0m".
        // String.format uses the default locale, so the decimal separator can be a comma.
        return if (distanceInMeters > 999) String.format("%.1fkm", distanceInMeters/1000) else String.format("%.1fm", distanceInMeters)
    }
}
