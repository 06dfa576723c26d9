/*
 * Adds a REAL Updated_timestamp column to PRODUCT_IN_LIST, taking the schema from version 93 to
 * 94. Its previous step is MigrationV92toV93.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductInListDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV93toV94 : MigrationImpl(){
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db,currentVersion)

        addColumnToTable(db,"PRODUCT_IN_LIST",ProductInListDao.Properties.Updated_timestamp.columnName,SQLiteDatatype.REAL.value)

        return migratedVersion
    }

    /**
     * getTargetVersion (93) is the version this step starts from, and getMigratedVersion (94) is
     * what applyMigration returns.
     */
    override fun getMigratedVersion(): Int = 94

    override fun getPreviousMigration(): Migration? = MigrationV92toV93()

    override fun getTargetVersion(): Int = 93
}
