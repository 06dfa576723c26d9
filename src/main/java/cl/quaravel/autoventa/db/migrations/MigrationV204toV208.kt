/*
 * Moves the schema from 204 to 208 in one step. It rebuilds the request sales promotion table,
 * creates that table's condition and reward tables, and creates the tag and tag product tables,
 * then returns 208.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestSalesPromotionConditionDao
import cl.quaravel.autoventa.db.RequestSalesPromotionDao
import cl.quaravel.autoventa.db.RequestSalesPromotionRewardDao
import cl.quaravel.autoventa.db.TagDao
import cl.quaravel.autoventa.db.TagProductDao
import org.greenrobot.greendao.database.Database

class MigrationV204toV208: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV203toV204()
    }

    override fun getMigratedVersion(): Int {
        return 208
    }

    override fun getTargetVersion(): Int {
        return 204
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Dropping and then recreating the table discards all existing promotion rows and gives
        // the table the current DAO's columns; the true flag makes the drop skip a table that is
        // missing.
        RequestSalesPromotionDao.dropTable(db, true)
        RequestSalesPromotionDao.createTable(db, true)
        RequestSalesPromotionConditionDao.createTable(db, true)
        RequestSalesPromotionRewardDao.createTable(db, true)

        TagDao.createTable(db, true)
        TagProductDao.createTable(db, true)

        return getMigratedVersion()
    }
}
