/*
 * Upgrades the schema from 100 to 103 by adding company address and company activity as TEXT
 * columns of the session-user table; getPreviousMigration links it back to the step that ends at
 * 100.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV100toV103 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {

        prepareMigration(db, currentVersion)
        addColumnToTable(
            db,
            SessionUserDao.TABLENAME,
            SessionUserDao.Properties.Company_address.columnName,
            SQLiteDatatype.TEXT.value
        )

        addColumnToTable(
            db,
            SessionUserDao.TABLENAME,
            SessionUserDao.Properties.Company_activity.columnName,
            SQLiteDatatype.TEXT.value
        )
        // Reads getMigratedVersion, so the caller gets 103 back as the version the schema now has.
        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 103
    }

    override fun getTargetVersion(): Int {
        return 100
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV99toV100()
    }

}
