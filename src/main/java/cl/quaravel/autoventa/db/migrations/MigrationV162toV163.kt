/*
 * Raises the schema from 162 to 163 in three parts: three BOOLEAN suggestion flags on the session
 * user table, a BOOLEAN Suggestion_generated column on the request table, and a new request
 * suggestion table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.RequestSuggestionDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV162toV163 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columnas de sugerencias y crea tabla REQUEST_SUGGESTION
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Suggest_highlighted.columnName, SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Suggest_favorites.columnName, SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Suggest_forgotten.columnName, SQLiteDatatype.BOOLEAN.value)

        addColumnToTable(db, RequestDao.TABLENAME, RequestDao.Properties.Suggestion_generated.columnName, SQLiteDatatype.BOOLEAN.value)

        // createTable with true uses CREATE TABLE IF NOT EXISTS, so an existing request suggestion
        // table is kept. The columns of a newly created table come from RequestSuggestionDao's
        // generated schema, not from this method.
        RequestSuggestionDao.createTable(db, true)

        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV161toV162()

    override fun getMigratedVersion(): Int = 163

    override fun getTargetVersion(): Int = 162

}
