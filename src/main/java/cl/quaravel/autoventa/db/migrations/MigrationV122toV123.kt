/*
 * Upgrades the schema from 122 to 123 by creating the sales-channel table from its generated
 * greenDAO definition.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SalesChannelDao
import org.greenrobot.greendao.database.Database

class MigrationV122toV123 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Passing true gives CREATE TABLE IF NOT EXISTS, so a table already there is kept.
        SalesChannelDao.createTable(db, true)

        return migratedVersion

    }

    override fun getMigratedVersion(): Int {
        return 123
    }

    override fun getTargetVersion(): Int {
        return 122
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV121toV122()
    }
}
