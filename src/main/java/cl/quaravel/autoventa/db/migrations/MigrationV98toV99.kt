/*
 * Adds a REAL Scheduled_visit_id column to the REQUEST table, taking the schema from version 98 to
 * 99 after MigrationV97toV98.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV98toV99 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        // The id column is REAL, the same type used for the other id columns these migrations add.
        addColumnToTable(db,"REQUEST",RequestDao.Properties.Scheduled_visit_id.columnName,SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    override fun getMigratedVersion(): Int = 99

    override fun getPreviousMigration(): Migration? = MigrationV97toV98()

    override fun getTargetVersion(): Int = 98
}
