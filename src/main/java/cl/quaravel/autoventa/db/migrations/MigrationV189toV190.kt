/*
 * Moves the schema from 189 to 190 by passing ProductMeasurementUnitDao's table and
 * Minimum_purchase column with the REAL type to addColumnToTable. getPreviousMigration names the
 * 188-to-189 step as the one before it.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductMeasurementUnitDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV189toV190: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV188toV189()
    }

    override fun getTargetVersion(): Int {
        return 189
    }

    override fun getMigratedVersion(): Int {
        return 190
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, ProductMeasurementUnitDao.TABLENAME,
        ProductMeasurementUnitDao.Properties.Minimum_purchase.columnName,
        SQLiteDatatype.REAL.value)

        return this.migratedVersion
    }
}
