/*
 * Adds a REAL New_client_credit column to SESSION_USER, taking the schema from version 97 to 98.
 * It follows MigrationV95toV97, so no step in this chain starts at 96.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV97toV98 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        addColumnToTable(db,"SESSION_USER",SessionUserDao.Properties.New_client_credit.columnName,SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    override fun getMigratedVersion(): Int = 98

    override fun getPreviousMigration(): Migration? = MigrationV95toV97()

    override fun getTargetVersion(): Int = 97
}
