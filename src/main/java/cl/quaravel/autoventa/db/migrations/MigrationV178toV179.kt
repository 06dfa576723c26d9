/*
 * Moves the schema from 178 to 179 by dropping and recreating the PaymentGroup table from the
 * 177-to-178 step, which discards every row it held.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PaymentGroupDao
import org.greenrobot.greendao.database.Database

class MigrationV178toV179 : MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV177toV178()
    }

    override fun getTargetVersion(): Int {
        return 178
    }

    override fun getMigratedVersion(): Int {
        return 179
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        PaymentGroupDao.dropTable(db, true)
        // Creating after the drop leaves an empty table that matches PaymentGroupDao's current
        // definition.
        PaymentGroupDao.createTable(db, true)

        return this.migratedVersion
    }
}
