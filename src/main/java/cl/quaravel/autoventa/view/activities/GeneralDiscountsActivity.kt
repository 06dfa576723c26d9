/*
 * Shows a read-only list of every general discount stored in the local database. onCreate checks
 * the session first, then loads all GeneralDiscount rows through the DaoSession and hands them to
 * the nested adapter, which fills one list row per discount. The action bar's back arrow closes
 * the screen.
 */
package cl.quaravel.autoventa.view.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.SessionHelper
import cl.quaravel.autoventa.databinding.ActivityGeneralDiscountsBinding
import cl.quaravel.autoventa.db.DBWrapper
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.GeneralDiscount

class GeneralDiscountsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGeneralDiscountsBinding
    /**
     * Assigned in onCreate only after the session check passes, so any code reaching it on an
     * invalid session would throw the lateinit access error.
     */
    lateinit var ds : DaoSession


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralDiscountsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Si la sesión no es válida, se cierra la sesión y se sale
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this)
            // Returning here skips the database load and adapter setup once logout has started.
            return
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true);

        ds = DBWrapper.getDaoSession(this)
        // Reads the whole table in one call, so every stored discount is listed with no filtering
        // by validity dates.
        val discounts = ds.generalDiscountDao.loadAll()
        binding.discountsList.adapter = GeneralDiscountsAdapter(
                this,
                discounts
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            //Flecha atrás
            android.R.id.home -> {
                back()
            }
        }
        // Returns true for every item, so any menu item is reported as handled, not just the home
        // arrow.
        return true
    }

    fun back() {
        finish()
    }

    class GeneralDiscountsAdapter(context: Context, discounts: List<GeneralDiscount>) : ArrayAdapter<GeneralDiscount>(context, R.layout.activity_general_discounts, discounts) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            // Inflate a new view only when there is none to reuse
            if (view == null) {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.li_general_discount, parent, false)
            }
            val generalDiscount: GeneralDiscount? = getItem(position)
            // String templates print a null part as the text "null", so a discount without a
            // product shows "null - null".
            view!!.findViewById<TextView>(R.id.product_details).text =
                    ("${generalDiscount?.product?.code} - ${generalDiscount?.product?.name}")
            // A percentage of 15 shows as "-15 %".
            view.findViewById<TextView>(R.id.discount).text = ("-${generalDiscount?.percentage} %")
            view.findViewById<TextView>(R.id.discount_valid_dates).text =
                    (generalDiscount?.validDatesText?.capitalize())
            return view
        }
    }
}
