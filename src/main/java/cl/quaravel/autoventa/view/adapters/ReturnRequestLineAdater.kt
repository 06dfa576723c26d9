/*
 * Lists the lines of a request being returned. Each row shows the product name, the unit price,
 * the measurement unit, the ordered quantity as the maximum and an editable quantity to return.
 * Rows are bound from items by position, and any quantity already returned is filled in.
 */
package cl.quaravel.autoventa.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.dao.RequestLine
import cl.quaravel.autoventa.view.custom.CurrencyValueView

class ReturnRequestLineAdater(var items: List<RequestLine?>) :
    RecyclerView.Adapter<ReturnRequestLineAdater.RequestLineView?>() {
    /**
     * Holds the quantity field of the most recently created row; each onCreateViewHolder call
     * overwrites it.
     */
    lateinit var edit:EditText
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestLineView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.li_return_request_line, parent, false)
        edit = view.findViewById(R.id.quantity_to_return)
        return RequestLineView(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RequestLineView, position: Int) {
        val requestLine = items.get(position)
        val name = holder.itemView.findViewById<TextView>(R.id.product_name)
        name.text = requestLine!!.product_name
        val priceField = holder.itemView.findViewById<CurrencyValueView>(R.id.price)
        // price holds the line total, so dividing by quantity gives the unit price: 3000 over 3
        // gives 1000.
        priceField.value = requestLine.price.toFloat() / requestLine.quantity
        val measurementUnit = holder.itemView.findViewById<TextView>(R.id.measurement_unit)
        measurementUnit.text = " " + requestLine.measurement_unit_name
        val maxStock = holder.itemView.findViewById<TextView>(R.id.max_quantity)
        maxStock.text = "Max. " + requestLine.quantity
        val editText = holder.itemView.findViewById<EditText>(R.id.quantity_to_return)

        // Zero or negative returned quantities leave the field empty. Clearing it matters because
        // a recycled row would otherwise keep another line's entry.
        if (requestLine.returned_quantity.toFloat() > 0) {
            editText.setText(requestLine.returned_quantity.toString())
        } else {
            editText.setText(null)
        }

    }

    /**
     * Has no fields of its own, so binding looks up the children with findViewById on every call.
     */
    inner class RequestLineView(view: View) : RecyclerView.ViewHolder(view)
}
