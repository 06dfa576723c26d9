/*
 * Moves the schema from 201 to 202 by adding a single boolean Require_email column to the session
 * user table, alongside the columns the 200-to-201 step added.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV201toV202: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV200toV201()
    }

    override fun getMigratedVersion(): Int {
        return 202
    }

    override fun getTargetVersion(): Int {
        return 201
    }

    /**
     * Returns 202, so the caller sees the version this step reaches.
     */
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Require_email.columnName, SQLiteDatatype.BOOLEAN.value)

        return getMigratedVersion()
    }
}
