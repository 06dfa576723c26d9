/*
 * Applies a product-wide percentage discount from a GeneralDiscount record, with no client check,
 * to each request line whose unit belongs to the discounted product. isApplicable checks the
 * record's availability and then looks for a matching line. getDiscount totals the amount without
 * changing any line, and apply adds the amount to each matching line's discount, saving
 * non-temporary lines through the DaoSession.
 */
package cl.quaravel.autoventa.model.discounts.applicators

import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.GeneralDiscount
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.db.dao.RequestLine
import cl.quaravel.autoventa.model.discounts.RequestDiscountApplicatorInterface

class GeneralDiscountApplicator(
        var ds: DaoSession,
        var discountModel: GeneralDiscount
) : RequestDiscountApplicatorInterface{

    override fun isApplicable(request: Request?): Boolean {
        if(!discountModel.isAvailable){
            return false
        }

        for(line in request!!.allLines){
            if (isApplicableForLine(line)) return true
        }

        return false
    }

    override fun getDiscount(request: Request?): Float {
        var discount = 0f
        for(line in request!!.allLines){
            if (isApplicableForLine(line)){
                val totalWithoutTaxes = line.price
                // Example: 15 percent on a line priced 1000 adds 150 to the total.
                val discountPercentpage = discountModel.percentage / 100f
                val lineDiscount = totalWithoutTaxes * discountPercentpage
                discount += lineDiscount
            }
        }
        return discount
    }

    override fun getExplanation(request: Request?): String {
        return "El producto ${discountModel.product.name} tiene un descuento del ${discountModel.percentage.toInt()}%"
    }

    override fun apply(request: Request?) {
        for(line in request!!.allLines){
            if (isApplicableForLine(line)) {
                val percentageDiscount = discountModel.percentage / 100f
                val lineDiscount = line.price*percentageDiscount
                // Adds to the line's existing discount, so discounts applied earlier are kept.
                line.discount = line.discount + lineDiscount

                if(!line.isTemp) ds.update(line)
            }
        }
    }

    /**
     * Matches on product alone, because the isAvailable check lives only in isApplicable, so
     * getDiscount and apply don't consult it.
     */
    fun isApplicableForLine(line: RequestLine):Boolean{
        if(line.productMeasurementUnit == null){
            return false
        }
        if(discountModel.product_id == line.productMeasurementUnit.product_id){
            return true
        }
        return false
    }
}
