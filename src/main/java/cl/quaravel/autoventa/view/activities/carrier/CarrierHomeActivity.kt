/*
 * Shows the carrier's dispatches on the active route, filtered by a search query and ordered
 * either by a stored position or by distance from the device. onCreate sets up the drag-capable
 * list, the broadcast filter and the location client. onResume re-reads the sort preference,
 * refreshes the list, checks the session user and registers the event bus and receiver; onPause
 * undoes both registrations. onSearchRequested reads dispatches and clients from the local DAO
 * session and fills the adapter, while onLocationReceived writes each dispatch's distance back to
 * the database. Menu actions start a web-service refresh whose active-dispatch result arrives
 * through the bus in onActiveDispatchUpdated.
 */
package cl.quaravel.autoventa.view.activities.carrier

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import cl.quaravel.autoventa.BusFactory
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.databinding.ActivityCarrierHomeBinding
import cl.quaravel.autoventa.db.CarrierDispatchDao
import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.DBUpdater
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.PMUReturnDao
import cl.quaravel.autoventa.db.dao.Bank
import cl.quaravel.autoventa.db.dao.CancellationType
import cl.quaravel.autoventa.db.dao.CarrierDispatch
import cl.quaravel.autoventa.db.dao.DispatchAddress
import cl.quaravel.autoventa.db.dao.PaymentType
import cl.quaravel.autoventa.db.dao.ReturnType
import cl.quaravel.autoventa.db.dao.SessionUser
import cl.quaravel.autoventa.db.dao.VisitCategory
import cl.quaravel.autoventa.receiver.DataUpdateReceiver
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity
import cl.quaravel.autoventa.utils.SharedPreferencesHelper
import cl.quaravel.autoventa.view.activities.BalanceReportPaymentsByTypeActivity_
import cl.quaravel.autoventa.view.activities.BalanceReportProductsReceptionActivity_
import cl.quaravel.autoventa.view.activities.ExpensesActivity
import cl.quaravel.autoventa.view.activities.GeolocatableActivity
import cl.quaravel.autoventa.view.activities.SettingsActivity
import cl.quaravel.autoventa.view.adapters.CarrierDispatchesAdapter
import cl.quaravel.autoventa.view.custom.CurrencyValueView
import cl.quaravel.autoventa.ws.CarrierActiveDispatchWSReader
import cl.quaravel.autoventa.ws.PMUReturnWSWriter
import cl.quaravel.autoventa.ws.RxRequestListener
import cl.quaravel.autoventa.ws.UserUpdater

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.squareup.otto.Subscribe
import com.woxthebox.draglistview.DragItem

import org.springframework.http.HttpStatus
import org.springframework.web.client.HttpClientErrorException

/**
 * Implements RxRequestListener so the UserUpdater started in onResume reports back through
 * onSuccessResponse or onRequestFailed, and DataUpdatedAwareActivity so the DataUpdateReceiver can
 * call onDataUpdated.
 */
class CarrierHomeActivity: GeolocatableActivity(), RxRequestListener<SessionUser>, DataUpdatedAwareActivity {

    /**
     * Request code for the fine location permission; onRequestPermissionsResult matches it so
     * requestLastLocation can be retried once the permission is granted.
     */
    val PERMISSION_REQUEST_CODE = 12342

    private lateinit var binding: ActivityCarrierHomeBinding

    lateinit var ds: DaoSession

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Mirrors the sp_sorted_invoices preference: true orders by Position, false by
     * DistanceToLocation. It is re-read in onCreate, onResume and updateList, so a change made
     * elsewhere applies on the next refresh.
     */
    var sortedInvoices:Boolean = false

    /**
     * Kept so onDestroy can dismiss its dialog; it stays null until doUpdateDB runs.
     */
    var updater: DBUpdater? = null

    var location: Location? = null

    lateinit var adapter: CarrierDispatchesAdapter

    var receiver: DataUpdateReceiver? = null
    /**
     * Receives its three actions in onCreate; it is registered in onResume and unregistered in
     * onPause.
     */
    var receiverFilter = IntentFilter()

    /**
     * Assigned only in onPrepareOptionsMenu; because it is lateinit, reading it before then
     * throws.
     */
    lateinit var menu: Menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCarrierHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        receiver = DataUpdateReceiver(this)
        receiverFilter.addAction("cl.quaravel.autoventa.requestsUpdated")
        receiverFilter.addAction("db_updated")
        receiverFilter.addAction("dispatches_updated")

        // Fused location client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        sortedInvoices =
            sharedPreferences.getBoolean(
                getString(R.string.sp_sorted_invoices), false
            )

        ds = DBWrapper.getDaoSession(this)

        // Without a valid session the method returns here, before the adapter, drag list and
        // location request are set up.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this)
            return
        }

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        // Starts with an empty list; onSearchRequested replaces its items on every refresh.
        adapter = CarrierDispatchesAdapter(ArrayList(), this)
        binding.list.setAdapter(adapter, false)
        binding.list.setLayoutManager(mLayoutManager)

        // Dragging is vertical only, and reordering stays enabled while an item is dragged.
        binding.list.setCanDragHorizontally(false)
        binding.list.setDisableReorderWhenDragging(false)
        // Replaces the default drag item with one that copies the touched row's values (see
        // DispatchDragView).
        val dragItem = DispatchDragView(this, cl.quaravel.autoventa.R.layout.li_carrier_dispatch)
        binding.list.setCustomDragItem(dragItem)



        // Divider
        val dividerItemDecoration = DividerItemDecoration(
            binding.list.context,
            mLayoutManager.orientation
        )
        // The divider goes on the wrapped recyclerView because binding.list is the drag list that
        // contains it.
        binding.list.recyclerView.addItemDecoration(dividerItemDecoration)

        // Asks for the cached fix early so that distances can be computed before the first
        // distance-ordered query.
        requestLastLocation()

        // The forceUpdate extra lets the launching screen start a database refresh at once.
        val forceUpdate = intent.getBooleanExtra("forceUpdate", false)
        if(forceUpdate){
            updateDB()
        }

        // Bluetooth permissions are asked here only when no location request is pending;
        // otherwise onRequestPermissionsResult asks for them after the location result.
        if (hasLocationPermission()) {
            requestBluetoothPermissions()
        }
    }

    private fun requestBluetoothPermissions() {
        // On API levels above 30, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions.
        // Both are requested together if either is missing, and the result is handled under
        // SettingsActivity.BLUETOOTH_CONNECT_SCAN_PERMISSION.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this,arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN),SettingsActivity.BLUETOOTH_CONNECT_SCAN_PERMISSION)
            }
        }
    }

    override fun shouldShowDialogOnRequestingLocation(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        if (hasLocationPermission()) {
            requestLocation()
        }
        sortedInvoices =
            sharedPreferences.getBoolean(
                getString(R.string.sp_sorted_invoices), false
            )

        updateList()

        // The session user's id drives a server fetch; the outcome returns through
        // onSuccessResponse or onRequestFailed.
        val user = SessionHelper.getSessionUser()
        val updater = UserUpdater(user.id, ds, this)
        updater.send(this)

        // This registration is paired with unregister in onPause, so onActiveDispatchUpdated
        // receives events only while the screen is resumed. RECEIVER_NOT_EXPORTED limits the
        // receiver to broadcasts from this app.
        BusFactory.getBus().register(this)
        ContextCompat.registerReceiver(this, receiver, receiverFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        super.onPause()

        BusFactory.getBus().unregister(this)
        unregisterReceiver(receiver)
    }

    /**
     * Any of the three filtered actions triggers a full refresh, which also discards any active
     * search text.
     */
    override fun onDataUpdated(intent: Intent) {
        updateList()
    }

    /**
     * Re-reads the sort flag, refreshes distances from the cached location, uploads pending
     * returns, then runs an empty query so that every dispatch with an address is shown.
     */
    fun updateList() {
        sortedInvoices =
            sharedPreferences.getBoolean(
                getString(R.string.sp_sorted_invoices), false
            )
        // The location prompt is left to onCreate, so a denial is not asked again on each resume.
        if (hasLocationPermission()) {
            requestLastLocation()
        }
        uploadPMUReturns()
        onSearchRequested("")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(getMenuResource(), menu)


        // Search view listeners
        val searchItem = menu.findItem(R.id.action_search)
        // If the menu lacks the search item or its action view, searchView is null and no
        // listeners are attached.
        val searchView = searchItem?.let { it.actionView as SearchView }

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                try {
                    onSearchRequested(query);
                } catch (e: Exception) {
                    Log.d("av-app", (e.message)!!);
                }

                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke re-runs the database query, so the list filters as the user
                // types.
                onSearchRequested(newText);
                return true
            }
        })

        searchView?.setOnCloseListener {
            try {
                onSearchRequested("");
            } catch (e: Exception) {
                Log.d("av-app", (e.message)!!);
            }

            // Returning false lets the SearchView carry out its normal close.
            false
        }

        return super.onCreateOptionsMenu(menu)
    }

    fun onSearchRequested(query: String) {

        // Clears the session's cached entities so the queries below read current rows rather than
        // previously loaded objects.
        ds.clear()
        // The same builder is reused: the first list() runs with no conditions, and the whereOr
        // below is added to that builder afterwards.
        val qb =  ds.carrierDispatchDao.queryBuilder()
        val misDespachos = qb.list()

        // obtengo los despachos en ruta
        val despachoIds = ArrayList<Long>()
        misDespachos.forEach {
            despachoIds.add(it.clientId)
        }

        // obtengo los clientes deacuerdo a la consulta
        val clients = ds.clientDao.queryBuilder()
            .where(ClientDao.Properties.Id.`in`(despachoIds))
            .whereOr(ClientDao.Properties.Name.like("%" + query + "%"),
                ClientDao.Properties.Legal_name.like("%" + query + "%")).list()

        //obtengo los ids de los clientes para la busqueda de los despachos
        val clientIds = ArrayList<Long>()
        clients.forEach {
            clientIds.add(it.id)
        }

        // filtro los despachos de acuerdo a la consulta
        qb.whereOr(CarrierDispatchDao.Properties.Correlative.like("%" + query + "%"),
                    CarrierDispatchDao.Properties.ClientId.`in`(clientIds))

        if (sortedInvoices) {
            qb.orderAsc(CarrierDispatchDao.Properties.Position)
        }
        else {
            qb.orderAsc(CarrierDispatchDao.Properties.DistanceToLocation)
        }

        val connections = qb.list()
        val items = ArrayList<CarrierDispatch>()

        // Dispatches with no dispatch address are dropped, so they are never shown and do not
        // count toward the empty state.
        for (connection in connections) {
            val da = connection.dispatchAddress
            if(da != null){
                items.add(connection)
            }
        }

        // With no matches, the adapter is cleared and the empty text is shown instead of the old
        // rows.
        if (items.size == 0) {
            binding.emptyText.visibility = View.VISIBLE
            adapter.items.clear()
            adapter.notifyDataSetChanged()

            return
        }

        binding.emptyText.visibility = View.GONE
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem):Boolean {
        when (item.itemId) {
            R.id.update_db -> {
                updateDB()
            }
            R.id.nav_expenses -> {
                toExpenses()
            }
            R.id.action_map_view -> {
                mapView()
            }
            R.id.logout -> {
                logout()
            }
            R.id.prebalance_settlement -> {
                preBalanceSettlement()
            }
            R.id.prebalance_products_reception -> {
                preBalanceProductsReception()
            }
        }

        // Returns true for every item, including ids not handled above.
        return true
    }

    /**
     * Starts the active-dispatch read and the table refresh together; doUpdateDB does not wait for
     * the reader, whose result arrives later through the bus.
     */
    fun updateDB() {
        val reader = CarrierActiveDispatchWSReader(this, ds)
        reader.execute()

        doUpdateDB()
    }

    @Subscribe
    fun onActiveDispatchUpdated(reader: CarrierActiveDispatchWSReader) {

        // On error, a toast is shown and the stored active dispatch id is left unchanged.
        reader.exception?.let {
            Toast.makeText(this, "Se produjo un error al consultar por la ruta activa", Toast.LENGTH_LONG).show()
            return
        }

        val currentActiveDispatchId = SharedPreferencesHelper.getActiveCarrierDispatchId(this)
        // There are three cases. If the server reports no active dispatch, the stored id becomes 0
        // and local returns are deleted. If the id differs, for example stored 5 and reported 7,
        // then 7 is stored and returns are deleted. If the id is the same, nothing changes.
        if (reader.activeDispatchId == null) {
                SharedPreferencesHelper.setActiveCarrierDispatchId(this, 0L)
                deleteLocalInfo()

        } else if (currentActiveDispatchId != reader.activeDispatchId!!) {
                SharedPreferencesHelper.setActiveCarrierDispatchId(this, reader.activeDispatchId!!)
                deleteLocalInfo()
        }
    }

    fun doUpdateDB() {
        // These are the entity classes the DBUpdater refreshes from the server.
        val types = ArrayList<Class<*>>()
        types.add(CarrierDispatch::class.java)
        types.add(PaymentType::class.java)
        types.add(VisitCategory::class.java)
        types.add(ReturnType::class.java)
        types.add(Bank::class.java)
        types.add(CancellationType::class.java)

        updater = DBUpdater(this, types);
        updater!!.execute()
    }

    /**
     * Deletes every PMU return and return line, including any still flagged for upload.
     */
    fun deleteLocalInfo() {
        ds.pmuReturnDao.deleteAll()
        ds.pmuReturnLineDao.deleteAll()
    }

    fun logout() {
        SessionHelper.logoutAndQuit(this)
    }

    fun preBalanceSettlement(){
        val i = Intent(this, BalanceReportPaymentsByTypeActivity_::class.java)
        startActivity(i)
    }

    fun preBalanceProductsReception(){
        val i = Intent(this, BalanceReportProductsReceptionActivity_::class.java)
        startActivity(i)
    }

    fun mapView() {
        val i = Intent(this, CarrierRouteMapActivity::class.java)
        startActivity(i)
    }

    fun toExpenses(){
        startActivity(ExpensesActivity.getIntent(this))
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        // The !! throws if the framework passes a null menu.
        this.menu = menu!!
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the update dialog if a refresh was started, since it may still be showing.
        updater?.dismissDialog()
    }

    /**
     * For each dispatch whose address has coordinates, stores the straight-line distance in meters
     * from this fix. Dispatches without coordinates keep their previous distance. All rows are
     * saved in one transaction; the adapter is notified, but the order only changes on the next
     * onSearchRequested.
     */
    override fun onLocationReceived(location: Location) {
        this.location = location
        val connections = ds.carrierDispatchDao.queryBuilder().list()
        for (connection in connections) {
            connection.dispatchAddress?.let {
                val destinyLocation = getAddressLocation(it)
                if (destinyLocation != null) {
                    val distanceToLocation =
                        location.distanceTo(destinyLocation)
                    connection.distanceToLocation = distanceToLocation;
                }
            }
        }
        ds.carrierDispatchDao.insertOrReplaceInTx(connections)

        adapter.notifyDataSetChanged()
    }

    fun getAddressLocation(da: DispatchAddress): Location? {

        // Returns null unless both coordinates are present. Only latitude and longitude are set,
        // which is all distanceTo uses.
        if (da.getLatitude() != null && da.getLongitude() != null) {
            val l = Location("")
            l.setLatitude(da.getLatitude()!!)
            l.setLongitude(da.getLongitude()!!)
            return l
        }

        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, matching the single permission requested in
            // requestLastLocation.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLastLocation()
                // Permission granted.
            } else {
                Toast.makeText(this, "Es necesario otorgar permisos.", Toast.LENGTH_SHORT).show()
            }
            requestBluetoothPermissions()
        }

        if (SettingsActivity.BLUETOOTH_CONNECT_SCAN_PERMISSION == requestCode) {
            // Shows one toast for each denied permission, so up to two when both Bluetooth
            // permissions are refused.
            grantResults.forEach {
                if (PackageManager.PERMISSION_GRANTED != it) {
                    Toast.makeText(
                        this,
                        "La App no cuenta con los permisos necesarios para imprimir." ,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun requestLastLocation() {

        // Without fine location permission, this asks for it and stops; the retry happens in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_CODE);

            return
        }

        val task = fusedLocationClient.lastLocation

        // lastLocation may yield null when no cached fix exists, in which case distances are left
        // as they were.
        task.addOnSuccessListener { location: Location? ->
            location?.let {
                onLocationReceived(it)
            }
        }
    }

    fun getMenuResource(): Int {
        return R.menu.carrier_home
    }

    override fun onSuccessResponse(response: SessionUser) {
        // Check if user is paused
        val localUser = SessionHelper.getSessionUser()
        if (localUser.paused) {
            SessionHelper.sendToPauseActivity(this)
        }
    }

    override fun onRequestFailed(ex: Exception) {
        // Only an HTTP 403 logs the user out; other failures are ignored.
        if (ex is HttpClientErrorException) {
            if (HttpStatus.FORBIDDEN.value() == ex.statusCode?.value()) {
                SessionHelper.logoutAndQuit(this)
            }
        }
    }

    fun uploadPMUReturns() {
        // Selects returns flagged ToUpload that have no server Id yet and starts one writer per
        // return.
        val returns = ds.pmuReturnDao.queryBuilder().where(PMUReturnDao.Properties.ToUpload.eq(true), PMUReturnDao.Properties.Id.isNull()).list()

        returns.forEach {
            val writer = PMUReturnWSWriter(this, ds, it)
            writer.execute()
        }
    }

    /**
     * The floating view shown while a row is dragged copies the amount, invoice number, client
     * name and address from the touched row. It hides the delivery and map buttons and paints the
     * root with the highlight color. Only show_in_map is null-checked; the other views must exist
     * in the layout.
     */
    class DispatchDragView : DragItem {
        constructor(ctx: Context, layoudId: Int) : super(ctx, layoudId)

        override fun onBindDragView(clickedView: View?, dragView: View?) {
            val dragMoney =  dragView!!.findViewById<CurrencyValueView>(cl.quaravel.autoventa.R.id.invoice_amount)
            val money = clickedView!!.findViewById<CurrencyValueView>(cl.quaravel.autoventa.R.id.invoice_amount)
            dragMoney.setValue(money.value)

            val text = clickedView.findViewById<TextView>(cl.quaravel.autoventa.R.id.invoice_number).text
            val dragText = dragView.findViewById<TextView>(cl.quaravel.autoventa.R.id.invoice_number)
            dragText.text = text

            val text2 = clickedView.findViewById<TextView>(cl.quaravel.autoventa.R.id.dispatch_client_name).text
            val dragText2 = dragView.findViewById<TextView>(cl.quaravel.autoventa.R.id.dispatch_client_name)
            dragText2.text = text2

            val text3 = clickedView.findViewById<TextView>(cl.quaravel.autoventa.R.id.dispatch_address).text
            val dragText3 = dragView.findViewById<TextView>(cl.quaravel.autoventa.R.id.dispatch_address)
            dragText3.text = text3

            dragView.findViewById<View>(R.id.do_delivery).visibility = View.GONE;

            val showInMap = dragView.findViewById<View>(cl.quaravel.autoventa.R.id.show_in_map)
            if (showInMap != null) {
                showInMap.visibility = View.GONE
            }
            dragView.findViewById<View>(R.id.root_view)
                .setBackgroundColor(dragView.resources.getColor(cl.quaravel.autoventa.R.color.av_highlight))
        }
    }
}
