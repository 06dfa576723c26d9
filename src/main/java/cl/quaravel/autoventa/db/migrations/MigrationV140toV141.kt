/*
 * Moves the schema from 140 to 141 by adding an integer default-price-list-id column to
 * SESSION_USER.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV140toV141: MigrationImpl(){
    override fun getPreviousMigration(): Migration = MigrationV139toV140()

    override fun getMigratedVersion() = 141

    override fun getTargetVersion() = 140

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // This step writes no values, so rows that existed before it get nothing from this method
        // for the new column.
        addColumnToTable(db,
            "SESSION_USER", SessionUserDao.Properties.Default_price_list_id.columnName,
            SQLiteDatatype.INTEGER.value)

        return migratedVersion
    }
}
