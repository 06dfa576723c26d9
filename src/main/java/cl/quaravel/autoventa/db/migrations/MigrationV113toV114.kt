/*
 * Upgrades the schema from 113 to 114 by adding a TEXT comment column to the payment table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PaymentDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV113toV114 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            PaymentDao.TABLENAME,
            PaymentDao.Properties.Comment.columnName,
            SQLiteDatatype.TEXT.value
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 114
    }

    override fun getTargetVersion(): Int {
        return 113
    }

    override fun getPreviousMigration(): Migration? {
        // Returns the 112-to-113 step, whose migrated version 113 matches the target version
        // returned above.
        return MigrationV112toV113()
    }
}
