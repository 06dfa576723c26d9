/*
 * Moves the schema from 130 to 131 by adding a text created-at column to CLIENT_RETURN.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientReturnDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV130toV131: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV129toV130()

    override fun getMigratedVersion() = 131

    override fun getTargetVersion() = 130

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // CLIENT_RETURN is created by the 127-to-129 step, which sits earlier in the
        // getPreviousMigration chain; the created-at value is stored as TEXT.
        addColumnToTable(db,
        "CLIENT_RETURN", ClientReturnDao.Properties.Created_at.columnName,
            SQLiteDatatype.TEXT.value)

        return migratedVersion
    }
}
