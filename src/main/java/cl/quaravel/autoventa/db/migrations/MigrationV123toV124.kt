/*
 * Upgrades the schema from 123 to 124 by adding a Channel_id column, typed REAL, to the client
 * table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV123toV124 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            ClientDao.TABLENAME,
            ClientDao.Properties.Channel_id.columnName,
            SQLiteDatatype.REAL.value
        )

        return migratedVersion

    }

    override fun getMigratedVersion(): Int {
        return 124
    }

    override fun getTargetVersion(): Int {
        return 123
    }

    override fun getPreviousMigration(): Migration? {
        // Returns the 122-to-123 step, whose migrated version 123 equals this step's target
        // version.
        return MigrationV122toV123()
    }
}
