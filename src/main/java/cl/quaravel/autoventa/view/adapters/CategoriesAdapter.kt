/*
 * Renders product categories as list rows showing each category's name. It reuses a recycled row
 * view when the list supplies one and inflates li_product_category otherwise.
 */
package cl.quaravel.autoventa.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.dao.ProductCategory
import java.util.ArrayList

class CategoriesAdapter(context: Context, categories: ArrayList<ProductCategory>) : ArrayAdapter<ProductCategory>(context, R.layout.li_product_category, categories) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var v = convertView

        // Inflating only when convertView is null lets the list reuse row views as it scrolls.
        if (v == null) {
            v = inflater.inflate(R.layout.li_product_category, parent, false)
        }

        val category = getItem(position)

        val categoryName = v!!.findViewById<TextView>(R.id.li_category_name)
        // A null item leaves the name text null instead of throwing.
        categoryName.text = category?.name

        return v
    }
}
