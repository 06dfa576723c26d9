/*
 * Adds three TEXT columns, Aisle, Row_id and Position, to the product-in-warehouse table in one
 * step, raising the schema from 159 to 160.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductInWarehouseDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV159toV160 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The three columns are added one call at a time in this order on the same db, and this
        // method does not wrap the calls in a transaction.
        addColumnToTable(db, ProductInWarehouseDao.TABLENAME, ProductInWarehouseDao.Properties.Aisle.columnName, SQLiteDatatype.TEXT.value)
        addColumnToTable(db, ProductInWarehouseDao.TABLENAME, ProductInWarehouseDao.Properties.Row_id.columnName, SQLiteDatatype.TEXT.value)
        addColumnToTable(db, ProductInWarehouseDao.TABLENAME, ProductInWarehouseDao.Properties.Position.columnName, SQLiteDatatype.TEXT.value)
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV158toV159()

    override fun getMigratedVersion(): Int = 160

    override fun getTargetVersion(): Int = 159

}
