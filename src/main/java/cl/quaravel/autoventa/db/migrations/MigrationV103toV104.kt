/*
 * Upgrades the schema from 103 to 104 by adding one BOOLEAN column, LocalInvoiceUploaded, to the
 * request table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV103toV104 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {

        prepareMigration(db, currentVersion)
        addColumnToTable(
            db,
            RequestDao.TABLENAME,
            RequestDao.Properties.LocalInvoiceUploaded.columnName,
            SQLiteDatatype.BOOLEAN.value
        )
        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 104
    }

    override fun getTargetVersion(): Int {
        // Equals the 103 that MigrationV100toV103 reports as its migrated version, which keeps the
        // chain from getPreviousMigration unbroken.
        return 103
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV100toV103()
    }

}
