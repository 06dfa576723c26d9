/*
 * Records the outcome of one dispatch, loaded from the dispatchId extra. The form shows the client
 * and invoice, a delivered or rejected choice with a reason list, and photo thumbnails. It also
 * shows the returns and payment stored for the dispatch, which onResume reloads after the return
 * and payment screens. Saving checks the reason and asks for a location. Only onLocationReceived
 * writes the delivery row and one photo row for each photo, marks the dispatch as updating and
 * starts the upload service.
 */
package cl.quaravel.autoventa.view.activities.carrier

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.Utils
import cl.quaravel.autoventa.databinding.ActivityDeliveryFormBinding
import cl.quaravel.autoventa.databinding.LiPhotoBinding
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.DebtDao
import cl.quaravel.autoventa.db.PaymentDao
import cl.quaravel.autoventa.db.ProductReturnDao
import cl.quaravel.autoventa.db.dao.CancellationType
import cl.quaravel.autoventa.db.dao.CarrierDispatch
import cl.quaravel.autoventa.db.dao.DispatchDelivery
import cl.quaravel.autoventa.db.dao.DispatchInvoicePhoto
import cl.quaravel.autoventa.service.UploadDeliveriesService
import cl.quaravel.autoventa.view.activities.ExpenseTakePhotoActivity_
import cl.quaravel.autoventa.view.activities.GeolocatableActivity
import cl.quaravel.autoventa.view.activities.payment.PaymentCreateActivity
import cl.quaravel.autoventa.ws.DebtWSReader

import com.bumptech.glide.Glide

import java.io.File
import java.util.Random

/**
 * Result of one dispatch: delivered, or cancelled with a cancellation type; comment, photos, a payment of its
 * invoice's debt and returned products. Saved with the location as a DispatchDelivery (and its photos) that
 * UploadDeliveriesService sends.
 */
class DeliveryFormActivity : GeolocatableActivity() {

    companion object {
        const val TAKE_PHOTO_ACTIVITY_CODE = 1
        /**
         * Index of Rechazado in the result spinner; isCancelled and the visibility of the reason
         * list rely on this order.
         */
        const val RESULT_CANCELLED_POSITION = 1

        @JvmStatic
        fun getIntent(ctx: Context, dispatchId: Long): Intent {
            val intent = Intent(ctx, DeliveryFormActivity::class.java)
            intent.putExtra("dispatchId", dispatchId)
            return intent
        }
    }

    private lateinit var binding: ActivityDeliveryFormBinding
    lateinit var ds: DaoSession
    lateinit var dispatch: CarrierDispatch
    lateinit var cancellationTypes: List<CancellationType>
    /**
     * Holds file names, not paths; photoFile resolves each one under the app's pictures folder.
     */
    val photos = ArrayList<String>()
    lateinit var photosAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ds = DBWrapper.getDaoSession(this)
        // An intent without the extra asks for id 0.
        dispatch = ds.carrierDispatchDao.load(intent.getLongExtra("dispatchId", 0))

        binding.dispatchClientName.text = dispatch.client.name
        binding.dispatchClientRut.text = dispatch.client.rut
        binding.invoiceNumber.text = String.format("%s N° %s",
            Utils.getShortNameByDocumentTypeId(dispatch.dispatchDocumentSalesDocumentId), dispatch.correlative)
        binding.invoiceAmount.value = dispatch.totalAmount

        binding.dispatchResult.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayOf("Entregado", "Rechazado"))
        binding.dispatchResult.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The reason list shows only while Rechazado is chosen. A reason picked and then
                // hidden is ignored by save, which checks it only for rejections.
                binding.cancellationTypeWrapper.visibility = if (position == RESULT_CANCELLED_POSITION) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        cancellationTypes = ds.cancellationTypeDao.loadAll()
        // The prompt sits at index 0, so spinner position p maps to cancellationTypes[p - 1];
        // position 2 is the second type.
        binding.cancellationType.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            listOf("Seleccione el motivo") + cancellationTypes.map { it.name })

        // Backed by the photos list itself, so adding or removing a name there and notifying
        // updates the grid.
        photosAdapter = object : ArrayAdapter<String>(this, R.layout.li_photo, photos) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = if (convertView == null) LiPhotoBinding.inflate(layoutInflater, parent, false) else LiPhotoBinding.bind(convertView)
                val file = photoFile(photos[position])
                Glide.with(this@DeliveryFormActivity).load(file).centerCrop().into(row.photo)
                // Deletes the image file from storage and drops its name from the list.
                row.removePhoto.setOnClickListener {
                    file.delete()
                    photos.remove(file.name)
                    notifyDataSetChanged()
                }
                return row.root
            }
        }
        binding.photosGridView.adapter = photosAdapter

        binding.addImage.setOnClickListener {
            // The photo screen's result, a file name under fileKey, arrives in onActivityResult.
            startActivityForResult(Intent(this, ExpenseTakePhotoActivity_::class.java), TAKE_PHOTO_ACTIVITY_CODE)
        }
        binding.addReturn.setOnClickListener { startActivity(AddReturnActivity.getIntent(this, dispatch.id)) }
        binding.addPayment.setOnClickListener { addPayment() }
        binding.removePayment.setOnClickListener {
            // Deletes only the payments for this invoice whose Id is null; rows with an Id stay,
            // and then the view is refreshed.
            ds.paymentDao.queryBuilder().where(PaymentDao.Properties.Invoice_id.eq(dispatch.invoiceId), PaymentDao.Properties.Id.isNull)
                .buildDelete().executeDeleteWithoutDetachingEntities()
            showPaymentAndReturns()
        }

        // the invoice's debt, that a payment is registered for
        DebtWSReader(this, dispatch.client).execute()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here shows returns and payments added in the screens opened from this form.
        showPaymentAndReturns()
    }

    fun showPaymentAndReturns() {
        val returns = ds.productReturnDao.queryBuilder().where(ProductReturnDao.Properties.DispatchId.eq(dispatch.id)).list()
        binding.returnsRegistered.text = String.format("%d productos devueltos", returns.size)
        // Returns without an amount count as 0, so amounts 1500 and null sum to 1500.
        binding.returnedAmount.value = returns.fold(0f) { sum, pr -> sum + (pr.totalAmount ?: 0f) }

        // Only the first payment for the invoice is shown. With one present the add button hides
        // and the payment info block shows.
        val payment = ds.paymentDao.queryBuilder().where(PaymentDao.Properties.Invoice_id.eq(dispatch.invoiceId)).list().firstOrNull()
        binding.addPayment.visibility = if (payment == null) View.VISIBLE else View.GONE
        binding.paymentRelatedEntityInfoWrapper.visibility = if (payment == null) View.GONE else View.VISIBLE
        binding.paymentRegistered.text = payment?.let { String.format("Pago registrado: %s", Utils.getAsChileanPesos(it.amount)) }
    }

    fun addPayment() {
        val debt = ds.debtDao.queryBuilder().where(DebtDao.Properties.Invoice_id.eq(dispatch.invoiceId)).list().firstOrNull()
        // Without a local debt row for the invoice, no payment screen opens.
        if (debt == null) {
            Toast.makeText(this, "El documento no registra deuda.", Toast.LENGTH_SHORT).show()
            return
        }
        startActivity(PaymentCreateActivity.getIntent(this, dispatch.client, debt))
    }

    fun photoFile(name: String) = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results add nothing.
        if (requestCode == TAKE_PHOTO_ACTIVITY_CODE && resultCode == RESULT_OK) {
            photos.add(data!!.getStringExtra("fileKey")!!)
            photosAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> save()
            android.R.id.home -> finish()
        }
        // Every item is reported as handled, including items matched by neither branch.
        return true
    }

    fun isCancelled() = binding.dispatchResult.selectedItemPosition == RESULT_CANCELLED_POSITION

    fun save() {
        // A rejection needs a real reason, since position 0 is the prompt.
        if (isCancelled() && binding.cancellationType.selectedItemPosition == 0) {
            Toast.makeText(this, "Seleccione el motivo del rechazo.", Toast.LENGTH_SHORT).show()
            return
        }
        // the delivery is saved once the location arrives
        requestLocation()
    }

    /**
     * The form is read when the location arrives, not when save was tapped.
     */
    override fun onLocationReceived(location: Location) {
        val cancelled = isCancelled()
        // The status is cancelled or delivered, and the reason id is set only for rejections. The
        // key joins the remainder of a random int by 9999, between -9998 and 9998, with the
        // current milliseconds: 42 and 1000 give 421000.
        ds.dispatchDeliveryDao.insert(DispatchDelivery(null, dispatch.id, if (cancelled) "cancelled" else "delivered",
            location.latitude, location.longitude, binding.comments.text.toString(),
            if (cancelled) cancellationTypes[binding.cancellationType.selectedItemPosition - 1].id else null,
            "${Random().nextInt() % 9999}${System.currentTimeMillis()}", true, false))
        // One photo row for each file name, linked to the dispatch's invoice.
        photos.forEach { ds.dispatchInvoicePhotoDao.insert(DispatchInvoicePhoto(null, it, null, dispatch.dispatchInvoiceId)) }

        dispatch.updating = true
        // The dispatch is flagged as updating before the upload service starts.
        dispatch.update()

        startService(Intent(this, UploadDeliveriesService::class.java))
        finish()
    }
}
