/*
 * Moves the schema from version 195 to 197 by adding one integer column to the payment condition
 * table. applyMigration calls prepareMigration before the change and returns 197.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PaymentConditionDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV195toV197: MigrationImpl() {

    /**
     * Links this step to the 193-to-195 step, so the steps form a chain back through earlier
     * versions.
     */
    override fun getPreviousMigration(): Migration? {
        return MigrationV193toV195()
    }

    override fun getMigratedVersion(): Int {
        return 197
    }

    override fun getTargetVersion(): Int {
        return 195
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(db, PaymentConditionDao.TABLENAME, PaymentConditionDao.Properties.Sii_payment_condition_id.columnName, SQLiteDatatype.INTEGER.value)

        return getMigratedVersion()
    }
}
