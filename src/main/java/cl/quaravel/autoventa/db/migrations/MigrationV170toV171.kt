/*
 * Moves the schema from version 170 to 171 by passing ProductReturnDao's table and ToUpload
 * column, typed BOOLEAN, to addColumnToTable after prepareMigration runs. getPreviousMigration
 * links this step back to the 169-to-170 step.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductReturnDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV170toV171 : MigrationImpl() {

    override fun getPreviousMigration(): Migration {
        return MigrationV169toV170()
    }

    override fun getTargetVersion(): Int {
        return 170
    }

    override fun getMigratedVersion(): Int {
        return 171
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, ProductReturnDao.TABLENAME, ProductReturnDao.Properties.ToUpload.columnName, SQLiteDatatype.BOOLEAN.value)

        return this.migratedVersion
    }
}
