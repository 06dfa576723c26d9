/*
 * Moves the schema from 221 to 222 by adding an integer Code_discount_id column to both the
 * request table and the request line table, then returns 222.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.RequestLineDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV221toV222: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV220toV221()
    }

    override fun getMigratedVersion(): Int {
        return 222
    }

    override fun getTargetVersion(): Int {
        return 221
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // The column on the request table is added before the one on the request line table; both
        // take their names from the matching DAO's Code_discount_id property.
        addColumnToTable(db, RequestDao.TABLENAME, RequestDao.Properties.Code_discount_id.columnName, SQLiteDatatype.INTEGER.value)
        addColumnToTable(db, RequestLineDao.TABLENAME, RequestLineDao.Properties.Code_discount_id.columnName, SQLiteDatatype.INTEGER.value)

        return getMigratedVersion()
    }
}
