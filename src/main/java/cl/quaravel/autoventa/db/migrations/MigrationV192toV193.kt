/*
 * Moves the schema from 192 to 193 by creating the Locality table with greenDAO's createTable(db,
 * true). That call uses IF NOT EXISTS, so an existing table and its rows are left alone.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.LocalityDao
import org.greenrobot.greendao.database.Database

class MigrationV192toV193: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV191toV192()
    }

    override fun getTargetVersion(): Int {
        return 192
    }

    override fun getMigratedVersion(): Int {
        return 193
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        LocalityDao.createTable(db, true)

        return this.migratedVersion
    }
}
