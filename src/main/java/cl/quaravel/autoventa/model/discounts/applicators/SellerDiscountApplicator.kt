/*
 * Handles per-line seller discounts, which each line stores as a fraction of its price that is
 * multiplied by 100 for display. getDiscount totals these amounts without changing any line.
 * getExplanation builds a Spanish sentence for each measurement unit, and apply writes the amount
 * into lines that have no discount yet.
 */
package cl.quaravel.autoventa.model.discounts.applicators

import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.model.discounts.RequestDiscountApplicatorInterface

class SellerDiscountApplicator : RequestDiscountApplicatorInterface {

    // Applicable as soon as any line carries a seller discount
    override fun isApplicable(request: Request?): Boolean {
        for(line in request!!.allLines){
            if (line.sellerDiscountPercentage != 0f){
                return true
            }
        }
        return false
    }

    override fun getDiscount(request: Request?): Float {

        var requestDiscount = 0f
        for(line in request!!.allLines){
            val sellerDiscount = line.price * line.sellerDiscountPercentage
            // Counts a line only while its discount is zero or exactly equals the seller amount,
            // which is the value apply writes, so lines carrying another discount are left out.
            if(line.discount == 0f || line.discount == sellerDiscount){
                requestDiscount += sellerDiscount
            }
        }

        return requestDiscount
    }

    override fun getExplanation(request: Request?): String {
        val discounts = mutableMapOf<ProductMeasurementUnit, Float>()
        val filteredLines = request!!.allLines.filter { it.sellerDiscountPercentage != 0f }
        for(line in filteredLines){
            // Keeps the first percentage seen for each unit, and mutableMapOf preserves that
            // insertion order.
            if(!discounts.keys.contains(line.productMeasurementUnit)) discounts[line.productMeasurementUnit] = line.sellerDiscountPercentage
        }

        var gloss = ""
        for(productMeasurementUnit in discounts.keys){
            gloss += String.format("Se ofreció descuento de %.1f%% para el producto %s.", discounts[productMeasurementUnit]!!*100, productMeasurementUnit.product.name)
        }
        // Drops the final period. With no discounted lines, gloss is empty and substring(0, -1)
        // throws.
        gloss = gloss.substring(0,gloss.length-1)
        return gloss
    }

    override fun apply(request: Request?) {
        for(line in request!!.allLines){
            if(line.discount == 0f){
                line.discount = line.price * line.sellerDiscountPercentage
                if(!line.isTemp) line.update()
            }
        }
    }
}
