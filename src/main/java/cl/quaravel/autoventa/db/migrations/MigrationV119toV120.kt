/*
 * Upgrades the schema from 119 to 120 by adding a TEXT delivery-instructions column to the
 * carrier-dispatch table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.CarrierDispatchDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV119toV120 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            CarrierDispatchDao.TABLENAME,
            CarrierDispatchDao.Properties.Delivery_instructions.columnName,
            SQLiteDatatype.TEXT.value
        )

        // Returns 120 through getMigratedVersion; the 120-to-121 step takes 120 as its target
        // version, so the two numbers must stay equal.
        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 120
    }

    override fun getTargetVersion(): Int {
        return 119
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV118toV119()
    }
}
