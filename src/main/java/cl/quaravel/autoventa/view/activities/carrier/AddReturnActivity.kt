/*
 * Screen where a carrier enters returned quantities for the request lines of one dispatch, then
 * replaces that dispatch's stored product returns and PMU return with new ones. onCreate loads the
 * dispatch whose id came in the intent, starts a web request for its request lines and binds an
 * adapter to the shared requestLines list. onSuccessResponse fills that list, prefilling
 * quantities from ProductReturn rows keyed by line id. The done menu action runs validateItems,
 * then deletes the old rows and writes new ones before closing. A failed request is passed to an
 * error handler and the screen closes.
 */
package cl.quaravel.autoventa.view.activities.carrier

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.Utils
import cl.quaravel.autoventa.databinding.ActivityAddReturnBinding
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.PMUReturnDao
import cl.quaravel.autoventa.db.ProductReturnDao
import cl.quaravel.autoventa.db.dao.CarrierDispatch
import cl.quaravel.autoventa.db.dao.PMUReturn
import cl.quaravel.autoventa.db.dao.PMUReturnLine
import cl.quaravel.autoventa.db.dao.ProductReturn
import cl.quaravel.autoventa.db.dao.RequestLine
import cl.quaravel.autoventa.view.adapters.ReturnRequestLineAdapter
import cl.quaravel.autoventa.ws.RequestLinesWSReader
import cl.quaravel.autoventa.ws.RxRequestListener
import cl.quaravel.autoventa.ws.handler.HTTPRequestExceptionHandler
import org.springframework.web.client.HttpStatusCodeException
import org.springframework.web.client.ResourceAccessException
import kotlin.math.ceil
import kotlin.math.floor

class AddReturnActivity : AppCompatActivity(), RxRequestListener<Array<RequestLine>> {

    var carrierDispatchId = 0L
    lateinit var ds: DaoSession
    lateinit var dispatch: CarrierDispatch
    /**
     * The adapter holds this same list, so it is filled in place by onSuccessResponse and read
     * later by validateItems and done.
     */
    var requestLines = arrayListOf<RequestLine>()
    lateinit var adapter: ReturnRequestLineAdapter
    var productReturns: ArrayList<ProductReturn>? = null

    private lateinit var binding: ActivityAddReturnBinding

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun getIntent(ctx: Context, dispatchId: Long) : Intent {
            val intent = Intent(ctx, AddReturnActivity::class.java)
            intent.putExtra("dispatchId", dispatchId)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddReturnBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Falls back to 0 when the extra is missing.
        carrierDispatchId = intent.getLongExtra("dispatchId", 0)

        val ds = DBWrapper.getDaoSession(this)
        this.ds = ds
        dispatch = ds.carrierDispatchDao.load(carrierDispatchId)

        // The request is sent before the adapter exists. Its result arrives through this
        // activity's listener methods, which use the adapter and the lateinit fields set here.
        RequestLinesWSReader(dispatch.dispatchInvoiceId, this).send(this)
        adapter = ReturnRequestLineAdapter(ds, requestLines)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                done()
            }

            android.R.id.home -> {
                cancel()
            }
        }

        // Returns true for every item, handled or not.
        return true
    }

    fun cancel() {
        finish()
    }

    /**
     * Order matters: validation first, then the old rows are deleted, and only lines with a
     * positive returned quantity are written again. Any early return leaves the stored data
     * untouched.
     */
    fun done() {
        if (!validateItems()) {
            return
        }

        val productReturnDao = ds.productReturnDao

        // Delete previous ProductReturns for this dispatch
        val updatedProductReturns = productReturnDao.queryBuilder()
            .where(ProductReturnDao.Properties.DispatchId.eq(dispatch.id))
            .list()

        // Old rows are cleared first, so a line whose quantity is now zero keeps no stale return.
        for (pr in updatedProductReturns) {
            productReturnDao.delete(pr)
        }

        val productReturns = arrayListOf<ProductReturn>()

        for (line in requestLines) {
            if (line.returned_quantity != null && line.returned_quantity > 0) {
                // The line total is scaled by the returned share. For example, with 2 of 4
                // returned and amounts 100 + 5 + 19 + 0, the result is 0.5 × 124 = 62.
                val lineReturnedAmount = (line.returned_quantity / line.quantity) * (line.net_amount + line.net_dispatch_fee + line.vat_amount + line.tax_amount)
                // The request line id is the first argument. onSuccessResponse loads a
                // ProductReturn by that same id to restore earlier entries.
                productReturns.add(
                    ProductReturn(
                        line.id,
                        line.returned_quantity.toFloat(), dispatch.id,
                        line.returntype_id,
                        lineReturnedAmount,
                        false,
                        line.product_name,
                        line.measurement_unit_name
                    )
                )
            }
        }

        // Delete previous PMUReturn for this dispatch
        deletePreviousPMUReturn()

        // The old PMU return is deleted even when nothing was returned, so in that case the
        // dispatch ends with none.
        if (productReturns.isNotEmpty()) {
            productReturnDao.insertInTx(productReturns)

            // Create new PMUReturn entry
            generatePMUReturn(productReturns)
        }

        finish()
    }

    /**
     * Each return's lines are deleted before the return itself.
     */
    fun deletePreviousPMUReturn() {
        val pmuReturns = ds.pmuReturnDao.queryBuilder()
            .where(PMUReturnDao.Properties.DispatchId.eq(dispatch.id))
            .list()

        for (pt in pmuReturns) {
            for (line in pt.lines) { //Delete lines
                line.delete()
            }

            pt.delete() //Delete return
        }
    }

    /**
     * Builds one header from the dispatch's client, address and document, fingerprints it, and
     * inserts it. Then it adds one line per product return that refers to that header.
     */
    fun generatePMUReturn(returns: ArrayList<ProductReturn>) {
        val return_ = PMUReturn()
        return_.dispatchId = dispatch.id
        return_.client = dispatch.dispatchAddress.client.name
        return_.address = dispatch.dispatchAddress.displayAddress
        // Produces text like "<short document name> Nº <correlative>".
        return_.dispatch_document = "${Utils.getShortNameByDocumentTypeId(dispatch.dispatchDocumentSalesDocumentId)} Nº ${dispatch.correlative}"
        return_.setFingerprint()
        ds.pmuReturnDao.insert(return_)

        for (pr in returns) {
            val line = PMUReturnLine(pr)
            line.pmuReturn = return_
            ds.pmuReturnLineDao.insert(line)
        }
    }

    /**
     * Stops at the first bad line and shows a single toast. A null returned quantity passes both
     * checks.
     */
    fun validateItems(): Boolean {
        for (line in requestLines) {
            if (line.returned_quantity != null && line.returned_quantity > line.quantity) {
                Toast.makeText(this, "Error en cantidades de devolución.", Toast.LENGTH_SHORT).show()
                return false
            }

            if (line.returned_quantity != null && !line.allows_decimal_returns) {
                // The ceiling and floor differ only when there is a fractional part. For example,
                // 1.5 gives 2 and 1 and is rejected, while 2.0 gives 2 and 2 and passes.
                if (ceil(line.returned_quantity.toDouble()) != floor(line.returned_quantity.toDouble())) {
                    Toast.makeText(this, String.format("Unidad '%s' no soporta decimales.", line.measurement_unit_name), Toast.LENGTH_SHORT).show()
                    return false
                }
            }
        }

        return true
    }

    /**
     * Whatever the error kind, the spinner is hidden and the screen closes. An unauthorized
     * response also logs the session out.
     */
    override fun onRequestFailed(ex: Exception) {
        binding.progress.visibility = View.GONE

        object: HTTPRequestExceptionHandler(this) {
            override fun onAnotherError(e: HttpStatusCodeException): String {
                return "Error desconocido."
            }

            override fun onNotFoundError(e: HttpStatusCodeException): String {
                return "Error de servidor."
            }

            override fun onServerError(e: HttpStatusCodeException): String {
                return "Error de servidor."
            }

            override fun onUnauthorizedError(e: HttpStatusCodeException): String {
                SessionHelper.logoutAndQuit(this@AddReturnActivity)
                return "No autenticado."
            }

            override fun onUnreachableHostError(e: ResourceAccessException): String {
                return "Error de conexión. Verifique su conexión."
            }
        }.handle(ex)

        finish()
    }

    /**
     * Each line arriving from the server gets its returned quantity and return type from any saved
     * ProductReturn with the same id.
     */
    override fun onSuccessResponse(response: Array<RequestLine>) {
        binding.progress.visibility = View.GONE
        binding.listHeader.visibility = View.VISIBLE

        val productReturnDao = ds.productReturnDao

        for (line in response) {
            val pr = productReturnDao.load(line.id)
            if (pr == null) {
                // A line with no saved return starts at zero with no return type.
                line.returned_quantity = 0f
                line.returntype_id = null
            }
            else {
                line.returned_quantity = pr.q
                line.returntype_id = pr.return_type?.id
            }
        }

        // The lines are appended to the list the adapter already shows, and a full refresh redraws
        // them.
        requestLines.addAll(response)
        adapter.notifyDataSetChanged()
    }
}
