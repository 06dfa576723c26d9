/*
 * Downloads one carrier's dispatches with their invoices and documents, then rebuilds the local
 * CarrierDispatch table from them. download fills dispatchesList from the server and update reads
 * it, so download has to run first; update on an empty list only clears the tables. Each invoice
 * of each dispatch becomes one saved row, flattened from the nested classes below.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import androidx.preference.PreferenceManager

import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.CarrierDispatch

import org.springframework.http.HttpMethod

class CarrierDispatchesWSReader(ds: DaoSession, var userId: Long, context: Context) : DataDownloader(ds, context) {

    /**
     * The expand parameters ask the server to embed the invoice and document objects that update
     * reads through the nested classes.
     */
    private val WSURL =
        APIConf.getAPIBaseUrl() + "carriers/" + userId + "/dispatches?expand[]=r_dispatch_invoice&expand[]=dispatch_detail&expand[]=dispatch_invoice_list&expand[]=r_dispatch_invoice_dispatch_document&expand[]=dispatch_document"

    var dispatchesList = ArrayList<Dispatch>()

    override fun download() {
        val responseEntity = APIHelper.getGSonRestTemplate().exchange(
            WSURL, HttpMethod.GET, APIHelper.getRequestEntity(context),
            Array<Dispatch>::class.java
        )
        // addAll appends, so a second download without clearing leaves every dispatch twice; a
        // missing body throws on !!.
        dispatchesList.addAll(responseEntity.body!!)
    }

    override fun update() {
        // Both tables are emptied before rows are saved, so the local data is a full replacement,
        // not a merge.
        ds.dispatchDeliveryDao.deleteAll()
        ds.carrierDispatchDao.deleteAll()
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // The sorted-invoices flag is written once per dispatch into the same key, so only the
        // last dispatch's value stays: true followed by false leaves false.
        for (dispatch in dispatchesList) {
            //guardamos si los documentos de los despachos están ordenados o no
            val editor = sharedPref.edit()
            editor.putBoolean(context.getString(R.string.sp_sorted_invoices), dispatch.sorted_invoices)
            editor.apply()
            val dispatchInvoices = dispatch.dispatch_invoices
            // A dispatch without invoices adds no rows. A null document, client or address hits !!
            // and stops update after the deletes, leaving the earlier rows already saved.
            if (dispatchInvoices != null) for (invoice in dispatchInvoices) {
                val carrierDispatch = CarrierDispatch()
                carrierDispatch.setClientId(invoice.dispatch_document!!.client!!.id)
                carrierDispatch.setCorrelative(invoice.dispatch_document!!.correlative.toString())
                carrierDispatch.setDispatchDate(dispatch.dispatch_date)
                carrierDispatch.setDispatchAddressId(invoice.dispatch_document!!.dispatch_address!!.id)
                carrierDispatch.setInvoiceId(invoice.dispatch_document!!.id)
                // A missing total is stored as 0.
                carrierDispatch.setTotalAmount(invoice.dispatch_document!!.total_amount ?: 0f)
                carrierDispatch.setResult(invoice.result)
                carrierDispatch.setDispatchId(dispatch.id)
                carrierDispatch.setDispatchInvoiceId(invoice.id)
                carrierDispatch.setDelivery_instructions(invoice.delivery_instructions)
                carrierDispatch.setSalesmanName(invoice.dispatch_document!!.salesman_name)
                carrierDispatch.setDispatchDocumentId(invoice.dispatch_document!!.id)
                carrierDispatch.setDispatchDocumentType(invoice.dispatch_document!!.dispatch_document_type)
                carrierDispatch.setDispatchDocumentSalesDocumentId(invoice.dispatch_document!!.sales_document_id)
                // Without a position, the row keeps its default position.
                if (invoice.position != null) {
                    carrierDispatch.setPosition(invoice.position!!)
                }
                ds.carrierDispatchDao.save(carrierDispatch)
            }
        }
    }

    /**
     * Field names are the keys of the JSON that the response is read into, so renaming one leaves
     * it unfilled.
     */
    inner class Dispatch {
        var id: Long = 0
        var name: String? = null
        var dispatch_invoices: List<DispatchInvoice>? = null
        var dispatch_date: String? = null
        var sorted_invoices = false
    }

    inner class DispatchInvoice {
        var delivery_instructions: String? = null
        var id: Long? = null
        var result: String? = null
        var dispatch_document: DispatchDocument? = null
        var position: Int? = null
    }

    inner class DispatchDocument {
        var dispatch_address: DispatchDocumentDispatchAddress? = null
        var id: Long? = null
        var client: DispatchDocumentClient? = null
        var correlative: Long? = null
        var total_amount: Float? = null
        var salesman_name: String? = null
        var dispatch_document_type: String? = null
        var sales_document_id: Int? = null
    }

    inner class DispatchDocumentClient {
        var id: Long? = null
        var name: String? = null
        var rut: String? = null
    }

    inner class DispatchDocumentDispatchAddress {
        var id: Long? = null
    }
}
