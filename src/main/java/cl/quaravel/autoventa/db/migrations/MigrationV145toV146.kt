/*
 * Moves the schema from 145 to 146 by adding a text name column to PICKING_ORDER.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PickingOrderDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV145toV146: MigrationImpl() {
    
    override fun getPreviousMigration(): Migration = MigrationV144toV145()

    override fun getMigratedVersion() = 146
    
    override fun getTargetVersion() = 145

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // This is the second column added to PICKING_ORDER, after picking method in the 143-to-144
        // step. No values are filled in here.
        addColumnToTable(db,
            "PICKING_ORDER", PickingOrderDao.Properties.Name.columnName,
            SQLiteDatatype.TEXT.value)

        return migratedVersion
    }
}
