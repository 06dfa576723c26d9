/*
 * Moves the schema from 186 to 187 by passing SessionUserDao's table and Paused column with the
 * BOOLEAN type to addColumnToTable. This is the fourth SessionUser column added across these
 * steps.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV186toV187: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV185toV186()
    }

    override fun getTargetVersion(): Int {
        return 186
    }

    override fun getMigratedVersion(): Int {
        return 187
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db,currentVersion)
        this.addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Paused.columnName,
            SQLiteDatatype.BOOLEAN.value)
        return this.migratedVersion
    }
}
