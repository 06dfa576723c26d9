/*
 * Creates the volume discount section table to reach version 151. createTable is called with true,
 * which in greenDAO means CREATE TABLE IF NOT EXISTS, so a table that is already present is kept
 * along with its rows.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.VolumeDiscountSectionDao
import org.greenrobot.greendao.database.Database

class MigrationV150toV151 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Crea tabla VOLUME_DISCOUNT_SECTION
        VolumeDiscountSectionDao.createTable(db, true)

        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV149toV150()

    override fun getMigratedVersion(): Int = 151

    override fun getTargetVersion(): Int = 150

}
