/*
 * Shows a salesman's scheduled route as a draggable list, with cards for the last published
 * request and for up to five unfinished requests. Each onResume calls updateList, which reloads
 * everything from the database and the repository. The fragment then registers a
 * DataUpdateReceiver built around itself, and matching broadcasts lead back to onDataUpdated.
 * Locations from the fused provider or from the host activity go through onLocationReceived into
 * the location field and the adapter, and orderByDistance reads that field. The visit order is
 * saved as orderPosition through scheduledVisitsDao, and every reload sorts by it.
 */
package cl.quaravel.autoventa.view.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.databinding.ActivitySalesmanRouteBinding
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.ScheduledVisits
import cl.quaravel.autoventa.db.ScheduledVisitsRepository
import cl.quaravel.autoventa.db.dao.Client
import cl.quaravel.autoventa.db.dao.DispatchAddress
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.receiver.DataUpdateReceiver
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity
import cl.quaravel.autoventa.utils.SharedPreferencesHelper
import cl.quaravel.autoventa.view.activities.ClientDetailActivity_
import cl.quaravel.autoventa.view.activities.GeolocatableActivity
import cl.quaravel.autoventa.view.activities.NewVisitFormActivity
import cl.quaravel.autoventa.view.activities.RequestDetailsActivity_
import cl.quaravel.autoventa.view.adapters.RequestsListAdapter
import cl.quaravel.autoventa.view.adapters.ScheduledVisitsAdapter
import cl.quaravel.autoventa.ws.LocalInvoicesWSWriter

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.woxthebox.draglistview.DragItem

import java.util.Locale

import net.posprinter.posprinterface.IMyBinder

/**
 * The host activity must implement GeolocatableHostActivity, because onAttach casts the context to
 * it without a check and throws ClassCastException otherwise.
 */
class SalesmanRouteFragment : Fragment(),
    ScheduledVisitsAdapter.ActionsClickListener,
    GeolocatableActivity.LocationReceiver,
    DataUpdatedAwareActivity {

    /**
     * Set in onAttach and asked for a location on every onResume.
     */
    lateinit var geolocatablehHost: GeolocatableActivity.GeolocatableHostActivity
    private var _binding: ActivitySalesmanRouteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    lateinit var adapter: ScheduledVisitsAdapter
    /**
     * Passed unchanged to ScheduledVisitsRepository.getVisits on each reload; it is empty unless
     * another caller sets it.
     */
    var queryString = ""
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The code passed to the permission request, and matched again in onRequestPermissionsResult.
     */
    val PERMISSION_REQUEST_CODE = 12342
    /**
     * Null until the first fix arrives; while it is null, orderByDistance only shows a toast.
     */
    var location: Location? = null
    var receiver: DataUpdateReceiver? = null
    /**
     * Actions are added in onCreateView, and the same filter is reused on every registration in
     * onResume.
     */
    var receiverFilter: IntentFilter = IntentFilter()
    lateinit var lastReqAdapter: RequestsListAdapter
    lateinit var uncompletedReqAdapter: RequestsListAdapter
    lateinit var ds: DaoSession
    /**
     * Assigned at the end of onCreateView, so updateList can run only after view creation;
     * onResume already follows that order.
     */
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        receiver = DataUpdateReceiver(this)
        receiverFilter.addAction("cl.quaravel.autoventa.requestsUpdated")
        receiverFilter.addAction("db_updated")
        receiverFilter.addAction("request_updated")
        receiverFilter.addAction("local_invoice_generation_failed")

        _binding = ActivitySalesmanRouteBinding.inflate(inflater, container, false)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        ds = DBWrapper.getDaoSession(requireContext())

        /**
         * Setting up the last request card
         */
        lastReqAdapter = RequestsListAdapter(context, ArrayList<Request>())
        // Both request adapters start empty and are refilled in place by updateList.
        binding!!.lastRequestList.adapter = lastReqAdapter

        uncompletedReqAdapter = RequestsListAdapter(context, ArrayList<Request>())
        binding!!.uncompletedRequestsList.adapter = uncompletedReqAdapter

        // Tapping a row shows the dialog built by RequestOptionsDialog for the tapped request.
        binding!!.lastRequestList.setOnItemClickListener { parent, view, position, id ->
            val reqForClick = lastReqAdapter.getItem(position)
            RequestOptionsDialog(context, reqForClick).getDialogForRequest().show()
        }

        binding!!.uncompletedRequestsList.setOnItemClickListener { parent, view, position, id ->
            val reqForClick = uncompletedReqAdapter.getItem(position)
            RequestOptionsDialog(context, reqForClick).getDialogForRequest().show()
        }

        /**
         * Setting up the scheduled visits
         */

        adapter = ScheduledVisitsAdapter(ArrayList(), false, this, requireContext(), null)


        binding!!.list.setAdapter(adapter, false)
        binding!!.list.setLayoutManager(LinearLayoutManager(context))
        // Items can only be dragged vertically, and VisitDragView draws the floating copy of the
        // dragged row.
        binding!!.list.setCanDragHorizontally(false)
        binding!!.list.setDisableReorderWhenDragging(false)
        binding!!.list.setCustomDragItem(VisitDragView(requireContext(), R.layout.li_scheduled_visit))

        /**
         * Request the last known location
         */
        requestLastLocation()

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is no longer held.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireContext is the host activity here, so the cast fails early if the host lacks the
        // interface.
        this.geolocatablehHost = requireContext() as GeolocatableActivity.GeolocatableHostActivity
    }

    /**
     * Only the invoice-failure action opens a dialog; every other action reloads the whole screen.
     */
    override fun onDataUpdated(intent: Intent) {
        when (intent.action) {
            "local_invoice_generation_failed" -> {
                localInvoiceGenerationFailed(intent)
            }

            else -> {
                updateList()
            }
        }
    }

    /**
     * Rebuilds all three lists and sets the header to "RUTA ASIGNADA (a/b)", where a is
     * getVisitsCount(true) and b is getVisitsCount(false). Every call also starts a
     * LocalInvoicesWSWriter, so each reload starts one more publication run.
     */
    fun updateList() {
        val showDone = sharedPreferences.getBoolean("show_done_visits", true)
        // Visits without a dispatch address are dropped, because the map, profile and distance
        // code dereference it.
        val visits: MutableList<ScheduledVisits> =
            ScheduledVisitsRepository.getVisits(requireContext(), queryString, showDone)
                .filter { sv -> sv.dispatchAddress != null }
                .toMutableList()

        // Sorts ascending by stored position. For example, visits saved at positions 2, 0 and 1
        // are shown in the order 0, 1, 2.
        if (visits.size > 1) visits.sortBy { sv -> sv.orderPosition }

        // The view is reached through the nullable view property, so a reload after the view is
        // gone just skips these visibility changes.
        val emptyText = view?.findViewById<View>(R.id.empty_text)

        if (visits.isEmpty()) {
            emptyText?.visibility = View.VISIBLE
        } else {
            emptyText?.visibility = View.GONE
        }

        // The adapter keeps this list, so the contents are replaced in place instead of passing a
        // new list.
        adapter.visits.clear()
        adapter.visits.addAll(visits)
        adapter.notifyDataSetChanged()

        /**
         * Setting up the last request card
         */

        val lastReqId =
            SharedPreferencesHelper.getLastPublishedRequestAndroidId(activity)
        // An id of 0 means no request has been published; the card also stays hidden when that id
        // no longer loads a row.
        val lastRequestLabel = view?.findViewById<View>(R.id.last_request_label)
        lastRequestLabel?.visibility =
            if (lastReqId != 0L &&
                ds.requestDao.load(lastReqId) != null
            )
                View.VISIBLE
            else
                View.GONE

        lastReqAdapter.arrayList.clear()
        if (lastReqId != 0L &&
            ds.requestDao.load(lastReqId) != null
        ) {
            lastReqAdapter.arrayList.add(ds.requestDao.load(lastReqId))
        }
        lastReqAdapter.notifyDataSetChanged()

        /**
         * Setting up the uncompleted requests card
         */

        uncompletedReqAdapter.arrayList.clear()

        // Fetches up to five requests that have no correlative and are not marked for upload. The
        // wrapper's visibility follows this raw count, before requests without a client are
        // skipped below.
        val uncompletedReq = ds.requestDao.queryBuilder().where(
            RequestDao.Properties.Correlative.isNull(),
            RequestDao.Properties.ToUpload.notEq(true)
        ).limit(5).list()

        binding!!.uncompletedRequestsWrapper.visibility =
            if (uncompletedReq.size == 0) View.GONE else View.VISIBLE

        uncompletedReq.forEach { req ->
            if (req.client != null) {
                uncompletedReqAdapter.arrayList.add(req)
            }
        }

        uncompletedReqAdapter.notifyDataSetChanged()

        /**
         * Setting up scheduled visits count and total visits on the list
         */
        binding!!.routeHeader.text =
            String.format(
                "RUTA ASIGNADA (%d/%d)", ScheduledVisitsRepository.getVisitsCount(
                    requireContext(),
                    true
                ), ScheduledVisitsRepository.getVisitsCount(
                    requireContext(),
                    false
                )
            )


        /**
         * Launch the local invoices publication worker
         */
        LocalInvoicesWSWriter(context, DBWrapper.getDaoSession(context)).execute()
    }

    /**
     * Switches the adapter into ordering mode; no positions are saved until disableOrderMode runs.
     */
    fun enableOrderMode() {
        adapter.orderingMode = true
        adapter.notifyDataSetChanged()
    }

    /**
     * Saves each visit's current place in the adapter as orderPosition, so the sort in updateList
     * repeats the order the user dragged.
     */
    fun disableOrderMode() {
        adapter.orderingMode = false

        adapter.visits.forEach { visit ->
            visit.orderPosition = adapter.getPositionForItem(visit)
            ds.scheduledVisitsDao.save(visit)
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Sorts the adapter's own list in place, nearest first, then saves each index as orderPosition
     * so the reload keeps this order. For example, distances of 500 m, no coordinates and 120 m
     * become 120, 500 and no coordinates, saved as positions 0, 1 and 2.
     */
    fun orderByDistance() {
        if (location != null) {
            adapter.currentLocation = location

            val visits = adapter.visits

            // sortBy is stable, so addresses without coordinates keep their relative order at the
            // end.
            if (visits.size > 1) visits.sortBy { visit ->
                getDistanceToAddress(
                    visit.dispatchAddress,
                    location!!
                )
            }

            visits.forEach { visit ->
                visit.orderPosition = adapter.visits.indexOf(visit)
                ds.scheduledVisitsDao.save(visit)
            }

            updateList()
        } else {
            Toast.makeText(context, "No se ha obtenido su ubicación", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the straight-line distance in metres. Float.MAX_VALUE stands for a missing
     * coordinate, so those addresses sort last.
     */
    fun getDistanceToAddress(da: DispatchAddress, loc: Location): Float {

        if (da.latitude != null && da.longitude != null) {

            val daLoc = Location("")
            daLoc.latitude = da.latitude
            daLoc.longitude = da.longitude

            return loc.distanceTo(daLoc)
        }
        return Float.MAX_VALUE
    }

    /**
     * Started for a result with code 2323; when the user returns, onResume reloads the list
     * anyway.
     */
    override fun onNewRequestClicked(scheduledVisit: ScheduledVisits) {
        val intent = Intent(context, RequestDetailsActivity_::class.java)
        intent.putExtra("dispatchAddressId", scheduledVisit.dispatchAddressId)
        startActivityForResult(intent, 2323)
    }

    override fun onVisitClicked(scheduledVisit: ScheduledVisits) {
        val intent = Intent(context, NewVisitFormActivity::class.java)
        intent.putExtra(
            NewVisitFormActivity.PARAM_DISPATCH_ADDRESS_ID,
            scheduledVisit.dispatchAddressId
        )
        startActivity(intent)
    }

    /**
     * The client is reached through the dispatch address, and its android_id is what the detail
     * screen receives.
     */
    override fun onClientProfileClicked(scheduledVisit: ScheduledVisits) {
        val client: Client = scheduledVisit.dispatchAddress.client
        val intent = Intent(context, ClientDetailActivity_::class.java)
        intent.putExtra(
            "clientAndroidId",
            client.android_id
        )
        startActivity(intent)
    }

    override fun onMapViewClicked(scheduledVisit: ScheduledVisits) {

        // Both coordinates are needed to build a geo URI; otherwise a toast explains that the
        // address has no location data.
        if (scheduledVisit.dispatchAddress.latitude != null && scheduledVisit.dispatchAddress.longitude != null) {

            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals. For
            // example, the result is geo:-33.450000,-70.660000?z=17&q=-33.450000,-70.660000(Name),
            // with the client name as the label.
            val addressPickerIntent = String.format(
                Locale.ENGLISH,
                "geo:%f,%f?z=17&q=%f,%f(%s)",
                scheduledVisit.dispatchAddress.latitude,
                scheduledVisit.dispatchAddress.longitude,
                scheduledVisit.dispatchAddress.latitude,
                scheduledVisit.dispatchAddress.longitude,
                scheduledVisit.dispatchAddress.client.name
            )

            val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(addressPickerIntent))
            startActivity(intent)
        } else {
            Toast.makeText(context, "No hay datos de ubicación para la dirección. ", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Refreshes the data, asks the host for a fresh location, and registers the receiver; this
     * registration is paired with the unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        updateList()
        if (geolocatablehHost != null) {
            geolocatablehHost.requestLocationAndSendTo(this)
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(
            requireContext(),
            this.receiver,
            this.receiverFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResume, so the receiver is registered at most once per
        // resumed period.
        requireContext().unregisterReceiver(this.receiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only one permission is requested, so only the first result is checked; an empty
            // array counts as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLastLocation()
            } else {
                Toast.makeText(context, "Es necesario otorgar permisos.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * With the permission granted, the result comes back through the task's success listener,
     * possibly after this method returns. Without it, the system permission prompt is shown
     * through the activity.
     */
    fun requestLastLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {

            val locationTask = fusedLocationClient.lastLocation

            locationTask.addOnSuccessListener { location: Location? ->
                // Got last known location. In some situations this can be null.
                if (location != null) {
                    this.onLocationReceived(location)
                } else {
                    Toast.makeText(context, "No se ha obtenido su ubicación", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Both the fused-provider callback and the host activity call this, and the latest call
     * overwrites the stored location.
     */
    override fun onLocationReceived(location: Location) {
        this.location = location
        adapter.currentLocation = location
        adapter.notifyDataSetChanged()
    }

    /**
     * Forwards the printer binder to the adapter, so it must not be called before onCreateView has
     * set the adapter.
     */
    fun setBinder(binder: IMyBinder?) {
        adapter.binder = binder
    }

    /**
     * Copies the name, address and distance texts of the pressed row into the floating drag view.
     * It also hides the map, visit and request buttons and paints the card with the highlight
     * colour.
     */
    class VisitDragView(ctx: Context, layoutId: Int) : DragItem(ctx, layoutId) {
        override fun onBindDragView(clickedView: View?, dragView: View?) {
            dragView!!.findViewById<TextView>(R.id.client_name).text =
                (clickedView!!.findViewById(R.id.client_name) as TextView).text
            dragView.findViewById<TextView>(R.id.address).text =
                (clickedView.findViewById(R.id.address) as TextView).text
            dragView.findViewById<TextView>(R.id.distance_to).text =
                (clickedView.findViewById(R.id.distance_to) as TextView).text
            dragView.findViewById<TextView>(R.id.address).text =
                (clickedView.findViewById(R.id.address) as TextView).text

            dragView.findViewById<View>(R.id.show_in_map)!!.visibility = View.GONE
            dragView.findViewById<View>(R.id.new_visit)!!.visibility = View.GONE
            dragView.findViewById<View>(R.id.new_request)!!.visibility = View.GONE

            val dragCardContainer = dragView.findViewById<View>(R.id.root_view)
            dragCardContainer.setBackgroundColor(dragView.resources.getColor(R.color.av_highlight))
        }
    }

    /**
     * Shows the intent's "error" extra in a dialog; when the fragment has no activity, nothing is
     * shown.
     */
    fun localInvoiceGenerationFailed(intent: Intent) {
        activity?.let { AlertDialog.Builder(it) }
            ?.setMessage(intent.getStringExtra("error"))
            ?.setTitle("Error generando documento tributario")
            ?.create()
            ?.show()
    }

}
