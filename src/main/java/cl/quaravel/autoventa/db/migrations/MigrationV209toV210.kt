/*
 * Moves the schema from 209 to 210 by rebuilding the bonus line table that the 208-to-209 step
 * created, and returns 210.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.BonusLineDao
import org.greenrobot.greendao.database.Database

class MigrationV209toV210: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV208toV209()
    }

    override fun getMigratedVersion(): Int {
        return 210
    }

    override fun getTargetVersion(): Int {
        return 209
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The drop comes before the create so that the table is rebuilt with the current DAO's
        // columns; any rows stored in it are lost.
        BonusLineDao.dropTable(db, true)
        BonusLineDao.createTable(db, true)

        return getMigratedVersion()
    }
}
