/*
 * Moves the schema from 173 to 174, chained after the 171-to-173 step, by passing ProductDao's
 * table and Uses_batches column with the BOOLEAN type to addColumnToTable.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV173toV174: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV171toV173()
    }

    override fun getTargetVersion(): Int {
        return 173
    }

    override fun getMigratedVersion(): Int {
        return 174
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        // prepareMigration receives the caller's currentVersion before any schema change is made.
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, ProductDao.TABLENAME, ProductDao.Properties.Uses_batches.columnName, SQLiteDatatype.BOOLEAN.value)

        return this.migratedVersion
    }
}
