/*
 * Moves the schema from 214 to 218 by dropping and recreating the PMU return and PMU return line
 * tables, the same rebuild the 213-to-214 step performs, and returns 218.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PMUReturnDao
import cl.quaravel.autoventa.db.PMUReturnLineDao
import org.greenrobot.greendao.database.Database

class MigrationV214toV218: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV213toV214()
    }

    override fun getMigratedVersion(): Int {
        return 218
    }

    override fun getTargetVersion(): Int {
        return 214
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The rebuild empties both tables, so no rows in them survive this step.
        PMUReturnDao.dropTable(db, true)
        PMUReturnLineDao.dropTable(db, true)

        PMUReturnDao.createTable(db, true)
        PMUReturnLineDao.createTable(db, true)

        return getMigratedVersion()
    }
}
