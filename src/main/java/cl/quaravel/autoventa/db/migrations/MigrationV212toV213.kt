/*
 * Moves the schema from 212 to 213 by adding a DispatchId column of the REAL type to the PMU
 * return table, then returns 213.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PMUReturnDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV212toV213: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV211toV212()
    }

    override fun getMigratedVersion(): Int {
        return 213
    }

    override fun getTargetVersion(): Int {
        return 212
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // The column name comes from PMUReturnDao, so it matches the property the generated DAO
        // maps.
        addColumnToTable(db, PMUReturnDao.TABLENAME, PMUReturnDao.Properties.DispatchId.columnName, SQLiteDatatype.REAL.value)
        return getMigratedVersion()
    }
}
