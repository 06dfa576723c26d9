/*
 * Collects one route expense (date, amount, invoice number, reason and an optional invoice photo),
 * sends it to the server, and stores it locally once the server accepts it. Saving runs as a chain
 * of callbacks. submitForm validates the form and, when a photo exists, fetches S3 credentials.
 * uploadInvoicePhoto then sends the file and records its key, and uploadExpense fills the Expense
 * and posts it. The uploading flag and the form/progress swap are shared by these steps and are
 * undone on each failure path. The photo comes back from ExpenseTakePhotoActivity through
 * onActivityResult and is deleted from disk when removed or when the activity is destroyed.
 */
package cl.quaravel.autoventa.view.activities

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cl.quaravel.autoventa.AVDao
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.Expense
import cl.quaravel.autoventa.utils.UIUtils
import cl.quaravel.autoventa.ws.RouteExpenseWSWriter
import cl.quaravel.autoventa.ws.RxRequestEmptyListener
import cl.quaravel.autoventa.ws.RxRequestListener
import cl.quaravel.autoventa.ws.S3ImageUploader
import cl.quaravel.autoventa.ws.S3UploadCredentialsWSReader
import cl.quaravel.autoventa.ws.objects.S3UploadCredentials

import com.bumptech.glide.Glide
import com.rollbar.android.Rollbar

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.OptionsItem
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

/**
 * Open so the annotation processor can generate ExpenseFormActivity_, which injects the views and
 * bean below; start that subclass, as getIntent does, not this class.
 */
@EActivity(R.layout.activity_expense_form)
@OptionsMenu(R.menu.menu_save)
open class ExpenseFormActivity : AppCompatActivity() {

    @ViewById(R.id.expense_date)
    lateinit var expenseDateET :EditText

    @ViewById(R.id.amount)
    lateinit var amountET :EditText

    @ViewById(R.id.invoice_number)
    lateinit var invoiceNumberET :EditText

    @ViewById(R.id.invoice_image_wrapper)
    lateinit var invoiceWrapper :View

    @ViewById(R.id.reason)
    lateinit var reasonET :EditText

    @ViewById(R.id.invoice_image)
    lateinit var invoiceIV :ImageView

    @ViewById(R.id.form)
    lateinit var formView :View

    @ViewById(R.id.progress)
    lateinit var progressView :View

    @Bean
    lateinit var dao: AVDao

    lateinit var expense: Expense

    /**
     * Each activity instance builds one Expense with its fingerprint up front, so the same object
     * is refilled and resent if the user retries after a failed send.
     */
    init {
        expense = Expense()
        expense.setFingerprint()
    }

    /**
     * Assigned in initViews from dao; the success callback of uploadExpense inserts through it.
     */
    lateinit var ds: DaoSession

    /**
     * Starts as now, is replaced by the picker callback, and preselects the picker's day each time
     * it opens.
     */
    var expenseDate: Calendar = Calendar.getInstance()

    /**
     * Set when a save starts and cleared on each failure, so taps on save are ignored while
     * requests are in flight; it stays set after success because the activity finishes.
     */
    var uploading: Boolean = false

    lateinit var outputPath :String

    /**
     * Null means no photo, which makes submitForm skip both S3 steps and go straight to
     * uploadExpense.
     */
    var imageFile :File? = null

    var invoicePhotoPath :String? = null

    /**
     * Set only from the uploader after a successful S3 upload; stays null without a photo and is
     * copied into the expense as its file key.
     */
    var fileKey :String? = null


    @AfterViews
    fun initViews() {
        // Without a valid session this returns before any view is set up, so ds stays unassigned.
        if(!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this)
            return
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        progressView.visibility = View.GONE

        ds = dao.session

        // Both focus and click open the picker: focus catches the first tap, and click catches
        // later taps while the field already has focus.
        expenseDateET.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                onDateFocused()
            }
        }

        expenseDateET.setOnClickListener{v ->
            onDateFocused()
        }

        // Prefills the field with today's date, so the required-date check passes unless the user
        // clears it.
        setDate(expenseDate)

        invoiceWrapper.visibility = View.GONE
    }

    /**
     * Checks date, amount and reason in that order and stops at the first empty one. For example,
     * with amount empty, amount gets the error, date's error is cleared and reason is left as it
     * was.
     */
    fun validateForm(): Boolean {
        val requiredFields = arrayOf(expenseDateET, amountET, reasonET)

        var i = 0
        val len = requiredFields.size



        while (i < len) {
            val requiredField = requiredFields[i]
            if (requiredField.text.toString().length == 0) {
                requiredField.error = "Obligatorio"
                return false
            }
            requiredField.error = null
            i++
        }



        return true
    }

    fun onDateFocused() {
        val dpd = DatePickerDialog(
            this,
            { view, y, m, d ->
                val date = Calendar.getInstance()
                date.set(Calendar.YEAR, y)
                date.set(Calendar.MONTH, m)
                date.set(Calendar.DAY_OF_MONTH, d)
                expenseDate = date
                setDate(date)
            },
            expenseDate.get(Calendar.YEAR),
            expenseDate.get(Calendar.MONTH),
            expenseDate.get(Calendar.DAY_OF_MONTH)
        )
        dpd.show()
    }

    fun setDate(calendar: Calendar) {
        // Day/month/four-digit-year text; this displayed string is what uploadExpense sends as the
        // date.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        expenseDateET.setText(sdf.format(calendar.time))
    }

    @OptionsItem(R.id.action_save)
    fun submitForm() {
        if (uploading || !validateForm()) return
        // Hides the form behind the progress view; each failure callback swaps them back with the
        // arguments reversed.
        UIUtils.exchangeVisibility(progressView, formView)
        uploading = true
        if (imageFile != null) {
            /* Fetch S3 upload credentials */
            val cwsr = S3UploadCredentialsWSReader("route_expense", this)
            cwsr.send(object : RxRequestListener<S3UploadCredentials> {
                override fun onRequestFailed(ex: Exception) {
                    val rollbar = Rollbar.instance()
                    if (rollbar == null) {
                        ex.message?.let { Log.e("autoventa", it) }
                    } else {
                        rollbar.error(ex)
                    }

                    UIUtils.exchangeVisibility(formView, progressView)
                    uploading = false
                    Toast.makeText(this@ExpenseFormActivity, "Error al obtener crendenciales para subir imagen.",Toast.LENGTH_SHORT).show()
                }

                override fun onSuccessResponse(response: S3UploadCredentials) {

                    /* Upload the invoice photo with these credentials */
                    uploadInvoicePhoto(response)
                }
            })
        } else {
            uploadExpense()
        }
    }

    /**
     * Needs imageFile to be non-null, which submitForm checks before requesting the credentials.
     */
    fun uploadInvoicePhoto(s3UploadCredentials: S3UploadCredentials) {
        /* Upload image to S3 */
        val uploader = S3ImageUploader(s3UploadCredentials, imageFile!!, this)
        uploader.send(object : RxRequestEmptyListener {
            override fun onSuccessEmptyResponse() {

            }
            override fun onRequestFailed(ex: Exception) {
                // The uploader reports completion here; the status code tells whether the upload succeeded
                if (uploader.statusCode!!.is2xxSuccessful()) {
                    fileKey = uploader.fileKey
                    uploadExpense()
                } else {
                    UIUtils.exchangeVisibility(formView, progressView)
                    uploading = false
                    Toast.makeText(this@ExpenseFormActivity, "Error al subir imagen. Vuelva a intentar.",Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Final step for both paths. It copies the form fields into the shared expense, with a null
     * file key when no photo was taken, and posts it.
     */
    fun uploadExpense() {
        expense!!.setFile_key(fileKey)
        expense!!.setAmount(amountET.text.toString().toFloat())
        expense!!.setBill_number(invoiceNumberET.text.toString())
        expense!!.setDescription(reasonET.text.toString())
        expense!!.setDate(expenseDateET.text.toString())

        val rs = RouteExpenseWSWriter(this.expense!!, this)
        rs.send(object : RxRequestListener<Expense> {
            override fun onSuccessResponse(response: Expense) {
                // The expense is saved locally only after the server accepts it; ExpensesActivity
                // lists these rows.
                ds.expenseDao.insert(expense)
                invoicePhotoPath = null
                // Finishing leads to onDestroy, which deletes the photo file after it has been
                // uploaded.
                finish()
                Toast.makeText(this@ExpenseFormActivity, "Gasto enviado.",Toast.LENGTH_SHORT).show()
            }

            override fun onRequestFailed(ex: Exception) {
                val rollbar = Rollbar.instance()
                if (rollbar == null) {
                    ex.message?.let { Log.e("autoventa", it) }
                } else {
                    rollbar.error(ex)
                }
                uploading = false
                UIUtils.exchangeVisibility(formView, progressView)
                Toast.makeText(this@ExpenseFormActivity, "Error al enviar gasto. Vuelva a intentar.",Toast.LENGTH_SHORT).show()
            }
        })
    }


    @Click(R.id.add_photo)
    fun takePhoto(){
        val i = Intent(this, ExpenseTakePhotoActivity_::class.java)
        startActivityForResult(i, TAKE_PHOTO_ACTIVITY_CODE)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (imageFile != null) removeInvoiceImage()
    }

    @Click(R.id.remove_photo_btn)
    fun removeInvoiceImage(){
        val addPhoto = this@ExpenseFormActivity.findViewById<Button>(R.id.add_photo)
        addPhoto.visibility = View.VISIBLE
        if (imageFile != null) imageFile!!.delete()
        imageFile = null
        invoiceWrapper.visibility = View.GONE
    }

    override fun finish(){
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo activity returns only a file name in the "fileKey" extra, resolved here inside
        // the app's external pictures directory. This local fileKey shadows the field, which is
        // set only after an S3 upload.
        if(requestCode == TAKE_PHOTO_ACTIVITY_CODE && resultCode == RESULT_OK){
            val storageDir =
                this@ExpenseFormActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val fileKey = data?.getStringExtra("fileKey")
            imageFile = File(storageDir, fileKey)

            invoiceWrapper.visibility = View.VISIBLE
            val addPhoto = this@ExpenseFormActivity.findViewById<Button>(R.id.add_photo)
            addPhoto.visibility = View.GONE

            Glide
                .with(this)
                .load(imageFile)
                .centerCrop()
                .into(invoiceIV)
        }
    }

    companion object {
        fun getIntent(ctx: Context): Intent {
            return Intent(ctx, ExpenseFormActivity_::class.java)
        }
    }
}
