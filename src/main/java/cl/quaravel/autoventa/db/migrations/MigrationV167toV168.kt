/*
 * Adds a REAL TotalAmount column to the product return table and reports version 168.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductReturnDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV167toV168 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna del monto total
        addColumnToTable(db, ProductReturnDao.TABLENAME, ProductReturnDao.Properties.TotalAmount.columnName, SQLiteDatatype.REAL.value)

        // This is the third product return column in three steps; MigrationV169toV170 later drops
        // and recreates that whole table.
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV166toV167()

    override fun getMigratedVersion(): Int = 168

    override fun getTargetVersion(): Int = 167

}
