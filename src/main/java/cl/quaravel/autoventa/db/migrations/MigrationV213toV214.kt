/*
 * Moves the schema from 213 to 214 by rebuilding the PMU return and PMU return line tables and by
 * adding two text columns, Product_name and Mu_name, to the product return table. It then returns
 * 214.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PMUReturnDao
import cl.quaravel.autoventa.db.PMUReturnLineDao
import cl.quaravel.autoventa.db.ProductReturnDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV213toV214: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV212toV213()
    }

    override fun getMigratedVersion(): Int {
        return 214
    }

    override fun getTargetVersion(): Int {
        return 213
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Both tables are dropped before either one is created, so both come back with the current
        // DAO columns and without their previous rows; the true flags skip tables that are missing
        // or already exist.
        PMUReturnDao.dropTable(db, true)
        PMUReturnLineDao.dropTable(db, true)

        PMUReturnDao.createTable(db, true)
        PMUReturnLineDao.createTable(db, true)

        addColumnToTable(db, ProductReturnDao.TABLENAME, ProductReturnDao.Properties.Product_name.columnName, SQLiteDatatype.TEXT.value)
        addColumnToTable(db, ProductReturnDao.TABLENAME, ProductReturnDao.Properties.Mu_name.columnName, SQLiteDatatype.TEXT.value)

        return getMigratedVersion()
    }
}
