/*
 * Adds a BOOLEAN Picking_done column to the sales note table and returns 162. It follows the
 * Dispatch_address_address column that MigrationV160toV161 added to the same table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SalesNoteDao
import org.greenrobot.greendao.database.Database

class MigrationV161toV162 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna de picking realizado
        addColumnToTable(db, SalesNoteDao.TABLENAME, SalesNoteDao.Properties.Picking_done.columnName, SQLiteDatatype.BOOLEAN.value)
        // The returned 162 is fixed by getMigratedVersion.
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV160toV161()

    override fun getMigratedVersion(): Int = 162

    override fun getTargetVersion(): Int = 161

}
