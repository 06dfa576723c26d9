/*
 * Moves the schema from 203 to 204 by creating the linked products table, then returns 204.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.LinkedProductsDao
import org.greenrobot.greendao.database.Database

class MigrationV203toV204: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV202toV203()
    }

    override fun getMigratedVersion(): Int {
        return 204
    }

    override fun getTargetVersion(): Int {
        return 203
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Passing true makes greenDAO create the table only if it does not already exist, so an
        // existing table is left as it is.
        LinkedProductsDao.createTable(db, true)

        return getMigratedVersion()
    }
}
