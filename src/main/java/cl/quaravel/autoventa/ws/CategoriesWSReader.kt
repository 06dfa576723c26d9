/*
 * Downloads the product categories and replaces the local category table with them; download has
 * to run before update.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.ProductCategory

import org.springframework.http.HttpMethod

class CategoriesWSReader(daoSession: DaoSession, context: Context):
    DataDownloader(daoSession, context) {

    private val WSURL = APIConf.getAPIBaseUrl() + "categories"
    var daoSession: DaoSession
    var categories: List<ProductCategory> = ArrayList()


    init {
        this.daoSession = daoSession
    }

    override fun download() {
        categories = APIHelper.getRestTemplate().exchange(
            WSURL,
            HttpMethod.GET,
            APIHelper.getRequestEntity(this.context),
            Array<ProductCategory>::class.java
        ).body!!.toList()

    }

    override fun update() {
        // Clearing first drops categories the server no longer returns, and an empty list leaves
        // the table empty.
        ds.productCategoryDao.deleteAll()
        ds.productCategoryDao.insertOrReplaceInTx(categories, true)

    }

}
