/*
 * Adds a BOOLEAN Legal column to the dispatch address table for version 157.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DispatchAddressDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV156toV157 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, DispatchAddressDao.TABLENAME, DispatchAddressDao.Properties.Legal.columnName, SQLiteDatatype.BOOLEAN.value)
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV155toV156()

    override fun getMigratedVersion(): Int = 157

    /**
     * 156 is both this step's getTargetVersion and the value MigrationV155toV156 returns from
     * applyMigration.
     */
    override fun getTargetVersion(): Int = 156

}
