/*
 * Takes the schema from 127 straight to 129 in one class: it adds a boolean client-returns-enabled
 * column to SALES_CHANNEL, then creates the client return and client return line tables.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientReturnDao
import cl.quaravel.autoventa.db.ClientReturnLineDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SalesChannelDao
import org.greenrobot.greendao.database.Database

class MigrationV127toV129: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV126toV127()

    override fun getMigratedVersion() = 129

    /**
     * Returns 127 while getMigratedVersion returns 129, so this one step spans a gap of two
     * versions.
     */
    override fun getTargetVersion() = 127

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        addColumnToTable(db,
            "SALES_CHANNEL", SalesChannelDao.Properties.Client_returns_enabled.columnName,
            SQLiteDatatype.BOOLEAN.value)

        // The true argument is greenDAO's ifNotExists flag, so the create is skipped for a table
        // that already exists; later steps add columns to CLIENT_RETURN and need this table first.
        ClientReturnDao.createTable(db, true)
        ClientReturnLineDao.createTable(db, true)

        return migratedVersion
    }
}
