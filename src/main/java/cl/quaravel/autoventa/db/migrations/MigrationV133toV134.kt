/*
 * Moves the schema from 133 to 134 by adding a boolean credit-waiver column to CLIENT.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV133toV134: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV132toV133()

    override fun getMigratedVersion() = 134
    
    override fun getTargetVersion() = 133

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // This is the first change to CLIENT in these steps. The column name is read from
        // ClientDao, so it stays aligned with the generated entity mapping.
        addColumnToTable(db,
            "CLIENT", ClientDao.Properties.Credit_waiver.columnName,
            SQLiteDatatype.BOOLEAN.value)

        return migratedVersion
    }
}
