/*
 * Adds the client table's Contact_name column as TEXT and reports version 149. prepareMigration
 * runs first, then the column change, and the method returns that fixed number whatever
 * currentVersion was.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV148toV149 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, ClientDao.TABLENAME, ClientDao.Properties.Contact_name.columnName, SQLiteDatatype.TEXT.value)
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration = MigrationV147toV148()

    override fun getMigratedVersion(): Int = 149

    override fun getTargetVersion(): Int = 148

}
