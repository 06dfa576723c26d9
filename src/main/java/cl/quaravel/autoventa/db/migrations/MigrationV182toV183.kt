/*
 * Moves the schema from 182 to 183 by passing PaymentGroupDao's table and Type_android_id column
 * with the INTEGER type to addColumnToTable. This is the second column the chain adds to that
 * table, after Client_android_id.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PaymentGroupDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV182toV183 : MigrationImpl(){
    override fun getPreviousMigration(): Migration {
        return MigrationV181toV182()
    }

    override fun getTargetVersion(): Int {
        return 182
    }

    override fun getMigratedVersion(): Int {
        return 183
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, PaymentGroupDao.TABLENAME,
        PaymentGroupDao.Properties.Type_android_id.columnName,
        SQLiteDatatype.INTEGER.value)

        return this.migratedVersion
    }
}
