/*
 * Moves the schema from 131 to 132 by adding an integer correlative column to CLIENT_RETURN.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientReturnDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV131toV132: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV130toV131()

    override fun getMigratedVersion() = 132

    override fun getTargetVersion() = 131

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // The second column added to CLIENT_RETURN, after created-at in the 130-to-131 step; both
        // depend on the table made in the 127-to-129 step.
        addColumnToTable(db,
            "CLIENT_RETURN", ClientReturnDao.Properties.Correlative.columnName,
            SQLiteDatatype.INTEGER.value)

        return migratedVersion
    }
}
