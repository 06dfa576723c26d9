/*
 * Adds two invoice columns to REQUEST, a REAL Invoice_number and a TEXT Invoice_signature, taking
 * the schema from version 99 to 100 after MigrationV98toV99.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV99toV100 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        // The invoice number is stored as REAL, while the signature is stored as TEXT.
        addColumnToTable(db,"REQUEST",RequestDao.Properties.Invoice_number.columnName,SQLiteDatatype.REAL.value)
        addColumnToTable(db,"REQUEST",RequestDao.Properties.Invoice_signature.columnName,SQLiteDatatype.TEXT.value)

        return migratedVersion
    }

    override fun getMigratedVersion(): Int = 100

    override fun getPreviousMigration(): Migration? = MigrationV98toV99()

    override fun getTargetVersion(): Int = 99
}
