/*
 * Adds a BOOLEAN Highlighted column to the product table, taking the schema to 158.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV157toV158 : MigrationImpl() {

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Agrega columna
        addColumnToTable(db, ProductDao.TABLENAME, ProductDao.Properties.Highlighted.columnName, SQLiteDatatype.BOOLEAN.value)
        // This step writes no row data; it only changes the schema and returns 158.
        return migratedVersion
    }

    override fun getPreviousMigration(): Migration? = MigrationV156toV157()

    override fun getMigratedVersion(): Int = 158

    override fun getTargetVersion(): Int = 157

}
