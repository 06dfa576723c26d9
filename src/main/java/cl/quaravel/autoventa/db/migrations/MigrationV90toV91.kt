/*
 * Adds a REAL Payment_condition_id column to the REQUEST table, taking the schema from version 90
 * to 91.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV90toV91 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        addColumnToTable(db,"REQUEST",RequestDao.Properties.Payment_condition_id.columnName,SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    override fun getMigratedVersion(): Int = 91

    /**
     * No earlier step is named, so walking back through getPreviousMigration stops at this class.
     */
    override fun getPreviousMigration(): Migration? = null

    override fun getTargetVersion(): Int = 90
}
