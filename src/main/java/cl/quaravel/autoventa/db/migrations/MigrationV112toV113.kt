/*
 * Upgrades the schema from 112 to 113 by dropping and recreating the debt table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DebtDao
import org.greenrobot.greendao.database.Database

class MigrationV112toV113 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Passing true makes the drop IF EXISTS, so it succeeds when the table is absent; rows
        // stored before are discarded.
        DebtDao.dropTable(
            db,
            true
        )

        DebtDao.createTable(
            db,
            true
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 113
    }

    override fun getTargetVersion(): Int {
        return 112
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV111toV112()
    }

}
