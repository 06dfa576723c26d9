/*
 * Moves the schema from 190 to 191 in two parts: CarrierDispatch gets a Cancellation_type_id
 * column of REAL type through addColumnToTable, and then the CancellationType table is created.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.CancellationTypeDao
import cl.quaravel.autoventa.db.CarrierDispatchDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV190toV191: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV189toV190()
    }

    override fun getTargetVersion(): Int {
        return 190
    }

    override fun getMigratedVersion(): Int {
        return 191
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, CarrierDispatchDao.TABLENAME,
            CarrierDispatchDao.Properties.Cancellation_type_id.columnName,
            SQLiteDatatype.REAL.value)

        // With true, greenDAO emits CREATE TABLE IF NOT EXISTS, so an existing CancellationType
        // table is kept as it is.
        CancellationTypeDao.createTable(db, true)

        return this.migratedVersion
    }
}
