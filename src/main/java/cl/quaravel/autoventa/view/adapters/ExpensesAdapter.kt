/*
 * Shows expenses as rows with date, description and amount. The adapter starts with an empty list,
 * so rows appear only after items are added through ArrayAdapter's own methods.
 */
package cl.quaravel.autoventa.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.dao.Expense
import cl.quaravel.autoventa.view.custom.CurrencyValueView
import java.util.ArrayList

class ExpensesAdapter(ctx: Context) : ArrayAdapter<Expense>(ctx, R.layout.li_expense, ArrayList()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v: View? = convertView

        // A recycled view is reused as is, because every field below is overwritten on each call.
        if(v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.li_expense, parent, false)
        }

        val expense = getItem(position)

        with(v!!) {
            val date : TextView = findViewById(R.id.date)
            date.text = expense?.date

            val description: TextView = findViewById(R.id.description)
            description.text = expense?.description

            val amount: CurrencyValueView = findViewById(R.id.amount)
            // CurrencyValueView takes a Float, so the amount is converted here. The earlier safe
            // calls tolerate a null item, but this line does not.
            amount.value = expense!!.amount.toFloat()
        }

        return v
    }
}
