/*
 * Adds an Assigned_warehouse_id column of type REAL to the request table, moving the schema from
 * 164 to 165.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV164toV165 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna de la bodega asignada
        addColumnToTable(db, RequestDao.TABLENAME, RequestDao.Properties.Assigned_warehouse_id.columnName, SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV163toV164()

    override fun getMigratedVersion(): Int = 165

    /**
     * 164 is what MigrationV163toV164 returns after adding the Origin column.
     */
    override fun getTargetVersion(): Int = 164

}
