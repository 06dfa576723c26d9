/*
 * Downloads client discounts and replaces the local discount table with them, in the same
 * download-then-update order as the other readers.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.ClientDiscount

import java.util.ArrayList

import org.springframework.http.HttpMethod

class ClientDiscountWSReader(daoSession: DaoSession, context: Context):
    DataDownloader(daoSession, context) {

    /**
     * only_active=1 asks the server for active discounts only, so inactive ones disappear locally
     * after update.
     */
    private val WSURL = APIConf.getAPIBaseUrl() + "clientdiscounts?only_active=1"
    var discounts: List<ClientDiscount> = ArrayList()

    override fun update() {

        this.ds.clientDiscountDao.deleteAll()
        // Deleting before the insert keeps no discount that the server stopped returning.
        this.ds.clientDiscountDao.insertOrReplaceInTx(discounts, true)

    }

    override fun download() {


        discounts = APIHelper.getRestTemplate().exchange(
            WSURL,
            HttpMethod.GET,
            APIHelper.getRequestEntity(this.context),
            Array<ClientDiscount>::class.java
        ).body!!.toList()

    }

    /**
     * Builds two fixed discounts for the same client on two products, without touching the server
     * or the database.
     */
    fun getMock(): List<ClientDiscount> {
        var mockDiscounts = ArrayList<ClientDiscount>()

        var discount1: ClientDiscount = ClientDiscount()
        discount1.setPercentage((50.0).toFloat())
        discount1.setClient_id(2)
        discount1.setProduct_id(12)

        mockDiscounts.add(discount1)

        var discount2: ClientDiscount = ClientDiscount()
        discount2.setPercentage((30.0).toFloat())
        discount2.setClient_id(2)
        discount2.setProduct_id(2)

        mockDiscounts.add(discount2)

        return mockDiscounts

    }

}
