/*
 * Upgrades the schema from 108 to 109 by adding a BOOLEAN Force_mobile_invoice column to the
 * request table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV108toV109 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // Table name and column name both come from the generated RequestDao, so renaming the
        // entity property changes the column this step adds.
        addColumnToTable(
            db,
            RequestDao.TABLENAME,
            RequestDao.Properties.Force_mobile_invoice.columnName,
            SQLiteDatatype.BOOLEAN.value
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 109
    }

    override fun getTargetVersion(): Int {
        return 108
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV107toV108()
    }

}
