/*
 * Moves the schema from 191 to 192 by passing DispatchDeliveryDao's table and CancellationTypeId
 * column with the REAL type to addColumnToTable. This matches the REAL type the 190-to-191 step
 * gave CarrierDispatch's cancellation column.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DispatchDeliveryDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV191toV192: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV190toV191()
    }

    override fun getTargetVersion(): Int {
        return 191
    }

    override fun getMigratedVersion(): Int {
        return 192
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, DispatchDeliveryDao.TABLENAME,
            DispatchDeliveryDao.Properties.CancellationTypeId.columnName,
            SQLiteDatatype.REAL.value)

        return this.migratedVersion
    }
}
