/*
 * Shows a client's debts: onCreate loads the client by clientAndroidId, places ClientDebtsFragment
 * and starts a DebtWSReader for that client. The shared ClientViewModel is set to hide debts at
 * first. It switches to showing them when the bus posts a DebtWSReader to onDebtsUpdated.
 */
package cl.quaravel.autoventa.view.activities.carrier

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import cl.quaravel.autoventa.AVDao
import cl.quaravel.autoventa.BusFactory
import cl.quaravel.autoventa.view.fragments.ClientDebtsFragment
import cl.quaravel.autoventa.view.viewmodels.ClientViewModel
import cl.quaravel.autoventa.ws.DebtWSReader

import com.squareup.otto.Subscribe

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

/**
 * The debts of a dispatch's client: hosts ClientDebtsFragment and refreshes the client's debts from the server.
 */
@EActivity
open class ClientDebtsActivity : AppCompatActivity() {

    @Bean
    lateinit var dao: AVDao

    @Extra
    @JvmField
    var clientAndroidId: Long = 0

    lateinit var model: ClientViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // clientAndroidId and dao must already be set here; the ClientDebtsActivity_ subclass
        // fills them before calling this onCreate.
        val client = dao.session.clientDao.load(clientAndroidId)
        title = client.name

        model = ViewModelProviders.of(this).get(ClientViewModel::class.java)
        model.updateShowDebts(false)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ClientDebtsFragment.getInstance(clientAndroidId)).commit()
        }

        DebtWSReader(this, client).execute()
    }

    override fun onResume() {
        super.onResume()
        // The bus reaches this activity only between onResume and onPause. A reader posted while
        // it is paused is not seen, and the debts stay hidden.
        BusFactory.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        BusFactory.getBus().unregister(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    @Subscribe
    open fun onDebtsUpdated(reader: DebtWSReader) {
        model.updateShowDebts(true)
    }
}
