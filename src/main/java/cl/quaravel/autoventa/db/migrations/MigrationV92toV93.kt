/*
 * Takes the schema from version 92 to 93 by adding three columns across three tables: a boolean
 * credit-restriction flag on SESSION_USER, a REAL available credit on CLIENT and a REAL invoice id
 * on DEBT.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.DebtDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV92toV93 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        addColumnToTable(db,"SESSION_USER",SessionUserDao.Properties.Restrict_requests_by_credit.columnName,SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db,"CLIENT",ClientDao.Properties.Available_credit.columnName,SQLiteDatatype.REAL.value)
        // Invoice_id is added with the REAL type, as are the other id columns these migrations
        // add.
        addColumnToTable(db,"DEBT",DebtDao.Properties.Invoice_id.columnName,SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    override fun getMigratedVersion(): Int = 93

    override fun getPreviousMigration(): Migration? = MigrationV91toV92()

    override fun getTargetVersion(): Int = 92
}
