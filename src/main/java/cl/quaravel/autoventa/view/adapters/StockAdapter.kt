/*
 * Fills a list of product and measurement-unit pairs, one row each, with the product name and, if
 * the session user can see stocks, that user's stock for the unit. The setting that adds product
 * codes to the names is read once, in init, so a changed setting shows only in a new adapter.
 * getView reuses recycled row views when it is given one.
 */
package cl.quaravel.autoventa.view.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.preference.PreferenceManager

import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.ProductRepository
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit
import cl.quaravel.autoventa.db.dao.SessionUser

class StockAdapter(ctx: Context, products: List<ProductMeasurementUnit>, var user: SessionUser) :
        ArrayAdapter<ProductMeasurementUnit>(
                ctx, R.layout.li_product_stock, products) {
    lateinit var ds: DaoSession

    lateinit var sharedPreferences: SharedPreferences
    private var showCodes = false
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.li_product_stock, parent, false)
        }
        val productMU = getItem(position)
        if (productMU != null) {
            val productNameTV = convertView.findViewById<TextView>(R.id.product_description)
            // With codes on, code "A1", name "Pan" and unit "KG" give "A1 - Pan (KG)", and without
            // codes the same row reads "Pan (KG)".
            val text = if (showCodes) productMU.product.code + " - " + productMU.product.name + " (" + productMU.measurementUnit.name + ")" else productMU.product.name + " (" + productMU.measurementUnit.name + ")"
            productNameTV.text = text }
        // The stock is looked up per row, on each getView call, using the item's id and the
        // session user.
        if (user.can_see_stocks) {
            val stock = ProductRepository.getProductUserStockForMU(context, productMU?.id, user)
            val stockTV = convertView.findViewById<TextView>(R.id.product_stock)
                    stockTV.text = stock.toString()
        }

        return convertView
    }

    /**
     * This block runs after the property initializers above it, so it overwrites the default false
     * of showCodes.
     */
    init {
        ds = DBWrapper.getDaoSession(context)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        showCodes = sharedPreferences.getBoolean("view_product_codes", false)
    }
}
