/*
 * Upgrades the schema from 121 to 122 by adding two columns to the product measurement unit table:
 * a TEXT bar code and a REAL maximum discount.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductMeasurementUnitDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV121toV122 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            ProductMeasurementUnitDao.TABLENAME,
            ProductMeasurementUnitDao.Properties.Bar_code.columnName,
            SQLiteDatatype.TEXT.value
        )

        // This second column uses SQLiteDatatype.REAL rather than TEXT; both calls run before 122
        // is returned.
        addColumnToTable(
            db,
            ProductMeasurementUnitDao.TABLENAME,
            ProductMeasurementUnitDao.Properties.Max_discount.columnName,
            SQLiteDatatype.REAL.value
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 122
    }

    override fun getTargetVersion(): Int {
        return 121
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV120toV121()
    }
}
