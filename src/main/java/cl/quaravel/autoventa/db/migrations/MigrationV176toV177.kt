/*
 * Moves the schema from 176 to 177 by passing ClientDao's table and Max_credit column with the
 * REAL type to addColumnToTable. It returns migratedVersion, which getMigratedVersion here sets to
 * 177.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV176toV177: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV175toV176()
    }

    override fun getTargetVersion(): Int {
        return 176
    }

    override fun getMigratedVersion(): Int {
        return 177
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, ClientDao.TABLENAME, ClientDao.Properties.Max_credit.columnName,
                SQLiteDatatype.REAL.value)

        return migratedVersion
    }
}
