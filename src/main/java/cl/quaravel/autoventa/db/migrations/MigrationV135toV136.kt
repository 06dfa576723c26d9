/*
 * Moves the schema from 135 to 136 by adding a boolean visible column to CLIENT.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV135toV136: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV134toV135()

    override fun getMigratedVersion() = 136
    
    override fun getTargetVersion() = 135

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // This is the second CLIENT column, after the credit waiver from the 133-to-134 step. Both
        // use the BOOLEAN value from SQLiteDatatype.
        addColumnToTable(db,
            "CLIENT",
            ClientDao.Properties.Visible.columnName,
            SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }
}
