/*
 * Moves the schema from 136 to 137 by adding a boolean exclude-from-dispatches column to
 * DISPATCH_ADDRESS.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DispatchAddressDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV136toV137: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV135toV136()

    override fun getMigratedVersion() = 137
    
    override fun getTargetVersion() = 136

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // This is the only change in this step. The column name comes from DispatchAddressDao
        // while the table name is a literal that must match that DAO's table.
        addColumnToTable(db,
            "DISPATCH_ADDRESS",
            DispatchAddressDao.Properties.Exclude_from_dispatches.columnName,
            SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }
}
