/*
 * Moves the schema from 219 to 220 by adding two columns to the client table, an integer
 * Default_credit_period and a text Comment, then returns 220.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV219toV220: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV218toV219()
    }

    override fun getMigratedVersion(): Int {
        return 220
    }

    override fun getTargetVersion(): Int {
        return 219
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The columns are added in this order after prepareMigration, and each takes its table
        // name and column name from ClientDao.
        addColumnToTable(db, ClientDao.TABLENAME, ClientDao.Properties.Default_credit_period.columnName, SQLiteDatatype.INTEGER.value)
        addColumnToTable(db, ClientDao.TABLENAME, ClientDao.Properties.Comment.columnName, SQLiteDatatype.TEXT.value)

        return getMigratedVersion()
    }
}
