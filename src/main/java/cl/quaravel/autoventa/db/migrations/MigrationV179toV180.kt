/*
 * Moves the schema from 179 to 180 by calling alterTableColumn on Payment's Amount column with the
 * REAL type. The neighbouring steps add columns; this one alters an existing one.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PaymentDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV179toV180 : MigrationImpl(){
    override fun getPreviousMigration(): Migration {
        return MigrationV178toV179()
    }

    override fun getTargetVersion(): Int {
        return 179
    }

    override fun getMigratedVersion(): Int {
        return 180
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        // As in every step here, prepareMigration runs first with the currentVersion that was
        // passed in.
        this.prepareMigration(db, currentVersion)

        this.alterTableColumn(db, PaymentDao.TABLENAME, PaymentDao.Properties.Amount.columnName,
        SQLiteDatatype.REAL.value)

        return this.migratedVersion
    }
}
