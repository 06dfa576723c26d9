/*
 * Upgrades the schema from 106 to 107 by adding a BOOLEAN column, Invoice_is_receipt, to the
 * request table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV106toV107 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {

        prepareMigration(db, currentVersion)
        addColumnToTable(
            db,
            RequestDao.TABLENAME,
            RequestDao.Properties.Invoice_is_receipt.columnName,
            SQLiteDatatype.BOOLEAN.value
        )
        // Returns 107 from getMigratedVersion, and the next step, MigrationV107toV108, takes 107
        // as its target version, so changing one number means changing the other.
        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 107
    }

    override fun getTargetVersion(): Int {
        return 106
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV105toV106()
    }

}
