/*
 * Moves the schema from 171 straight to 173 by dropping and recreating the RequestLineComposition
 * table, which discards every row it held.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestLineCompositionDao
import org.greenrobot.greendao.database.Database

class MigrationV171toV173 : MigrationImpl() {

    override fun getPreviousMigration(): Migration {
        return MigrationV170toV171()
    }

    override fun getTargetVersion(): Int {
        return 171
    }

    override fun getMigratedVersion(): Int {
        return 173
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        // greenDAO's dropTable(db, true) uses IF EXISTS, so a missing table does not make the step
        // fail.
        RequestLineCompositionDao.dropTable(db, true)
        RequestLineCompositionDao.createTable(db, true)

        return this.migratedVersion
    }
}
