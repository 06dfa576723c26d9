/*
 * Moves the schema from 211 to 212 by adding three columns to the product measurement unit table:
 * a boolean Virtual, a REAL Virtual_equivalence, and Real_pmu_id, which is also declared REAL.
 * prepareMigration runs first, and the method returns 212.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductMeasurementUnitDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV211toV212: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV210toV211()
    }

    override fun getMigratedVersion(): Int {
        return 212
    }

    override fun getTargetVersion(): Int {
        return 211
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // The three calls run in order with nothing between them, and each one names its column
        // through a ProductMeasurementUnitDao property.
        addColumnToTable(db, ProductMeasurementUnitDao.TABLENAME, ProductMeasurementUnitDao.Properties.Virtual.columnName, SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db, ProductMeasurementUnitDao.TABLENAME, ProductMeasurementUnitDao.Properties.Virtual_equivalence.columnName, SQLiteDatatype.REAL.value)
        addColumnToTable(db, ProductMeasurementUnitDao.TABLENAME, ProductMeasurementUnitDao.Properties.Real_pmu_id.columnName, SQLiteDatatype.REAL.value)
        return getMigratedVersion()
    }
}
