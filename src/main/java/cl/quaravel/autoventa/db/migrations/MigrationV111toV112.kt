/*
 * Upgrades the schema from 111 to 112 by creating the product-replacement table from its generated
 * greenDAO definition.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductReplacementDao
import org.greenrobot.greendao.database.Database

class MigrationV111toV112 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)
        // With true, greenDAO builds CREATE TABLE IF NOT EXISTS, so a table that is already
        // present is left as it is.
        ProductReplacementDao.createTable(db, true)

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 112
    }

    override fun getTargetVersion(): Int {
        return 111
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV110toV111()
    }

}
