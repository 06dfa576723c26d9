/*
 * Lists the carrier's dispatches in route order, one row for each dispatch that has an address. A
 * row's title gives its route position and client, and its second line gives the address plus the
 * coordinates when known. The list is read once in onCreate, so it does not change while the
 * screen is open.
 */
package cl.quaravel.autoventa.view.activities.carrier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cl.quaravel.autoventa.databinding.ActivityRouteMapBinding
import cl.quaravel.autoventa.db.CarrierDispatchDao
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.dao.CarrierDispatch

import java.util.Locale

/**
 * The carrier's route: the dispatches in route order with the position of each dispatch address. No map SDK is
 * part of the app, so the positions are listed.
 */
class CarrierRouteMapActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRouteMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouteMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // All dispatches are loaded sorted by position, and those without an address are dropped
        // in memory, so positions may skip. With positions 1, 2 and 3 and no address on 2, the
        // rows read 1 and 3.
        val dispatches = DBWrapper.getDaoSession(this).carrierDispatchDao.queryBuilder()
            .orderAsc(CarrierDispatchDao.Properties.Position).list().filter { it.dispatchAddress != null }

        binding.visitsRv.layoutManager = LinearLayoutManager(this)
        binding.visitsRv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

            override fun getItemCount() = dispatches.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val dispatch: CarrierDispatch = dispatches[position]
                val address = dispatch.dispatchAddress
                // A dispatch with no client still gets a row, named Cliente inactivo.
                holder.itemView.findViewById<TextView>(android.R.id.text1).text =
                    String.format("%d. %s", dispatch.position, dispatch.client?.name ?: "Cliente inactivo")
                // Coordinates appear only when both are present. Locale.ENGLISH keeps the dot as
                // the decimal mark, so -33.4489 and -70.6693 show as (-33.44890, -70.66930).
                holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                    if (address.latitude == null || address.longitude == null) address.displayAddress
                    else String.format(Locale.ENGLISH, "%s (%.5f, %.5f)", address.displayAddress, address.latitude, address.longitude)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
