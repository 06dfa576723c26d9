/*
 * Upgrades the schema from 124 to 125 by adding a Payment_condition_id column, typed REAL, to the
 * client table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV124toV125 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            ClientDao.TABLENAME,
            ClientDao.Properties.Payment_condition_id.columnName,
            SQLiteDatatype.REAL.value
        )

        // Returns 125 through getMigratedVersion after the column call has run.
        return migratedVersion

    }

    override fun getMigratedVersion(): Int {
        return 125
    }

    override fun getTargetVersion(): Int {
        return 124
    }

    override fun getPreviousMigration(): Migration? {
        // Links back to the 123-to-124 step, whose migrated version 124 is this step's target
        // version.
        return MigrationV123toV124()
    }
}
