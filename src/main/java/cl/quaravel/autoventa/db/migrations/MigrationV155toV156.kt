/*
 * Adds an INTEGER Dispatch_minimum_delay column to the session user table, moving the schema from
 * 155 to 156.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV155toV156 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Dispatch_minimum_delay.columnName, SQLiteDatatype.INTEGER.value)
        // The returned 156 comes from getMigratedVersion below and matches getTargetVersion of
        // MigrationV156toV157, which is also 156.
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV154toV155()

    override fun getMigratedVersion(): Int = 156

    override fun getTargetVersion(): Int = 155

}
