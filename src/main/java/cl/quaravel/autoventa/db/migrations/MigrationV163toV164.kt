/*
 * Adds a TEXT Origin column to the request suggestion table and reports version 164.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestSuggestionDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV163toV164 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        // The request suggestion table has to exist before this step runs. It is created by
        // MigrationV162toV163, the step getPreviousMigration returns, so this step depends on that
        // one having run first.
        prepareMigration(db, currentVersion)

        // Agrega columna de origen de la sugerencia
        addColumnToTable(db, RequestSuggestionDao.TABLENAME, RequestSuggestionDao.Properties.Origin.columnName, SQLiteDatatype.TEXT.value)

        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV162toV163()

    override fun getMigratedVersion(): Int = 164

    override fun getTargetVersion(): Int = 163

}
