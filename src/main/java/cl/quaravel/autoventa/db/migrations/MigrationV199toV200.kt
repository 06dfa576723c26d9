/*
 * Moves the schema from 199 to 200 by adding one integer column, Dispatch_invoice_id, to the
 * payment table, then returns 200 as the version reached.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PaymentDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV199toV200: MigrationImpl() {

    /**
     * Points back to the 198-to-199 step, which ends at the version this step starts from.
     */
    override fun getPreviousMigration(): Migration? {
        return MigrationV198toV199()
    }

    override fun getMigratedVersion(): Int {
        return 200
    }

    override fun getTargetVersion(): Int {
        return 199
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(db, PaymentDao.TABLENAME, PaymentDao.Properties.Dispatch_invoice_id.columnName, SQLiteDatatype.INTEGER.value)

        return getMigratedVersion()
    }
}
