/*
 * Lists a request's product measurement units as rows, each showing a final unit price and an
 * optional discount badge. For each row the unit's net price in the request is fetched and reduced
 * by the client's discount percentage for the product. A dispatch fee plus VAT on that fee is then
 * added, along with the unit's own taxes on the discounted price. The fee follows the session
 * user's method: either a per-unit percentage of the discounted price or an estimate from
 * ShippingManager. Whether the row label shows codes is read once from preferences when the
 * adapter is created.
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

import cl.quaravel.autoventa.AVDao
import cl.quaravel.autoventa.ProductDiscountUtils
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.ShippingManager
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.ProductRepository
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.view.custom.CurrencyValueView

class RequestPriceListAdapter(ctx: Context, products: List<ProductMeasurementUnit>, var request: Request) : ArrayAdapter<ProductMeasurementUnit?>(
    ctx, R.layout.li_product_pricelist, products
) {
    var sharedPreferences: SharedPreferences
    /**
     * Set once in init, so a later preference change only applies to a new adapter.
     */
    var showCodes: Boolean

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val client = request.client
        // A recycled row is reused as given; only a null convertView is inflated.
        if (convertView == null) {
            convertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.li_product_pricelist, parent, false)
        }

        // verificamos si tiene descuento
        val pmu = getItem(position)
        var netPrice = ProductRepository.getNetPriceForMUInRequest(DBWrapper.getDaoSession(context), pmu, request)
        val product = pmu?.product
        var percentage: Float? = null
        if (pmu != null && product != null) {
            val pdu = ProductDiscountUtils(AVDao(context).session)
            percentage = pdu.getPercentageDiscountForProduct(product, client)
        }
        // A missing discount counts as 0, so the arithmetic below works without null checks.
        if (percentage == null) {
            percentage = 0F
        }
        // A net price of 1000 with 10% gives 1000 - 0.1 * 1000 = 900.
        val netPriceDiscount = netPrice - percentage / 100 * netPrice
        val fee: Float? = pmu?.let { getNetDispatchFee(it, netPriceDiscount) }
        val VAT = SessionHelper.getVATPercentage()
        // VAT is applied as a multiplier of the fee: a fee of 50 with a VAT value of 0.19 gives
        // 9.5.
        val feeVAT = fee!! * VAT
        val pmuTax = pmu!!.getTotalTaxPercentage() * netPriceDiscount
        // Continuing the example with a unit tax value of 0.1: 50 + 9.5 + 900 + 90 = 1049.5.
        val priceFinal = fee + feeVAT + netPriceDiscount + pmuTax
        val priceText = convertView!!.findViewById<CurrencyValueView>(R.id.product_price)
        val descriptionText = convertView.findViewById<TextView>(R.id.product_description)
        val sb = java.lang.StringBuilder()
        val measurementUnit = pmu.measurementUnit
        // The label reads "A12 - Tea (Box)" with codes and "Tea (Box)" without them.
        if (showCodes) {
            sb.append(pmu.product?.getCode()).append(" - ").append(pmu.product?.getName()).append(" (")
                .append(measurementUnit?.name)
                .append(')')
            descriptionText.text = sb.toString()
        } else {
            sb.append(pmu.product?.getName())
                .append(" (")
                .append(measurementUnit?.name)
                .append(')')
            descriptionText.text = sb.toString()
        }
        priceText.value = priceFinal
        val discount = convertView.findViewById<TextView>(R.id.discount_percentage)
        // The percentage is truncated for display, so 12.7 shows as -12%. The badge is hidden when
        // the percentage is zero or less.
        discount.text = "-" + percentage.toInt() + "%"
        if (percentage <= 0f) {
            discount.visibility = View.GONE
        } else {
            discount.visibility = View.VISIBLE
        }
        return convertView
    }

    /**
     * Returns the net dispatch fee for one unit at the given price.
     */
    fun getNetDispatchFee(pmu: ProductMeasurementUnit, price: Float): Float {
        val user = SessionHelper.getSessionUser()
        // compareTo returning 0 means the method equals the percentage constant. A null method
        // falls through to the ShippingManager estimate.
        if (user.dispatch_fee_method != null && user.dispatch_fee_method.compareTo(ProductMeasurementUnit.DISPATCH_FEE_METHOD_PMU_PERCENTAGE) == 0) {
            // A shipping_percentage of 5 on a price of 900 gives 45, and a null percentage means
            // no fee.
            return if (pmu.shipping_percentage == null) 0f else pmu.shipping_percentage.toFloat() / 100 * price
        }
        val shippingManager = ShippingManager(AVDao(context).session)
        // This estimate ignores the price argument and depends only on the unit and the request.
        return shippingManager.estimatePMUNetShippingFee(pmu, request)
    }

    init {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        showCodes = sharedPreferences.getBoolean("view_product_codes", false)
    }
}
