/*
 * Upgrades the schema from 116 to 117 by adding a BOOLEAN Exempt column to the product table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV116toV117 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            ProductDao.TABLENAME,
            ProductDao.Properties.Exempt.columnName,
            SQLiteDatatype.BOOLEAN.value
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 117
    }

    override fun getTargetVersion(): Int {
        return 116
    }

    override fun getPreviousMigration(): Migration? {
        // Links back to the 115-to-116 step, whose migrated version 116 equals this step's target
        // version.
        return MigrationV115toV116()
    }
}
