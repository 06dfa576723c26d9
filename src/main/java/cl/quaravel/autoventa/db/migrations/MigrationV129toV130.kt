/*
 * Moves the schema from 129 to 130 by adding a boolean can-receive-client-returns column to
 * SESSION_USER.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV129toV130: MigrationImpl() {
    /**
     * The predecessor is the 127-to-129 step, whose migrated version 129 equals this step's
     * target.
     */
    override fun getPreviousMigration(): Migration = MigrationV127toV129()

    override fun getMigratedVersion() = 130

    override fun getTargetVersion() = 129

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        addColumnToTable(db,
            "SESSION_USER", SessionUserDao.Properties.Can_receive_client_returns.columnName,
            SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }
}
