/*
 * Moves the schema from 185 to 186 by adding two REAL columns, Latitude and then Longitude, to
 * ProductReplacementDao's table through two addColumnToTable calls.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductReplacementDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV185toV186: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV184toV185()
    }

    override fun getTargetVersion(): Int {
        return 185
    }

    override fun getMigratedVersion(): Int {
        return 186
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, ProductReplacementDao.TABLENAME,
        ProductReplacementDao.Properties.Latitude.columnName,
        SQLiteDatatype.REAL.value)

        // Both calls run in the same step, so a database at 185 gets the pair together before 186
        // is returned.
        this.addColumnToTable(db, ProductReplacementDao.TABLENAME,
            ProductReplacementDao.Properties.Longitude.columnName,
            SQLiteDatatype.REAL.value)

        return this.migratedVersion
    }
}
