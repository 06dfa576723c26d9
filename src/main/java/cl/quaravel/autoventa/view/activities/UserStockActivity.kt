/*
 * Lists the product measurement units for which the session user holds positive stock, filtered by
 * search text and sorted by name or code. onCreate checks the session, binds the list view to
 * pmusFiltered and loads it. updateStocks refills that same list in place and then notifies the
 * adapter, so the adapter and the printer both see the current rows. onResume starts a
 * ProductInWarehouse refresh and registers on the bus, so a DBUpdater event reloads the list;
 * onPause unregisters and unbinds the printer.
 */
package cl.quaravel.autoventa.view.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import cl.quaravel.autoventa.BusFactory
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.SettingsManager
import cl.quaravel.autoventa.databinding.ActivityUserStockBinding
import cl.quaravel.autoventa.db.DBUpdater
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.ProductDao
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao
import cl.quaravel.autoventa.db.ProductRepository
import cl.quaravel.autoventa.db.dao.Product
import cl.quaravel.autoventa.db.dao.ProductInWarehouse
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit
import cl.quaravel.autoventa.db.dao.SessionUser
import cl.quaravel.autoventa.printer.StockPrinter
import cl.quaravel.autoventa.view.activities.salesman.product.ProductDetailsActivity_
import cl.quaravel.autoventa.view.adapters.StockAdapter

import com.squareup.otto.Subscribe

import java.util.Locale

/**
 * Esta clase implementa la vista que muestra el stock de productos disponibles para un usuario. Al hacer click
 * en un producto muestra una vista con detalle del mismo (Producto).
 *
 */
class UserStockActivity : SearchActivity() {
    lateinit var adapter: StockAdapter
    private lateinit var binding: ActivityUserStockBinding
    /**
     * Current search text set by onSearchRequested; null means updateStocks adds no filter.
     */
    var query: String? = null
    lateinit var ds: DaoSession
    /**
     * The adapter is built with this instance, and updateStocks clears and refills it rather than
     * replacing it.
     */
    var pmusFiltered: ArrayList<ProductMeasurementUnit> = arrayListOf()
    /**
     * The menu handlers keep this flag and orderByCode opposite, but both start from settings. If
     * both are true, the code sort runs last and decides the order.
     */
    var orderByName: Boolean = true
    var appSettings : SettingsManager = SettingsManager(this)
    var orderByCode: Boolean = false
    /**
     * Created on the first print request; onPause checks isInitialized before unbinding it.
     */
    lateinit var printer: StockPrinter
    lateinit var user : SessionUser
    override fun onSearchRequested(query: String?) {
        this.query = query
        updateStocks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check runs before any layout or session-user access, and the early return skips all
        // of that setup.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this)
            return
        }

        binding = ActivityUserStockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (SessionHelper.getSessionUser().auto_venta_enabled) {
            supportActionBar!!.title = "Mi Stock"
        } else {
            supportActionBar!!.title = "Stock disponible"
        }

        ds = DBWrapper.getDaoSession(this)
        user = SessionHelper.getSessionUser()
        //Settings
        orderByName = appSettings.ordersByName
        orderByCode = appSettings.ordersByCode

        adapter = StockAdapter(this, pmusFiltered, user)

        binding.list.adapter = adapter

        // Opens the details screen for the tapped row's product_id under the "productId" extra.
        binding.list.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            val pmu = adapter.getItem(i)
            val intent = Intent(this, ProductDetailsActivity_::class.java)
            intent.putExtra("productId", pmu?.product_id)
            startActivity(intent)
        }

        updateStocks()
    }

    override fun onResume() {
        super.onResume()

        val l = ArrayList<Class<*>>()
        l.add(ProductInWarehouse::class.java)
        // Refreshes only ProductInWarehouse data each time the screen comes back to the
        // foreground.
        DBUpdater(this, l, false).execute()

        // stockReceived can only fire between this registration and the unregister in onPause.
        BusFactory.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        BusFactory.getBus().unregister(this)
        if (::printer.isInitialized){
            printer.unBindService()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.order_by_code -> {
                orderByName = false
                orderByCode = true
                // Only the code flag is written here, for both menu choices.
                appSettings.setOrderByCode(true)
                updateStocks()
            }
            R.id.order_by_name -> {
                orderByName = true
                orderByCode = false
                appSettings.setOrderByCode(false)
                updateStocks()
            }
            R.id.print_stock -> {
                printStock()
            }
        }

        // Every item, including home after finish, is still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun printStock(){

        //PERMISOS PARA SERVICIOS BT
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            val permission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT)
            val permission2 = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN)
            if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this,
                    "Otrogar permisos para conectarse y buscar dispositivos bluetooth",
                    Toast.LENGTH_LONG).show()
                return
            }
        }

        // One printer is kept and reused for later prints on this screen.
        if (!::printer.isInitialized){
            printer = StockPrinter(this)
        }
        // Hands over the list as currently filtered and sorted, so the printout matches the
        // screen.
        printer.setPmuList(pmusFiltered)
        printer.printDocument()
    }

    private fun updateStocks() {
        pmusFiltered.clear()
        val pmuDao = ds.productMeasurementUnitDao

        val qb = pmuDao.queryBuilder()
        // Joins each unit to its Product by id, so product columns can be used in the search
        // filter.
        val join = qb.join(ProductMeasurementUnitDao.Properties.Product_id, Product::class.java, ProductDao.Properties.Id)

        // A match in any of the four columns keeps the unit. For example, query "cola" becomes the
        // pattern "%cola%" on code, name, brand and description.
        query?.let { query ->
            join.whereOr(ProductDao.Properties.Code.like("%$query%"),
                ProductDao.Properties.Name.like("%$query%"),
                ProductDao.Properties.Brand.like("%$query%"),
                ProductDao.Properties.Description.like("%$query%"))

        }
        val pmus = qb.list()

        for (pmu in pmus) {

            // Stock is computed per unit for the session user. Units with zero or negative stock,
            // or with no linked product, are left out.
            val stock = ProductRepository.getProductUserStockForMU(this, pmu.id, user)
            if (stock > 0){
                if (pmu.product != null) {
                    pmusFiltered.add(pmu)
                }
            }

        }

        if (orderByName){
            if (pmusFiltered.size > 1){
                pmusFiltered.sortBy { it.product.name.lowercase(Locale.getDefault()) }
            }
        }

        // This runs after the name sort, so it overrides it when both flags are set.
        if (orderByCode){
            if (pmusFiltered.size > 1){
                pmusFiltered.sortBy { it.product.code.lowercase(Locale.getDefault()) }
            }
        }

        // The list was changed in place, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged()

    }

    /**
     * Otto calls this for each DBUpdater posted on the bus while the activity is registered.
     */
    @Subscribe
    fun stockReceived(update: DBUpdater): Unit {
        updateStocks()
    }

    override fun getMenuResource(): Int {
        return R.menu.menu_stock
    }
}
