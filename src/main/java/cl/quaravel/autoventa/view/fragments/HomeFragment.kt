/*
 * Shows a list of sales requests that is reloaded from the local database each time the fragment
 * resumes and whenever one of five broadcast actions arrives. onCreateView builds the receiver and
 * its filter. onResume reloads the list, registers with the bus and the receiver, and sets the
 * amount title; onPause undoes both registrations, so the fragment listens only while it is
 * resumed. onDataUpdated routes each action to a list reload, a local invoice writer run, or an
 * error dialog. initViews must run before onResume, because the reload uses the adapter.
 */
package cl.quaravel.autoventa.view.fragments

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import cl.quaravel.autoventa.BusFactory
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.receiver.DataUpdateReceiver
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity
import cl.quaravel.autoventa.view.activities.NewVisitFormActivity
import cl.quaravel.autoventa.view.activities.RequestClientSelectorActivity_
import cl.quaravel.autoventa.view.adapters.RequestsListAdapter
import cl.quaravel.autoventa.ws.LocalInvoicesWSWriter

open class HomeFragment : Fragment(), DataUpdatedAwareActivity {

    var receiver: DataUpdateReceiver? = null
    var receiverFilter = IntentFilter()
    /**
     * Given to the adapter in initViews and refilled in place by loadLastRequests, never replaced.
     */
    private val requests = ArrayList<Request>()
    lateinit var requestsLV: ListView
    var adapter: RequestsListAdapter? = null
    lateinit var requestListAmountTitleTV: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        receiver = DataUpdateReceiver(this)
        // Every action added here needs a branch in onDataUpdated, or broadcasts with it are
        // received but ignored.
        receiverFilter.addAction("cl.quaravel.autoventa.requestsUpdated")
        receiverFilter.addAction("db_updated")
        receiverFilter.addAction("request_updated")
        receiverFilter.addAction("local_invoice_generated")
        receiverFilter.addAction("local_invoice_generation_failed")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun initViews() {
        adapter = RequestsListAdapter(context, requests)
        requestsLV.adapter = adapter
        requestsLV.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                // Show the options dialog for the tapped request
                val context = this@HomeFragment.context
                val request = adapter!!.getItem(position)

                RequestOptionsDialog(context, request).getDialogForRequest().show()

            }
    }

    fun startRequest() {
        // FLAG_ACTIVITY_NO_HISTORY keeps the client selector off the back stack once the user
        // leaves it.
        val intent = Intent(
            activity,
            RequestClientSelectorActivity_::class.java
        ).setFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY
        )
        startActivity(intent)
    }


    fun reportVisit() {
        startActivity(Intent(activity, NewVisitFormActivity::class.java))
    }

    override fun onResume() {

        super.onResume()

        // The list is reloaded before any listener is registered, so it is current before update
        // broadcasts start arriving.
        loadLastRequests()

        // Paired with the unregistrations in onPause; RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts sent from within this app.
        BusFactory.getBus().register(this)

        //Registro el receiver
        ContextCompat.registerReceiver(
            requireContext(),
            receiver,
            receiverFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Update amount title label

        var label: String? = null
        // The preference reads as false when unset, so the net total label is the default; only a
        // stored true selects label_total.
        val grossTotal =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("request_gross_total", false)

        if (grossTotal) {
            label = activity?.resources?.getString(R.string.label_total)
        } else {
            label = activity?.resources?.getString(R.string.label_net_total)
        }

        // label stays null if the fragment has no activity at this point, which leaves the title
        // empty.
        requestListAmountTitleTV.text = label
    }

    override fun onPause() {

        super.onPause()

        // unregisterReceiver throws if the receiver is not registered, so this relies on onResume
        // having run first.
        BusFactory.getBus().unregister(this)

        // Desregistro el receiver
        requireContext().unregisterReceiver(receiver)
    }


    private fun loadLastRequests() {
        // Rebuilds the list in two passes: first every request with no correlative, in query
        // order, then up to 50 numbered requests by descending correlative.
        requests.clear()

        var iterator = DBWrapper.getDaoSession(context).requestDao.queryBuilder()
            .where(RequestDao.Properties.Correlative.isNull).listIterator()

        while (iterator.hasNext()) {
            requests.add(iterator.next())
        }

        // limit(50) applies in the query, before the client check below, so fewer than 50 numbered
        // requests can be shown when some have no client.
        iterator = DBWrapper.getDaoSession(context).requestDao.queryBuilder()
            .where(RequestDao.Properties.Correlative.isNotNull)
            .orderDesc(RequestDao.Properties.Correlative)
            .limit(50)
            .listIterator()

        while (iterator.hasNext()) {
            val request = iterator.next()
            if (request.client != null) {
                requests.add(request)
            }

        }

        // Needs the adapter that initViews creates; the list is only redrawn after this call.
        adapter!!.notifyDataSetChanged()

    }




    override fun onDataUpdated(intent: Intent) {
        // Three actions mean the stored requests changed and share one reload; the two invoice
        // actions get their own handlers.
        when (intent.action) {
            "cl.quaravel.autoventa.requestsUpdated" ->             requestUploaded()
            "db_updated" -> requestUploaded()
            "request_updated" -> requestUploaded()
            "local_invoice_generated" ->localInvoiceGenerated()
            "local_invoice_generation_failed" -> localInvoiceGenerationFailed(intent)
        }
    }

    fun requestUploaded() {
        // Notifies here and again at the end of loadLastRequests, once the list has been refilled.
        adapter!!.notifyDataSetChanged()
        loadLastRequests()
    }

    fun localInvoiceGenerated() {
        // A new writer is built with the current DAO session for each broadcast, and execute is
        // called on it.
        LocalInvoicesWSWriter(
            context,
            DBWrapper.getDaoSession(
                context
            )
        ).execute()

    }

    fun localInvoiceGenerationFailed(intent: Intent) {

        // builder is null when the fragment has no activity, and the safe calls below then skip
        // the dialog; the message is the intent's "error" extra.
        val builder = activity?.let {
            AlertDialog.Builder(it)
        }
        builder?.setMessage(intent.getStringExtra("error"))?.setTitle("Error generando documento tributario")

        val dialog: AlertDialog? = builder?.create()

        dialog?.show()
    }


    companion object {

        /**
         * Same strings as two of the actions added to the filter in onCreateView.
         */
        const val REQUEST_UPDATED = "request_updated"
        const val LOCAL_INVOICE_GENERATION_FAILED = "local_invoice_generation_failed"
    }
}
