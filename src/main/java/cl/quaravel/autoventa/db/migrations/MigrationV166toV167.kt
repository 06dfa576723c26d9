/*
 * Adds a REAL Type_id column to the product return table for version 167. Before this,
 * MigrationV165toV166 added DispatchId to the same table and created the return type table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductReturnDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV166toV167 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna del tipo de devolucion
        addColumnToTable(db, ProductReturnDao.TABLENAME, ProductReturnDao.Properties.Type_id.columnName, SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV165toV166()

    override fun getMigratedVersion(): Int = 167

    /**
     * 166 is the value MigrationV165toV166 returns.
     */
    override fun getTargetVersion(): Int = 166

}
