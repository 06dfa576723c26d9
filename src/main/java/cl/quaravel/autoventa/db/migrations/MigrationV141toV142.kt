/*
 * Moves the schema from 141 to 142 by adding a boolean can-define-credit-condition column to
 * SESSION_USER.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV141toV142: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV140toV141()

    override fun getMigratedVersion() = 142

    override fun getTargetVersion() = 141

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // Like the can-receive-client-returns and pos columns, it uses the BOOLEAN type from
        // SQLiteDatatype, and no values are written here.
        addColumnToTable(db,
            "SESSION_USER", SessionUserDao.Properties.Can_define_credit_condition.columnName,
            SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }
}
