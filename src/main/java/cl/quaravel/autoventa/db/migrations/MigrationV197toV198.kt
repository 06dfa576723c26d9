/*
 * Moves the schema from 197 to 198 by adding four columns to the carrier dispatch table: two
 * integer identifier columns and two text columns. The columns are added one after another after
 * prepareMigration, and applyMigration then returns 198.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.CarrierDispatchDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV197toV198: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV195toV197()
    }

    override fun getMigratedVersion(): Int {
        return 198
    }

    override fun getTargetVersion(): Int {
        return 197
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Column names come from the DAO property metadata, so the added columns carry the same
        // names the generated DAO uses for these properties.
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.DispatchDocumentId.columnName, SQLiteDatatype.INTEGER.value)
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.DispatchDocumentType.columnName, SQLiteDatatype.TEXT.value)
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.DispatchDocumentSalesDocumentId.columnName, SQLiteDatatype.INTEGER.value)
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.SalesmanName.columnName, SQLiteDatatype.TEXT.value)

        return getMigratedVersion()
    }
}
