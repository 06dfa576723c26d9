/*
 * Moves the schema from 208 to 209 by creating the bonus line table if it does not exist, then
 * returns 209.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.BonusLineDao
import org.greenrobot.greendao.database.Database

class MigrationV208toV209: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV204toV208()
    }

    override fun getMigratedVersion(): Int {
        return 209
    }

    override fun getTargetVersion(): Int {
        return 208
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // With the true flag, running this step on a database that already has the table does not
        // fail.
        BonusLineDao.createTable(db, true)

        return getMigratedVersion()
    }
}
