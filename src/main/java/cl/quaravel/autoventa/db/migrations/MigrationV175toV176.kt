/*
 * Moves the schema from 175 to 176 by passing SessionUserDao's table and Locale_code column with
 * the TEXT type to addColumnToTable. getPreviousMigration points back to the 174-to-175 step, the
 * step just before this one.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV175toV176 : MigrationImpl() {

    override fun getPreviousMigration(): Migration {
        return MigrationV174toV175()
    }

    override fun getTargetVersion(): Int {
        return 175
    }

    override fun getMigratedVersion(): Int {
        return 176
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Locale_code.columnName,
        SQLiteDatatype.TEXT.value)

        return this.migratedVersion
    }
}
