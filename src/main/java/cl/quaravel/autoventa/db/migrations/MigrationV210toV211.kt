/*
 * Moves the schema from 210 to 211 by adding one boolean column, Uses_quotations, to the session
 * user table, then returns 211.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV210toV211: MigrationImpl() {

    /**
     * Points to the 209-to-210 step, which keeps the chain of steps unbroken below version 210.
     */
    override fun getPreviousMigration(): Migration? {
        return MigrationV209toV210()
    }

    override fun getMigratedVersion(): Int {
        return 211
    }

    override fun getTargetVersion(): Int {
        return 210
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Uses_quotations.columnName, SQLiteDatatype.BOOLEAN.value)

        return getMigratedVersion()
    }
}
