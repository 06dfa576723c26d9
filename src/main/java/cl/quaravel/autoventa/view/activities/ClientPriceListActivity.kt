/*
 * Shows the product catalogue priced for one client, with search narrowing the list by product
 * name or code. After the session check it loads the client, every product measurement unit and
 * one of the client's addresses, then builds a request from them. It hands the units and the
 * request to the price list adapter. Searching clears the adapter and refills it from the full
 * loaded list.
 */
package cl.quaravel.autoventa.view.activities

import android.os.Bundle
import android.view.MenuItem

import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.databinding.ActivityPriceListBinding
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.DispatchAddressDao
import cl.quaravel.autoventa.db.dao.Client
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.view.adapters.RequestPriceListAdapter

class ClientPriceListActivity : SearchActivity() {

    companion object {
        @JvmField
        var PARAM_CLIENT_ID = "clientId"
    }

    var clientId: Long = 0

    lateinit var client: Client

    lateinit var ds: DaoSession

    lateinit var productsMU: List<ProductMeasurementUnit>

    private lateinit var binding: ActivityPriceListBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPriceListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Read under the literal key, which equals PARAM_CLIENT_ID; a missing extra yields 0.
        clientId = intent.getLongExtra("clientId",0)

        // Checked before any database access; without a valid session the activity logs out and
        // returns early.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this)
            return
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        ds = DBWrapper.getDaoSession(this)!!

        client = ds.clientDao.load(clientId)

        productsMU = ds.productMeasurementUnitDao.loadAll()

        // the adapter prices a request: one of this client at its main address
        val request = Request()
        request.client = client
        // Sorting descending on Main and taking one row picks a single address for the client;
        // unique() returns null when the client has none.
        request.dispatchAddress = ds.dispatchAddressDao.queryBuilder().where(DispatchAddressDao.Properties.Client_id.eq(client.id))
            .orderDesc(DispatchAddressDao.Properties.Main).limit(1).unique()
        binding.list.adapter = RequestPriceListAdapter(this, ArrayList(productsMU), request)

    }



    /**
     * Listener al presionar el botón de regreso a la activity anterior
     */
    fun back() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) back()
        // Returns true for every item, so other menu items are treated as handled too.
        return true
    }



    override fun onSearchRequested(query: String?) {

        // Matches case-insensitively on name or code, evaluating both sides; units whose product
        // is null are left out, and a null query throws.
        val productMUList = productsMU.filter {
            if (it.product != null) {
                it.product.name.contains(query!!,true) or it.product.code.contains(query,true)
            } else false
        }.toMutableList()

        (binding.list.adapter as RequestPriceListAdapter).clear()
        (binding.list.adapter as RequestPriceListAdapter).addAll(productMUList)

    }

    override fun getMenuResource(): Int {
        return R.menu.menu_search
    }
}
