/*
 * Binds carrier dispatch records to rows of a drag-sortable list and wires each row's buttons to
 * dial, map, delivery, visit, georeferencing and client-debt screens. The constructor passes items
 * to the DragItemAdapter base as itemList, while getItemCount, binding and ids read items
 * directly. Every bind recomputes each view's text, visibility and listener from the dispatch and
 * from orderingMode. This is needed because rows are recycled and would otherwise keep a previous
 * dispatch's state.
 */
package cl.quaravel.autoventa.view.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.Utils
import cl.quaravel.autoventa.db.dao.CarrierDispatch
import cl.quaravel.autoventa.view.activities.NewVisitFormActivity
import cl.quaravel.autoventa.view.activities.carrier.ClientDebtsActivity_
import cl.quaravel.autoventa.view.activities.carrier.DeliveryFormActivity
import cl.quaravel.autoventa.view.activities.client.PatchLocationAddressActivity_
import cl.quaravel.autoventa.view.custom.CurrencyValueView
import com.woxthebox.draglistview.DragItemAdapter
import java.util.ArrayList
import java.util.Locale

class CarrierDispatchesAdapter(var items: ArrayList<CarrierDispatch>, var ctx: Context):
        DragItemAdapter<CarrierDispatch, CarrierDispatchesAdapter.DispatchViewHolder>() {

    /**
     * Read only in onBindViewHolder: when true, drag handles show and the delivery button hides.
     * Rows already on screen reflect a change only once they are bound again.
     */
    var orderingMode = false

    init {
        // Gives the base class its item list, taken from items.
        itemList = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DispatchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.li_carrier_dispatch, parent, false)
        return DispatchViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DispatchViewHolder, position: Int) {
        // Lets the DragItemAdapter base run its own binding before the row's views are filled in.
        super.onBindViewHolder(holder, position)
        val item = items[position]
        with(holder.rootView) {
            val li_invoice_comment: TextView = findViewById(R.id.dispatch_address_comment)
            val li_invoice_distance: TextView = findViewById(R.id.dispatch_address_distance)

            val li_invoice_salesman_name: TextView = findViewById(R.id.dispatch_salesman_name)
            val li_invoice_client_name: TextView = findViewById(R.id.dispatch_client_name)
            val li_invoice_position: TextView = findViewById(R.id.dispatch_position_label)
            val li_invoice_number: TextView = findViewById(R.id.invoice_number)
            // Joins the document type's short name with the correlative, so correlative 1234
            // yields "<short name> N° 1234".
            val li_invoice_number_formated = String.format("%s N° %s",
                    Utils.getShortNameByDocumentTypeId(item.dispatchDocumentSalesDocumentId),
                    item.correlative)

            li_invoice_number.text = li_invoice_number_formated

            val curr_amount: CurrencyValueView = findViewById(R.id.invoice_amount)
            curr_amount.value = item.totalAmount
            // A position of 0 means the dispatch has no route order, so the label is hidden.
            // Position 3 shows "3".
            if (item.position != 0) {
                val position = String.format("%d", item.position)
                li_invoice_position.text = position
                li_invoice_position.visibility = View.VISIBLE
            } else {
                li_invoice_position.visibility = View.GONE
            }

            if (item.salesmanName == null) {
                li_invoice_salesman_name.visibility = View.GONE
            } else {
                li_invoice_salesman_name.visibility = View.VISIBLE
                val salesmanName = String.format("Vendedor: %s", item.salesmanName)
                li_invoice_salesman_name.text = salesmanName
            }

            // Clearing the listener matters because a recycled row could still hold a click
            // handler for another dispatch's client.
            if (item.client == null) {
                li_invoice_client_name.text = "Cliente inactivo"
                li_invoice_client_name.setOnClickListener(null)
            } else {
                li_invoice_client_name.text = item.client.name
                li_invoice_client_name.setOnClickListener {
                    onClientClicked(item)
                }
            }

            if (item.dispatchAddress != null) {
                val dispatch_address: TextView = findViewById(R.id.dispatch_address)
                dispatch_address.text = item.dispatchAddress.displayAddress
            } else {
                val dispatch_address: TextView = findViewById(R.id.dispatch_address)
                dispatch_address.text = "Dirección no registrada o inactiva"
            }

            // Null and empty instructions are both treated as absent, since compareTo("") is 0
            // only for the empty string.
            if (item.delivery_instructions != null && item.delivery_instructions.compareTo("") != 0) {
                li_invoice_comment.visibility = View.VISIBLE
                li_invoice_comment.text = "Comentario: ${item.delivery_instructions}"
            } else {
                li_invoice_comment.visibility = View.GONE
            }

            // INVISIBLE rather than GONE keeps the distance's space in the layout. A distance of
            // 152.6 is rounded by %.0f to "Distancia: 153 mts.".
            if (item.distanceToLocation == null) {
                li_invoice_distance.visibility = View.INVISIBLE
            } else {
                li_invoice_distance.visibility = View.VISIBLE
                val distance = String.format("Distancia: %.0f mts.", item.distanceToLocation)
                li_invoice_distance.text = distance
            }

            // The listener is always attached, and the visibility check below decides whether it
            // can be reached.
            val btnDoDelivery: Button = findViewById(R.id.do_delivery)
            btnDoDelivery.setOnClickListener{
                onDoDeliveryClicked(item)
            }

            // Delivery is offered only for a dispatch that is neither delivered, cancelled nor
            // updating, outside ordering mode, with both a client and a dispatch address.
            if(!item.isDelivered && !item.isCancelled && !item.updating && !orderingMode && item.client != null && item.dispatchAddress != null) {
                btnDoDelivery.visibility = View.VISIBLE
            } else {
                btnDoDelivery.visibility = View.GONE
            }

            val uView: View = findViewById(R.id.drag)

            if(orderingMode) {
                uView.visibility= View.VISIBLE
            } else {
                uView.visibility = View.GONE
            }

            val statusDeliveredImg: View = findViewById(R.id.status_delivered)
            statusDeliveredImg.visibility = if(item.isDelivered) View.VISIBLE else View.GONE

            val statusCancelledImg: View = findViewById(R.id.status_cancelled)
            statusCancelledImg.visibility = if(item.isCancelled) View.VISIBLE else View.GONE

            // The safe call hides the button when either the client or its phone is null. The
            // listener is set only when the button is shown.
            if(item.client?.phone == null) {
                findViewById<View>(R.id.do_call).visibility = View.GONE
            } else {
                val callImgButton: ImageView = findViewById(R.id.do_call) as ImageView
                callImgButton.visibility = View.VISIBLE

                callImgButton.setOnClickListener {
                    onCallClicked(item)
                }
            }

            // A stored latitude switches the row from the georeferencing button to the map button,
            // and doOpenMap reads the coordinates from the same address.
            if (item.dispatchAddress != null && item.dispatchAddress.latitude != null) {
                findViewById<ImageButton>(R.id.do_georeferencing).visibility = View.GONE
                findViewById<ImageButton>(R.id.do_open_map).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.do_open_map).setOnClickListener {
                    this@CarrierDispatchesAdapter.doOpenMap(item)
                }
            } else {
                findViewById<ImageButton>(R.id.do_open_map).visibility = View.GONE
                findViewById<ImageButton>(R.id.do_georeferencing).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.do_georeferencing).setOnClickListener {
                    onGeoreferencing(item)
                }
            }

            findViewById<Button>(R.id.do_visit).setOnClickListener {
                onRegisterVisitClicked(item)
            }
        }
    }

    /**
     * The base class identifies rows by this value, so each dispatch id has to be distinct within
     * the list.
     */
    override fun getUniqueItemId(position: Int): Long {
        return items[position].id
    }

    /**
     * R.id.drag is the handle view, which binding shows only in ordering mode. The false argument
     * is the library's drag-on-long-press flag.
     */
    class DispatchViewHolder(val rootView: View) : ViewHolder(rootView, R.id.drag, false)

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. A phone
     * of 221 becomes "tel:221".
     */
    private fun onCallClicked(item: CarrierDispatch) {
        if (item.client.phone == null) {
            Toast.makeText(ctx, "No posee teléfono", Toast.LENGTH_SHORT).show()
            return
        }
        val uri = String.format("tel:%s", item.client.phone)
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
        ctx.startActivity(intent)
    }

    /**
     * Opens the delivery form for this dispatch by its id.
     */
    fun onDoDeliveryClicked(item: CarrierDispatch) {
        this.ctx.startActivity(DeliveryFormActivity.getIntent(ctx, item.id))
    }

    fun onClientClicked(item: CarrierDispatch) {
        val i  = Intent(ctx, ClientDebtsActivity_::class.java)
        // The client's android_id is passed under the "clientAndroidId" extra key.
        i.putExtra("clientAndroidId", item.client.android_id)
        this.ctx.startActivity(i)
    }

    fun onRegisterVisitClicked(item: CarrierDispatch) {
        val i = Intent(ctx, NewVisitFormActivity::class.java)
        // Only the dispatch address id is passed, so the visit form is keyed to the address rather
        // than to the dispatch.
        i.putExtra(NewVisitFormActivity.PARAM_DISPATCH_ADDRESS_ID, item.dispatchAddressId)
        this.ctx.startActivity(i)
    }

    fun onGeoreferencing(dispatch: CarrierDispatch) {
        val i = Intent(ctx, PatchLocationAddressActivity_::class.java)
        // Sends the address to be georeferenced under the "addressId" extra.
        i.putExtra("addressId", dispatch.dispatchAddressId)
        this.ctx.startActivity(i)
    }

    fun doOpenMap(dispatch: CarrierDispatch) {
        // Locale.ENGLISH forces a decimal point, which the geo URI needs; a comma locale would
        // corrupt it. Latitude 10.5 and longitude 20.25 give
        // "geo:10.500000,20.250000?z=17&q=10.500000,20.250000(name)", with the address's client
        // name as the pin label.
        val geoUri = String.format(Locale.ENGLISH, "geo:%f,%f?z=17&q=%f,%f(%s)",
                dispatch.dispatchAddress.latitude, dispatch.dispatchAddress.longitude,
                dispatch.dispatchAddress.latitude, dispatch.dispatchAddress.longitude,
                dispatch.dispatchAddress.client.name)

        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
        this.ctx.startActivity(mapIntent)
    }
}
