/*
 * Applies a percentage discount from a ClientDiscount record to request lines that match both its
 * product and the request's client. isApplicableForLine decides which lines qualify. isApplicable
 * and getDiscount scan request.lines without changing anything, while apply walks request.allLines
 * and adds the amount to each qualifying line. Every method dereferences the request with !!, so a
 * null request throws.
 */
package cl.quaravel.autoventa.model.discounts.applicators

import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.ClientDiscount
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.db.dao.RequestLine
import cl.quaravel.autoventa.model.discounts.RequestDiscountApplicatorInterface

class ClientDiscountApplicator(
        var ds:DaoSession,
        var discountModel: ClientDiscount
) : RequestDiscountApplicatorInterface{

    override fun isApplicable(request: Request?): Boolean {
        for(line in request!!.lines){
            if (isApplicableForLine(request,line)) return true
        }
        return false
    }

    override fun getDiscount(request: Request?): Float {
        var discount = 0f
        for(line in request!!.lines){
            if (isApplicableForLine(request,line)){
                val totalWithoutTaxes = line.price
                // Example: a percentage of 10 on a line priced 2000 gives 2000 * 0.1 = 200 for
                // that line.
                val discountPercentpage = discountModel.percentage / 100f
                val lineDiscount = totalWithoutTaxes * discountPercentpage
                discount += lineDiscount
            }
        }
        return discount
    }

    override fun getExplanation(request: Request?): String {
        return "El producto ${discountModel.product.name} tiene un descuento del ${discountModel.percentage.toInt()}% para el cliente ${discountModel.client.name}"
    }

    override fun apply(request: Request?) {
        for(line in request!!.allLines){
            if (isApplicableForLine(request,line)) {
                val percentageDiscount = discountModel.percentage / 100f
                val lineDiscount = line.price*percentageDiscount
                // The amount is added to any discount the line already carries, so calling apply
                // twice counts it twice.
                line.discount = line.discount + lineDiscount
                // Temporary lines keep the new discount in memory only, while all other lines are
                // written through ds.
                if(!line.isTemp) ds.update(line)
            }
        }
    }

    fun isApplicableForLine(request: Request, line:RequestLine):Boolean{
        if(!discountModel.isAvailable){
            return false
        }
        if(line.productMeasurementUnit == null){
            return false
        }
        if(discountModel.product_id == line.productMeasurementUnit.product_id
                && request.client_android_id != null
                && discountModel.client_id == request.client.id){
            return true
        }
        return false
    }
}
