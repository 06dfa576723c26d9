/*
 * Adds a TEXT column Qr_footer to the session user table and returns 152.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV151toV152 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Qr_footer.columnName, SQLiteDatatype.TEXT.value)
        // The result is the constant from getMigratedVersion, not currentVersion plus one, so a
        // call made with any other currentVersion still reports 152.
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV150toV151()

    override fun getMigratedVersion(): Int = 152

    override fun getTargetVersion(): Int = 151

}
