/*
 * Moves the schema from 180 to 181 by passing DebtDao's table and Payment_id column with the
 * INTEGER type to addColumnToTable. getPreviousMigration returns the 179-to-180 step, which keeps
 * the chain continuous.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DebtDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV180toV181 : MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV179toV180()
    }

    override fun getTargetVersion(): Int {
        return 180
    }

    override fun getMigratedVersion(): Int {
        return 181
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, DebtDao.TABLENAME, DebtDao.Properties.Payment_id.columnName,
        SQLiteDatatype.INTEGER.value)

        return this.migratedVersion
    }

}
