/*
 * Adds a REAL Pending_payments_amount column to the debt table and reports version 159.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DebtDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV158toV159 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, DebtDao.TABLENAME, DebtDao.Properties.Pending_payments_amount.columnName, SQLiteDatatype.REAL.value)
        return migratedVersion
    }

    /**
     * Points back to MigrationV157toV158, whose migrated version of 158 equals this step's
     * getTargetVersion.
     */
    override fun getPreviousMigration(): Migration? = MigrationV157toV158()

    override fun getMigratedVersion(): Int = 159

    override fun getTargetVersion(): Int = 158

}
