/*
 * Adds a boolean Exclude_from_vat column to the PRODUCT table, taking the database from version
 * 222 to 223. MigrationV221toV222 is the step named before it in the chain.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV222toV223: MigrationImpl(){

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(db,"PRODUCT",ProductDao.Properties.Exclude_from_vat.columnName, SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV221toV222()

    override fun getTargetVersion(): Int = 222

    override fun getMigratedVersion(): Int = 223
}
