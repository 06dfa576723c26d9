/*
 * Moves the schema from 187 to 188 by passing ProductReplacementDao's table and Fingerprint column
 * with the TEXT type to addColumnToTable. Latitude and Longitude reached the same table in the
 * 185-to-186 step.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductReplacementDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV187toV188 : MigrationImpl() {

    override fun getPreviousMigration(): Migration {
        return MigrationV186toV187()
    }

    override fun getTargetVersion(): Int {
        return 187
    }

    override fun getMigratedVersion(): Int {
        return 188
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)
        this.addColumnToTable(db, ProductReplacementDao.TABLENAME, ProductReplacementDao.Properties.Fingerprint.columnName,
        SQLiteDatatype.TEXT.value)
        return this.migratedVersion
    }
}
