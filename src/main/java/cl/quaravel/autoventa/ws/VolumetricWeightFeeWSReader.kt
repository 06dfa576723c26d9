/*
 * Downloads the volumetric weight fees as an array via GET and replaces the local fee table with
 * them. download turns the response body into a list held in feesList. update deletes every stored
 * fee and inserts that list in one transaction, so it relies on download having filled feesList.
 */
package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.VolumetricWeightFee

import org.springframework.http.HttpMethod

class VolumetricWeightFeeWSReader(daoSession: DaoSession, context: Context) : DataDownloader(daoSession, context) {
    private val WSURL: String = APIConf.getAPIBaseUrl() + "volumetricweightfees"

    var feesList: List<VolumetricWeightFee>? = null

    override fun update() {
        ds.volumetricWeightFeeDao.deleteAll()
        ds.volumetricWeightFeeDao.insertOrReplaceInTx(feesList, true)
    }

    override fun download() {
        val t = APIHelper.getRestTemplate()

        val requestEntity = APIHelper.getRequestEntity(context)

        val responseEntity = t.exchange(WSURL,
                HttpMethod.GET,
                requestEntity,
                Array<VolumetricWeightFee>::class.java)

        val array = responseEntity.body
        feesList = array.toList()
    }
}
