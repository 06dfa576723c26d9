/*
 * Upgrades the schema from 105 to 106 by adding a BOOLEAN Uses_recipt column to the client table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV105toV106 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {

        // Runs before the column change and receives the version the database had on entry, not
        // the 106 this step returns.
        prepareMigration(db, currentVersion)
        addColumnToTable(
            db,
            ClientDao.TABLENAME,
            ClientDao.Properties.Uses_recipt.columnName,
            SQLiteDatatype.BOOLEAN.value
        )
        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 106
    }

    override fun getTargetVersion(): Int {
        return 105
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV104toV105()
    }

}
