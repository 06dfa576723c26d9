/*
 * Moves the schema from 174 to 175 by passing RequestDao's table and Truck_id column with the
 * INTEGER type to addColumnToTable. The value returned is migratedVersion, which is 175 here.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV174toV175: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV173toV174()
    }

    override fun getTargetVersion(): Int {
        return 174
    }

    override fun getMigratedVersion(): Int {
        return 175
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, RequestDao.TABLENAME, RequestDao.Properties.Truck_id.columnName,
            SQLiteDatatype.INTEGER.value)

        return this.migratedVersion
    }
}
