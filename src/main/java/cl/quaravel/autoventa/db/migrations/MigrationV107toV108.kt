/*
 * Upgrades the schema from 107 to 108 by adding a TEXT column for the default sales document to
 * the client table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV107toV108 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        addColumnToTable(
            db,
            ClientDao.TABLENAME,
            ClientDao.Properties.Default_sales_document.columnName,
            SQLiteDatatype.TEXT.value
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 108
    }

    override fun getTargetVersion(): Int {
        return 107
    }

    override fun getPreviousMigration(): Migration? {
        // Points back to the 106-to-107 step, whose migrated version 107 equals the target version
        // returned above.
        return MigrationV106toV107()
    }

}
