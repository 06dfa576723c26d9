/*
 * Moves the schema from 183 to 184 by passing SessionUserDao's table and Can_sell_anywhere column
 * with the BOOLEAN type to addColumnToTable. SessionUser also gained Locale_code in the 175-to-176
 * step.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV183toV184 : MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV182toV183()
    }

    override fun getTargetVersion(): Int {
        return 183
    }

    override fun getMigratedVersion(): Int {
        return 184
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Can_sell_anywhere.columnName,
        SQLiteDatatype.BOOLEAN.value)

        return this.migratedVersion
    }
}
