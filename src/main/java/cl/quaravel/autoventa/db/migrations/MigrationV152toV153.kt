/*
 * Adds an INTEGER Position column to the carrier dispatch table, taking the schema from 152 to
 * 153.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.CarrierDispatchDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV152toV153 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        // prepareMigration receives currentVersion before the schema is touched; currentVersion is
        // used nowhere else in this method.
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, CarrierDispatchDao.TABLENAME, CarrierDispatchDao.Properties.Position.columnName, SQLiteDatatype.INTEGER.value)
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV151toV152()

    override fun getMigratedVersion(): Int = 153

    override fun getTargetVersion(): Int = 152

}
