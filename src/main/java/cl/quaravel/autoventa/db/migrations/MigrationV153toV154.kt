/*
 * Adds a REAL DistanceToLocation column to the carrier dispatch table for version 154, after
 * MigrationV152toV153 added the Position column to the same table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.CarrierDispatchDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV153toV154 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.DistanceToLocation.columnName, SQLiteDatatype.REAL.value)
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV152toV153()

    override fun getMigratedVersion(): Int = 154

    /**
     * 153 is the version MigrationV152toV153 returns.
     */
    override fun getTargetVersion(): Int = 153

}
