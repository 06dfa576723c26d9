/*
 * Replaces the local general discount table with the server's list in two steps. First, download
 * fetches the array with a GET and holds it in discounts. Then update clears the table and inserts
 * that list in one transaction. update must follow a successful download, because discounts starts
 * as an empty list and running update first would leave the table empty.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.GeneralDiscount

import java.util.ArrayList

import org.springframework.http.HttpMethod

class GeneralDiscountWSReader(daoSession: DaoSession, context: Context) : DataDownloader(daoSession, context) {

    var discounts : List<GeneralDiscount> = ArrayList()
    private val WSURL = "${APIConf.getAPIBaseUrl()}generaldiscounts"

    override fun update() {
        ds.generalDiscountDao.deleteAll()
        ds.generalDiscountDao.insertOrReplaceInTx(discounts,true)
    }

    override fun download() {
        val responseEntity = APIHelper.getRestTemplate().exchange<Array<GeneralDiscount>>(WSURL,
            HttpMethod.GET,
            APIHelper.getRequestEntity(context),
            Array<GeneralDiscount>::class.java)

        // A response with no body makes the !! throw a NullPointerException, which leaves
        // discounts unchanged.
        discounts = responseEntity.body!!.toList()
    }

    fun getMock():List<GeneralDiscount>{
        var l = ArrayList<GeneralDiscount>()
        var gd = GeneralDiscount()
        gd.percentage = 20F
        gd.product_id = 12L
        gd.valid_from = "01/01/2019"

        l.add(gd)

        return l
    }
}
