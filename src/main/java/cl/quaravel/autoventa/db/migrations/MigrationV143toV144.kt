/*
 * Moves the schema from 143 to 144 by adding a text picking-method column to PICKING_ORDER.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PickingOrderDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV143toV144: MigrationImpl() {
    
    override fun getPreviousMigration(): Migration = MigrationV142toV143()

    override fun getMigratedVersion() = 144
    
    override fun getTargetVersion() = 143

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // PICKING_ORDER is created in the 142-to-143 step, which getPreviousMigration points to,
        // so this column goes onto that table.
        addColumnToTable(db,
            "PICKING_ORDER", PickingOrderDao.Properties.Picking_method.columnName,
            SQLiteDatatype.TEXT.value)

        return migratedVersion
    }
}
