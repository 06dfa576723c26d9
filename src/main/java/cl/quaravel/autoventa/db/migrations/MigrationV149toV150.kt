/*
 * Adds two BOOLEAN columns, Can_update_client_contact_info and Can_sell_out_of_route, to the
 * session user table, raising the schema from 149 to 150.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV149toV150 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columnas
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Can_update_client_contact_info.columnName, SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Can_sell_out_of_route.columnName, SQLiteDatatype.BOOLEAN.value)
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV148toV149()

    override fun getMigratedVersion(): Int = 150

    /**
     * 149 equals the migrated version of MigrationV148toV149, the step getPreviousMigration
     * returns, so the two steps line up end to end.
     */
    override fun getTargetVersion(): Int = 149

}
