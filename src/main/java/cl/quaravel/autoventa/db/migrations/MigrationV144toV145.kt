/*
 * Moves the schema from 144 to 145 by creating the picking order item table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PickingOrderItemDao
import org.greenrobot.greendao.database.Database

class MigrationV144toV145: MigrationImpl() {
    
    override fun getPreviousMigration(): Migration = MigrationV143toV144()

    override fun getMigratedVersion() = 145
    
    override fun getTargetVersion() = 144

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The true argument makes greenDAO issue CREATE TABLE IF NOT EXISTS, so an existing table
        // is left as it is.
        PickingOrderItemDao.createTable(db, true)

        return migratedVersion
    }
}
