/*
 * Upgrades the schema from 120 to 121 by adding a TEXT route column to the dispatch-address table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DispatchAddressDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV120toV121 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            DispatchAddressDao.TABLENAME,
            DispatchAddressDao.Properties.Route.columnName,
            SQLiteDatatype.TEXT.value
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 121
    }

    override fun getTargetVersion(): Int {
        return 120
    }

    override fun getPreviousMigration(): Migration? {
        // Returns the 119-to-120 step, whose migrated version 120 equals the target version
        // returned above.
        return MigrationV119toV120()
    }
}
