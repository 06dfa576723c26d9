/*
 * Ties the seller discount to its applicator: each call returns a new, field-less
 * SellerDiscountApplicator.
 */
package cl.quaravel.autoventa.model.discounts

import cl.quaravel.autoventa.model.discounts.applicators.SellerDiscountApplicator

class RequestSellerDiscount : RequestDiscountInterface{
    override fun getApplicator(): RequestDiscountApplicatorInterface {
        return SellerDiscountApplicator()
    }
}
