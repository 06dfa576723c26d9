/*
 * Adds a TEXT Limit_for_dispatch_on_day column to the session user table and reports version 155.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV154toV155 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Limit_for_dispatch_on_day.columnName, SQLiteDatatype.TEXT.value)
        return migratedVersion
    }

    /**
     * Each step names its direct predecessor, so following getPreviousMigration from here gives
     * the steps ending at 154, 153, 152 and so on down the chain.
     */
    override fun getPreviousMigration(): Migration? = MigrationV153toV154()

    override fun getMigratedVersion(): Int = 155

    override fun getTargetVersion(): Int = 154

}
