/*
 * Moves the schema from 188 to 189 by passing ScheduledVisitsDao's table and Priority column with
 * the INTEGER type to addColumnToTable. It returns migratedVersion, which getMigratedVersion sets
 * to 189.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.ScheduledVisitsDao
import org.greenrobot.greendao.database.Database

class MigrationV188toV189: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV187toV188()
    }

    override fun getTargetVersion(): Int {
        return 188
    }

    override fun getMigratedVersion(): Int {
        return 189
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)
        this.addColumnToTable(db, ScheduledVisitsDao.TABLENAME, ScheduledVisitsDao.Properties.Priority.columnName,
        SQLiteDatatype.INTEGER.value)
        return this.migratedVersion
    }
}
