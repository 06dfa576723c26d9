/*
 * Moves the schema from 193 straight to 195 by dropping and recreating the DispatchInvoicePhoto
 * table. This empties the table and rebuilds it from DispatchInvoicePhotoDao's current definition.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.DispatchInvoicePhotoDao
import org.greenrobot.greendao.database.Database

class MigrationV193toV195: MigrationImpl() {

    override fun getPreviousMigration(): Migration {
        return MigrationV192toV193()
    }

    override fun getTargetVersion(): Int {
        return 193
    }

    override fun getMigratedVersion(): Int {
        return 195
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        // dropTable(db, true) uses IF EXISTS, so a missing table does not stop the step.
        DispatchInvoicePhotoDao.dropTable(db, true)
        DispatchInvoicePhotoDao.createTable(db, true)

        return this.migratedVersion;
    }
}
