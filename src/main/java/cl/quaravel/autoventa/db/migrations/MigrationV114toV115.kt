/*
 * Upgrades the schema from 114 to 115 by creating the stock-count table and its stock-count-item
 * table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.StockCountDao
import cl.quaravel.autoventa.db.StockCountItemDao
import org.greenrobot.greendao.database.Database

class MigrationV114toV115 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Both creates pass true, giving CREATE TABLE IF NOT EXISTS, so rerunning the step leaves
        // existing tables untouched.
        StockCountDao.createTable(db, true)
        StockCountItemDao.createTable(db, true)

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 115
    }

    override fun getTargetVersion(): Int {
        return 114
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV113toV114()
    }

}
