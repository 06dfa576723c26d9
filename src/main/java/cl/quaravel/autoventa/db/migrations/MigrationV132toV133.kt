/*
 * Moves the schema from 132 to 133 by adding an integer currency-decimals column to SESSION_USER.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV132toV133: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV131toV132()

    override fun getMigratedVersion() = 133

    override fun getTargetVersion() = 132

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // SESSION_USER gains columns across this chain: integration type at 127, client-return
        // permission at 130, and this integer at 133.
        addColumnToTable(db,
            "SESSION_USER", SessionUserDao.Properties.Currency_decimals.columnName,
            SQLiteDatatype.INTEGER.value)

        return migratedVersion
    }
}
