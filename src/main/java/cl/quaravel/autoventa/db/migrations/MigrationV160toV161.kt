/*
 * Adds a TEXT column Dispatch_address_address to the sales note table and reports version 161.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SalesNoteDao
import org.greenrobot.greendao.database.Database

class MigrationV160toV161 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna de la direccion de despacho escogido
        addColumnToTable(db, SalesNoteDao.TABLENAME, SalesNoteDao.Properties.Dispatch_address_address.columnName, SQLiteDatatype.TEXT.value)
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV159toV160()

    override fun getMigratedVersion(): Int = 161

    /**
     * 160 matches what MigrationV159toV160 returns after adding its three product-in-warehouse
     * columns.
     */
    override fun getTargetVersion(): Int = 160

}
