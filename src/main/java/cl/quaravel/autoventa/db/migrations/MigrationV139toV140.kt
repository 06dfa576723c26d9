/*
 * Moves the schema from 139 to 140 by adding a boolean pos column to SESSION_USER.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV139toV140: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV138toV139()

    override fun getMigratedVersion() = 140
    
    override fun getTargetVersion() = 139

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // The name comes from SessionUserDao.Properties.Pos, so the SQL column matches the column
        // greenDAO reads and writes for that property.
        addColumnToTable(db, "SESSION_USER", SessionUserDao.Properties.Pos.columnName, SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }
}
