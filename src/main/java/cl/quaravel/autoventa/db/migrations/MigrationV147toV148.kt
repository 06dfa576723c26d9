/*
 * Moves the schema from 147 to 148 by adding two boolean columns to DEBT, one for pending payments
 * and one for rejected payments.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DebtDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV147toV148: MigrationImpl() {
    
    override fun getPreviousMigration(): Migration = MigrationV146toV147()

    override fun getMigratedVersion() = 148
    
    override fun getTargetVersion() = 147

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // These are two separate calls, pending first and rejected second. The method returns 148
        // only after both have run without throwing.
        addColumnToTable(db,
            "DEBT", DebtDao.Properties.Has_pending_payments.columnName,
            SQLiteDatatype.BOOLEAN.value)
            
        addColumnToTable(db,
            "DEBT", DebtDao.Properties.Has_rejected_payments.columnName,
            SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }
}
