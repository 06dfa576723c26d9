/*
 * Moves the schema from 146 to 147 by adding a text supplier column to PRODUCT.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV146toV147: MigrationImpl() {
    
    override fun getPreviousMigration(): Migration = MigrationV145toV146()

    override fun getMigratedVersion() = 147
    
    override fun getTargetVersion() = 146

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // PRODUCT is a different table from PRODUCT_MEASUREMENT_UNIT and PRODUCT_IN_LIST, which
        // changed in the 125-to-126 step.
        addColumnToTable(db,
            "PRODUCT", ProductDao.Properties.Supplier.columnName,
            SQLiteDatatype.TEXT.value)

        return migratedVersion
    }
}
