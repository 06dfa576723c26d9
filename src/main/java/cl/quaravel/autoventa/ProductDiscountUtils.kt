/*
 * Chooses the best available discount for a product and client by comparing the largest general
 * discount with the largest client-specific one. It then exposes that discount's percentage as a
 * number or as text.
 */
package cl.quaravel.autoventa

import cl.quaravel.autoventa.db.ClientDiscountDao
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.GeneralDiscountDao
import cl.quaravel.autoventa.db.dao.Client
import cl.quaravel.autoventa.db.dao.ClientDiscount
import cl.quaravel.autoventa.db.dao.GeneralDiscount
import cl.quaravel.autoventa.db.dao.Product
import cl.quaravel.autoventa.model.discounts.ProductDiscountInterface

class ProductDiscountUtils(var ds: DaoSession) {
    fun getRelevantDiscountForProduct(product: Product, client: Client): ProductDiscountInterface? {

        // Because results are sorted by percentage, highest first, the first available entry is
        // the largest usable general discount; if none is available, the value is null.
        val generalDiscountObj: GeneralDiscount? = this.ds.generalDiscountDao.queryBuilder()
                .where(GeneralDiscountDao.Properties.Product_id.eq(product.id))
                .orderDesc(GeneralDiscountDao.Properties.Percentage)
                .list().firstOrNull { it.isAvailable }

        // The same lookup, limited to rows for this client and product.
        val clientDiscountObj: ClientDiscount? = this.ds.clientDiscountDao.queryBuilder()
                .where(ClientDiscountDao.Properties.Client_id.eq(client.id),
                        ClientDiscountDao.Properties.Product_id.eq(product.id))
                .orderDesc(ClientDiscountDao.Properties.Percentage)
                .list().firstOrNull { it.isAvailable }

        if (generalDiscountObj != null && clientDiscountObj != null) {
            // A tie goes to the client discount: with 10 against 10, the strict comparison fails
            // and the client discount is returned.
            return if (generalDiscountObj.percentage > clientDiscountObj.percentage) generalDiscountObj else clientDiscountObj
        }

        if (generalDiscountObj != null) return generalDiscountObj

        if (clientDiscountObj != null) return clientDiscountObj

        return null
    }

    fun getPercentageDiscountForProduct(product: Product, client: Client): Float {
        var discountObject = this.getRelevantDiscountForProduct(product, client)
        // When there is no discount, this gives 0f.
        return discountObject?.percentage ?: 0f
    }

    fun getPercentageDiscountForProductAsText(product: Product, client: Client): String {
        // The percentage is truncated, not rounded: 12.7 becomes "-12%", and no discount gives
        // "-0%".
        return "-${this.getPercentageDiscountForProduct(product, client).toInt()}%"
    }

}
