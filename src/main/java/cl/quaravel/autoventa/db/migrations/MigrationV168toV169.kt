/*
 * Rebuilds the return type table at version 169 by dropping it and creating it again.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ReturnTypeDao
import org.greenrobot.greendao.database.Database

class MigrationV168toV169 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Recrea tabla RETURN_TYPE
        ReturnTypeDao.dropTable(db, true)
        // The dropTable call above passes true, which issues DROP TABLE IF EXISTS, so every stored
        // return type row is lost. This call then builds an empty table from ReturnTypeDao's
        // generated columns.
        ReturnTypeDao.createTable(db, true)
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV167toV168()

    override fun getMigratedVersion(): Int = 169

    override fun getTargetVersion(): Int = 168

}
