/*
 * Moves the schema from 138 to 139 by adding a text origin column to REQUEST.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV138toV139: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV137toV138()

    override fun getMigratedVersion() = 139
    
    override fun getTargetVersion() = 138

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // REQUEST is a separate table from REQUEST_LINE, which gained its metadata column in the
        // 126-to-127 step.
        addColumnToTable(db, "REQUEST", RequestDao.Properties.Origin.columnName, SQLiteDatatype.TEXT.value)

        return migratedVersion
    }
}
