/*
 * Moves the schema from 177 to 178 in three steps: Payment gets a Group_id column of REAL type
 * through addColumnToTable, and then the PaymentGroup and Bank tables are created.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.BankDao
import cl.quaravel.autoventa.db.PaymentDao
import cl.quaravel.autoventa.db.PaymentGroupDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV177toV178 : MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV176toV177()
    }

    override fun getTargetVersion(): Int {
        return 177
    }

    override fun getMigratedVersion(): Int {
        return 178
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, PaymentDao.TABLENAME, PaymentDao.Properties.Group_id.columnName,
        SQLiteDatatype.REAL.value)

        // createTable(db, true) uses IF NOT EXISTS, so a table that is already present is left
        // untouched.
        PaymentGroupDao.createTable(db, true)
        BankDao.createTable(db, true)

        return this.migratedVersion
    }
}
