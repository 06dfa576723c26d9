/*
 * Creates the return type table and adds a REAL DispatchId column to the product return table,
 * reaching version 166.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductReturnDao
import cl.quaravel.autoventa.db.ReturnTypeDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV165toV166 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Crea tabla RETURN_TYPE y agrega columna del despacho a PRODUCT_RETURN
        ReturnTypeDao.createTable(db, true)
        // The createTable call above is made with true, so it does nothing when the return type
        // table already exists, and the DispatchId column is added in either case.
        addColumnToTable(db, ProductReturnDao.TABLENAME, ProductReturnDao.Properties.DispatchId.columnName, SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV164toV165()

    override fun getMigratedVersion(): Int = 166

    override fun getTargetVersion(): Int = 165

}
