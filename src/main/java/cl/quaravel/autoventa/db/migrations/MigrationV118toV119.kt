/*
 * Upgrades the schema from 118 to 119 by adding a TEXT dispatch-comment column to the request
 * table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV118toV119 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The name comes from RequestDao's own Dispatch_comment property, separate from the one
        // DispatchAddressDao got at 116.
        addColumnToTable(
            db,
            RequestDao.TABLENAME,
            RequestDao.Properties.Dispatch_comment.columnName,
            SQLiteDatatype.TEXT.value
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 119
    }

    override fun getTargetVersion(): Int {
        return 118
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV117toV118()
    }
}
