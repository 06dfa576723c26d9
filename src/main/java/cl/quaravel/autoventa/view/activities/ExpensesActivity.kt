/*
 * Lists every expense saved in the local database, which ExpenseFormActivity fills after a
 * successful send, and opens that form from the add button. The list is reloaded in onResume, so
 * coming back from the form shows the new entry without extra wiring.
 */
package cl.quaravel.autoventa.view.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cl.quaravel.autoventa.AVDao
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.Expense
import cl.quaravel.autoventa.view.adapters.ExpensesAdapter

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 * Open for the generated ExpensesActivity_ subclass, which getIntent starts and which runs
 * initViews before onResume, so ds and adapter exist there.
 */
@EActivity(R.layout.activity_expenses)
open class ExpensesActivity : AppCompatActivity() {

    @Bean
    lateinit var dao: AVDao

    @ViewById(R.id.expenses)
    lateinit var expensesLV :ListView

    @ViewById(R.id.empty_view)
    lateinit var emptyTV :TextView

    lateinit var adapter: ExpensesAdapter

    lateinit var ds: DaoSession

    @AfterViews
    fun initViews() {

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ds = dao!!.getSession()

        adapter = ExpensesAdapter(this)
        expensesLV.setAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        val allExpenses: List<Expense> = ds.expenseDao.loadAll()
        // Clearing before adding replaces the rows instead of appending duplicates on every
        // resume.
        adapter.clear()
        adapter.addAll(allExpenses)
        adapter.notifyDataSetChanged()



        // The empty-state text shows only when no expense is stored, and it is hidden again once
        // one exists.
        emptyTV.setVisibility(if (allExpenses.isEmpty()) View.VISIBLE else View.GONE )
    }

    @Click(R.id.add_expense_btn)
    fun addExpense() {
        startActivity(ExpenseFormActivity.getIntent(this))
    }

    override fun finish(){
        super.finish()
    }

    companion object {
        fun getIntent(ctx: Context): Intent {
            return Intent(ctx, ExpensesActivity_::class.java)
        }
    }
}
