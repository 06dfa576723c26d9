/*
 * Upgrades the schema from 115 to 116 by adding a TEXT dispatch-comment column to the
 * dispatch-address table; the request table gets a column from its own property of the same name
 * only at 119.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DispatchAddressDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV115toV116 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            DispatchAddressDao.TABLENAME,
            DispatchAddressDao.Properties.Dispatch_comment.columnName,
            SQLiteDatatype.TEXT.value

        )

        // Returns 116, the value the 116-to-117 step expects as its target version.
        return migratedVersion

    }

    override fun getMigratedVersion(): Int {
        return 116
    }

    override fun getTargetVersion(): Int {
        return 115
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV114toV115()
    }


}
