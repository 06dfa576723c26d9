/*
 * Takes the schema from version 91 to 92 by adding two columns: a TEXT dispatch fee method to
 * SESSION_USER and a REAL shipping percentage to PRODUCT_MEASUREMENT_UNIT.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductMeasurementUnitDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV91toV92 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        addColumnToTable(db,"SESSION_USER",SessionUserDao.Properties.Dispatch_fee_method.columnName,SQLiteDatatype.TEXT.value)
        addColumnToTable(db,"PRODUCT_MEASUREMENT_UNIT",ProductMeasurementUnitDao.Properties.Shipping_percentage.columnName,SQLiteDatatype.REAL.value)

        // The returned value is the migrated version, 92, not the incoming currentVersion.
        return migratedVersion
    }

    override fun getMigratedVersion(): Int = 92

    override fun getPreviousMigration(): Migration? = MigrationV90toV91()

    override fun getTargetVersion(): Int = 91
}
