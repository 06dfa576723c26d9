/*
 * Moves the schema from 220 to 221 by adding a boolean Pre_paid_invoicing column to the payment
 * condition table, which the 195-to-197 step also extended, then returns 221.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PaymentConditionDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV220toV221: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV219toV220()
    }

    override fun getMigratedVersion(): Int {
        return 221
    }

    override fun getTargetVersion(): Int {
        return 220
    }

    /**
     * prepareMigration receives the same currentVersion this method was given, before any column
     * is added.
     */
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(db, PaymentConditionDao.TABLENAME, PaymentConditionDao.Properties.Pre_paid_invoicing.columnName, SQLiteDatatype.BOOLEAN.value)

        return getMigratedVersion()
    }
}
