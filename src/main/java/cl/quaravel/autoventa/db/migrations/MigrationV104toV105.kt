/*
 * Upgrades the schema from 104 to 105 by adding a TEXT column for invoice errors to the request
 * table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV104toV105 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {

        prepareMigration(db, currentVersion)
        // The column name comes from the greenDAO property of RequestDao, so it is the same name
        // the generated DAO uses for this field.
        addColumnToTable(
            db,
            RequestDao.TABLENAME,
            RequestDao.Properties.Invoice_error.columnName,
            SQLiteDatatype.TEXT.value
        )
        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 105
    }

    override fun getTargetVersion(): Int {
        return 104
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV103toV104()
    }

}
