/*
 * Moves the schema from 137 to 138 by creating the product waste and product waste line tables,
 * with no column changes.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductWasteDao
import cl.quaravel.autoventa.db.ProductWasteLineDao
import org.greenrobot.greendao.database.Database

class MigrationV137toV138: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV136toV137()

    override fun getMigratedVersion() = 138
    
    override fun getTargetVersion() = 137

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // With ifNotExists set to true, both creates are skipped for tables that already exist;
        // the waste table is created before its line table.
        ProductWasteDao.createTable(db, true)
        ProductWasteLineDao.createTable(db, true)

        return migratedVersion
    }
}
