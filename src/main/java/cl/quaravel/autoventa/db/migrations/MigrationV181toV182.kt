/*
 * Moves the schema from 181 to 182 by passing PaymentGroupDao's table and Client_android_id column
 * with the INTEGER type to addColumnToTable. The table itself comes from the 178-to-179 step
 * earlier in the chain.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PaymentGroupDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV181toV182 : MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV180toV181()
    }

    override fun getTargetVersion(): Int {
        return 181
    }

    override fun getMigratedVersion(): Int {
        return 182
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, PaymentGroupDao.TABLENAME,
            PaymentGroupDao.Properties.Client_android_id.columnName,
        SQLiteDatatype.INTEGER.value)

        return this.migratedVersion
    }

}
