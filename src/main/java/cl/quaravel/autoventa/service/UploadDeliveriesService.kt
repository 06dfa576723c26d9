/*
 * Runs queued uploads on the IntentService worker thread. First it sends each dispatch delivery
 * flagged for upload, then it pushes pending invoice photos to storage and registers their keys. A
 * sent delivery marks its dispatch's PMU returns for upload, copies the server result onto the
 * dispatch and is deleted locally; a failed one is flagged again for a later run. If any delivery
 * went through, a broadcast limited to this app's package announces the change. Photo handling
 * repeats for up to five passes while photo rows remain.
 */
package cl.quaravel.autoventa.service

import android.app.IntentService
import android.content.Intent

import cl.quaravel.autoventa.AVDao
import cl.quaravel.autoventa.AVDao_
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.DispatchDeliveryDao
import cl.quaravel.autoventa.db.DispatchInvoicePhotoDao
import cl.quaravel.autoventa.db.PMUReturnDao
import cl.quaravel.autoventa.ws.DeliveryWSWriter
import cl.quaravel.autoventa.ws.DispatchInvoiceIImageWSWritter
import cl.quaravel.autoventa.ws.S3ImageUploader
import cl.quaravel.autoventa.ws.S3UploadCredentialsWSReader
import cl.quaravel.autoventa.ws.objects.S3UploadCredentials

import com.google.gson.JsonSyntaxException

/**
 * Uploads pending dispatch deliveries and dispatch invoice photos.
 */
class UploadDeliveriesService : IntentService("DeliveriesService") {

    companion object {
        const val ACTION_DISPATCHES_UPDATED = "dispatches_updated"
    }

    lateinit var dao: AVDao

    lateinit var ds: DaoSession

    override fun onHandleIntent(intent: Intent?) {

        //calls the dao to get the session
        dao = AVDao_.getInstance_(applicationContext)
        ds = dao.session

        val dispatchDeliveries = ds.dispatchDeliveryDao.queryBuilder().where(DispatchDeliveryDao.Properties.ToUpload.eq(true)).list()

        var updatedAnyDispatch = false

        dispatchDeliveries.forEach {

            // The flag is cleared and saved before sending, and the catch below restores it, so a
            // failure leaves the delivery queued for retry.
            it.toUpload = false
            it.update()

            val delivery =
                DeliveryWSWriter.Delivery(it.result, it.latitude, it.longitude, it.comment, it.cancellationTypeId, it.fingerprint)

            // Uses the dispatch invoice id when set, else the dispatch's invoice id.
            val writter =
                DeliveryWSWriter(delivery, (it?.dispatch?.dispatchInvoiceId ?: it.dispatch.invoiceId), applicationContext)

            it.uploading = true
            it.update()

            try {
                writter.sendSync()
            } catch (e: Exception) {
                it.toUpload = true
                it.update()
                return@forEach
            }

            val pmuReturns = ds.pmuReturnDao.queryBuilder()
                .where(PMUReturnDao.Properties.DispatchId.eq(it.dispatch.id)).list()

            pmuReturns.forEach { pmuReturn ->
                pmuReturn.toUpload = true
                pmuReturn.update()
            }

            if (writter.serverReponse != null) {
                it.dispatch.result = writter.serverReponse!!.result
            }
            it.dispatch.updating = false
            it.dispatch.update()

            it.delete()

            updatedAnyDispatch = true

        }

        if (updatedAnyDispatch) {
            val changedIntent = Intent(ACTION_DISPATCHES_UPDATED)
            changedIntent.setPackage(baseContext.packageName)
            baseContext.sendBroadcast(changedIntent)
        }

        // Caps the photo loop at five passes, so photos that keep failing stop it after the fifth.
        var limit = 5

        do {

            val invoicePhotos = ds.dispatchInvoicePhotoDao.queryBuilder()
                .where(DispatchInvoicePhotoDao.Properties.FilePath.isNotNull).list()

            invoicePhotos.forEach { photo ->

                if (photo.fileKey == null) {
                    // Credentials are fetched for each photo still lacking a key; if fetching
                    // fails, creds stays null and the photo waits for the next pass.
                    val readerCreds = S3UploadCredentialsWSReader("delivery", applicationContext)

                    var creds: S3UploadCredentials? = null
                    try {
                        readerCreds.sendSync()
                        creds = readerCreds.response
                    } catch (e: Exception) {

                    }

                    if (creds != null) {

                        val uploader = S3ImageUploader(
                            creds,
                            photo.filePath,
                            applicationContext
                        )

                        try {
                            uploader.sendSync()
                        } catch (jsEx: JsonSyntaxException) {
                            // The key is saved only on this path: the upload throws a JSON parse
                            // error while its status code is 2xx.
                            if (uploader.statusCode != null && uploader.statusCode!!.is2xxSuccessful) {
                                photo.fileKey = uploader.fileKey
                                ds.dispatchInvoicePhotoDao.update(photo)
                            }
                        } catch (e: Exception) {

                        }

                    }

                }

                // Registers the stored key with the invoice; the local row is deleted only if that
                // call succeeds, otherwise it stays for another pass.
                if (photo.fileKey != null) {
                    val writter =
                        DispatchInvoiceIImageWSWritter(photo.dispatchInvoiceId!!, photo.fileKey!!, applicationContext)

                    try {
                        writter.sendSync()
                        ds.dispatchInvoicePhotoDao.delete(photo)
                    } catch (e: Exception) {

                    }
                }

            }

            // Counts every photo row, including ones without a file path, to decide whether to
            // loop again.
            val deliveryPhotos = ds.dispatchInvoicePhotoDao.loadAll()

            limit--

        } while (deliveryPhotos.isNotEmpty() && limit > 0)

    }

}
