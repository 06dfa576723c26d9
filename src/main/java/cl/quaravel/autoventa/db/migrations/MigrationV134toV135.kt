/*
 * Moves the schema from 134 to 135 by adding a boolean can-see-client-statistics column to
 * SESSION_USER.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV134toV135: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV133toV134()

    override fun getMigratedVersion() = 135
    
    override fun getTargetVersion() = 134

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // The single column is added after preparation, and 135 is returned as the version this
        // step reaches.
        addColumnToTable(db,
            "SESSION_USER",
            SessionUserDao.Properties.Can_see_client_statistics.columnName,
            SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }
}
