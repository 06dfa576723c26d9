/*
 * Rebuilds the product return table at version 170 by dropping it and recreating it.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductReturnDao
import org.greenrobot.greendao.database.Database

class MigrationV169toV170 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Recrea tabla PRODUCT_RETURN
        ProductReturnDao.dropTable(db, true)
        // The drop above discards all product return rows, including values in the DispatchId,
        // Type_id and TotalAmount columns added by the three earlier steps. This call then
        // recreates the table empty, using ProductReturnDao's generated columns.
        ProductReturnDao.createTable(db, true)

        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV168toV169()

    override fun getMigratedVersion(): Int = 170

    override fun getTargetVersion(): Int = 169

}
