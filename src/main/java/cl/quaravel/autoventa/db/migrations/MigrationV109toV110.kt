/*
 * Upgrades the schema from 109 to 110 by adding three TEXT columns to the session-user table,
 * holding footers for requests, receipts and invoices.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV109toV110 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // Each column gets its own addColumnToTable call against the same table, so adding a
        // fourth footer means one more call here.
        addColumnToTable(
            db,
            SessionUserDao.TABLENAME,
            SessionUserDao.Properties.Request_footer.columnName,
            SQLiteDatatype.TEXT.value
        )

        addColumnToTable(
            db,
            SessionUserDao.TABLENAME,
            SessionUserDao.Properties.Receipt_footer.columnName,
            SQLiteDatatype.TEXT.value
        )

        addColumnToTable(
            db,
            SessionUserDao.TABLENAME,
            SessionUserDao.Properties.Invoice_footer.columnName,
            SQLiteDatatype.TEXT.value
        )

        // Returns 110 through getMigratedVersion only after all three calls have run.
        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 110
    }

    override fun getTargetVersion(): Int {
        return 109
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV108toV109()
    }
}
