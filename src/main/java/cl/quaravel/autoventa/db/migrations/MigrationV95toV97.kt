/*
 * Takes the schema from version 95 straight to 97 in one step. It changes the type of the
 * Net_price column in PRODUCT_IN_LIST to REAL and adds a REAL Net_dispatch_fee column to
 * REQUEST_LINE.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductInListDao
import cl.quaravel.autoventa.db.RequestLineDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV95toV97 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        alterTableColumn(db,"PRODUCT_IN_LIST",ProductInListDao.Properties.Net_price.columnName,SQLiteDatatype.REAL.value)
        addColumnToTable(db,"REQUEST_LINE",RequestLineDao.Properties.Net_dispatch_fee.columnName,SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    /**
     * The migrated version skips 96, and MigrationV97toV98 targets 97 to match it.
     */
    override fun getMigratedVersion(): Int = 97

    override fun getPreviousMigration(): Migration? = MigrationV94toV95()

    override fun getTargetVersion(): Int = 95
}
