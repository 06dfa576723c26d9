/*
 * Shows a form for adding a dispatch address to one client, whose id arrives as the "clientId"
 * intent extra set by getIntent. After the views are bound, initViews loads the client and all
 * localities sorted by name. The locality list decides whether the commune is picked from a
 * spinner or typed into a text field. Submitting runs validateForm, builds a DispatchAddress from
 * the fields, inserts it through the DAO session, starts DispatchAddressWSWriter with it and
 * closes with RESULT_OK. Cancel closes without setting a result.
 */
package cl.quaravel.autoventa.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cl.quaravel.autoventa.AVDao
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.Utils
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.LocalityDao
import cl.quaravel.autoventa.db.dao.Client
import cl.quaravel.autoventa.db.dao.DispatchAddress
import cl.quaravel.autoventa.db.dao.Locality
import cl.quaravel.autoventa.ws.dispatch_address.DispatchAddressWSWriter

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.OptionsItem
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

@EActivity(R.layout.activity_dispatch_address_form)
@OptionsMenu(R.menu.dispatch_address_form_menu)
open class DispatchAddressFormActivity : AppCompatActivity() {
    @Bean
    open lateinit var dao: AVDao

    @ViewById
    lateinit  var localityLabelTV: TextView

    @ViewById
    open lateinit  var addressLocalitySP: Spinner

    lateinit var ds: DaoSession
    lateinit var client: Client

    /**
     * Read by initViews, submit and validateForm. An empty list means the commune is typed by
     * hand; a non-empty one means it is chosen from addressLocalitySP.
     */
    protected lateinit var localities: List<Locality>

    var clientId: Long = 0

    companion object {
        /**
         * The extra key must match the one initViews reads back.
         */
        fun getIntent(ctx: Context, clientId : Long): Intent {
            val intent = Intent(ctx, DispatchAddressFormActivity_::class.java)
            intent.putExtra("clientId", clientId)
            return intent
        }
    }

    @AfterViews
    open fun initViews() {
        ds = dao.session
        localities = DBWrapper.getDaoSession(this).localityDao.queryBuilder().orderAsc(LocalityDao.Properties.Name).list()
        // These two visibility lines mirror each other, so exactly one commune input is shown.
        findViewById<EditText>(R.id.address_comunne).visibility = if (localities.isNotEmpty()) View.GONE else View.VISIBLE
        addressLocalitySP.visibility = if (localities.isNotEmpty()) View.VISIBLE else View.GONE

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        clientId = intent.getLongExtra("clientId", 0L)
        client = ds.clientDao.load(clientId)
        findViewById<EditText>(R.id.client).setText(client.name + " (" + client.rut + ")")
        localityLabelTV.text = Utils.translate(this, "locality")

        populateLocalitiesSpinner()
    }

    private fun populateLocalitiesSpinner() {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, localities)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        addressLocalitySP.adapter = adapter
    }

    @OptionsItem(R.id.action_submit)
    open fun submit() {

        if (!validateForm())
            return

        val address = DispatchAddress()
        address.address = findViewById<EditText>(R.id.address_details).text.toString()
        address.name = findViewById<EditText>(R.id.address_name).text.toString()
        address.city = findViewById<EditText>(R.id.address_city).text.toString()
        // The spinner adapter wraps this same list, so the selected position indexes it directly.
        // Picking the second of [A, B] gives position 1 and stores B's name.
        address.locality = if (localities.isEmpty())
            findViewById<EditText>(R.id.address_comunne).text.toString()
        else
            localities[addressLocalitySP.selectedItemPosition].name
        address.client_id = client.id
        address.createdByUser = true

        // The address is stored locally before DispatchAddressWSWriter is started with the same
        // object.
        ds.insert(address)

        DispatchAddressWSWriter(this, address).execute()

        setResult(Activity.RESULT_OK)
        finish()
    }

    open fun validateForm(): Boolean {
        // Fields are checked in the order name, details, commune, city. The first blank one gets
        // the error and the method returns, so only one error shows per attempt.
        if (findViewById<TextView>(R.id.address_name).text.toString().isBlank()) {
            findViewById<TextView>(R.id.address_name).error = "Obligatorio"
            return false
        }

        if (findViewById<TextView>(R.id.address_details).text.toString().isBlank()) {
            findViewById<TextView>(R.id.address_details).error = "Obligatorio"
            return false
        }

        // The typed commune is required only when the spinner is hidden.
        if (localities.isEmpty() && findViewById<TextView>(R.id.address_comunne).text.toString().isBlank()) {
            findViewById<TextView>(R.id.address_comunne).error = "Obligatorio"
            return false
        }



        if (findViewById<TextView>(R.id.address_city).text.toString().isBlank()) {
            findViewById<TextView>(R.id.address_city).error = "Obligatorio"
            return false
        }

        return true
    }

    @OptionsItem(R.id.action_cancel)
    open fun cancel() {
        finish()
    }

}
