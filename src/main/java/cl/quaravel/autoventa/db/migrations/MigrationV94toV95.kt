/*
 * Adds a boolean Payments_to_invoice column to SESSION_USER, taking the schema from version 94 to
 * 95. MigrationV93toV94 is the step before it.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV94toV95 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        addColumnToTable(db,"SESSION_USER",SessionUserDao.Properties.Payments_to_invoice.columnName,SQLiteDatatype.BOOLEAN.value)

        // Returns 95, the value getMigratedVersion reports.
        return migratedVersion
    }

    override fun getMigratedVersion(): Int = 95

    override fun getPreviousMigration(): Migration? = MigrationV93toV94()

    override fun getTargetVersion(): Int = 94
}
