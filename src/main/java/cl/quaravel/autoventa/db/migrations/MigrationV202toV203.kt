/*
 * Moves the schema from 202 to 203 by adding two columns to the dispatch delivery table: a boolean
 * ToUpload and a text Fingerprint. Both are added after prepareMigration, and the method returns
 * 203.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DispatchDeliveryDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV202toV203: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV201toV202()
    }

    override fun getMigratedVersion(): Int {
        return 203
    }

    /**
     * Returns 202, the same number the previous step reports from getMigratedVersion.
     */
    override fun getTargetVersion(): Int {
        return 202
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(db, DispatchDeliveryDao.TABLENAME, DispatchDeliveryDao.Properties.ToUpload.columnName, SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db, DispatchDeliveryDao.TABLENAME, DispatchDeliveryDao.Properties.Fingerprint.columnName, SQLiteDatatype.TEXT.value)

        return getMigratedVersion()
    }
}
