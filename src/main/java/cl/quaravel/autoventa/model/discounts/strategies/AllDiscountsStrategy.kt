/*
 * Builds the full list of discounts for one request. It starts from the base strategy's result and
 * adds the stored general and client discounts whose applicators accept the request. It then
 * settles clashes between discounts on the same product and appends a seller discount when its
 * applicator allows.
 */
package cl.quaravel.autoventa.model.discounts.strategies

import android.content.Context

import cl.quaravel.autoventa.AVDao
import cl.quaravel.autoventa.db.dao.ClientDiscount
import cl.quaravel.autoventa.db.dao.GeneralDiscount
import cl.quaravel.autoventa.db.dao.Request
import cl.quaravel.autoventa.model.discounts.RequestDiscountInterface
import cl.quaravel.autoventa.model.discounts.RequestSellerDiscount
import cl.quaravel.autoventa.model.discounts.applicators.SellerDiscountApplicator

class AllDiscountsStrategy(request: Request) : BaseDiscountsStrategy(request) {

    override fun compoundFilteredDiscounts(context: Context): Array<RequestDiscountInterface> {

        val rdis = super.compoundFilteredDiscounts(context)

        val ds = AVDao(context).session

        val requestGenDis =
            ds.generalDiscountDao.loadAll().filter { gd -> gd.applicator.isApplicable(request) }
        val requestClientDis =
            ds.clientDiscountDao.loadAll().filter { cd -> cd.applicator.isApplicable(request) }

        val resultClientDis = ArrayList<ClientDiscount>(requestClientDis.size)

        val resultGeneralDis = ArrayList<GeneralDiscount>(requestGenDis)

        // For the same product, keep only the discount with the higher percentage
        for (clientDis in requestClientDis) {
            resultClientDis.add(clientDis)
            // Iterates over a copy, so removing a general discount does not disturb the loop. A
            // higher general percentage drops the client discount; otherwise the general one goes,
            // so a tie such as 10% against 10% keeps the client discount.
            for (generalDis in resultGeneralDis.toMutableList()) {
                if (generalDis.product_id == clientDis.product_id) {
                    if (generalDis.percentage > clientDis.percentage) {
                        resultClientDis.remove(clientDis)
                    } else {
                        resultGeneralDis.remove(generalDis)
                    }
                }
            }
        }

        // Result order is base discounts, then general, then client, then seller.
        val discounts = rdis.toMutableList()

        for (gld in resultGeneralDis) {
            discounts.add(gld)
        }

        for (cld in resultClientDis) {
            discounts.add(cld)
        }

        if (SellerDiscountApplicator().isApplicable(request)) {
            discounts.add(RequestSellerDiscount())
        }

        return discounts.toTypedArray()
    }
}
