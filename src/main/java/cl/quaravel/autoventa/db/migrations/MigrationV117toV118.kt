/*
 * Upgrades the schema from 117 to 118 by creating the visit-category table from its generated
 * greenDAO definition.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.VisitCategoryDao
import org.greenrobot.greendao.database.Database

class MigrationV117toV118 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The true flag makes greenDAO emit IF NOT EXISTS, so an existing table stays untouched.
        VisitCategoryDao.createTable(db, true)

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 118
    }

    override fun getTargetVersion(): Int {
        return 117
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV116toV117()
    }
}
