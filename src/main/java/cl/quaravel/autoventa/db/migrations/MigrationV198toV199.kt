/*
 * Moves the schema from 198 to 199 by adding integer columns for DispatchId and DispatchInvoiceId
 * to the carrier dispatch table, then returns 199.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.CarrierDispatchDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV198toV199: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV197toV198()
    }

    override fun getMigratedVersion(): Int {
        return 199
    }

    override fun getTargetVersion(): Int {
        return 198
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The table name and column names are read from CarrierDispatchDao, so renaming an entity
        // property changes which column this step adds.
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.DispatchId.columnName, SQLiteDatatype.INTEGER.value)
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.DispatchId.columnName, SQLiteDatatype.INTEGER.value)
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.DispatchInvoiceId.columnName, SQLiteDatatype.INTEGER.value)

        return getMigratedVersion()
    }
}
