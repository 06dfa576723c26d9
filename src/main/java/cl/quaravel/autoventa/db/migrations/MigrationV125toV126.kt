/*
 * Moves the database schema from version 125 to 126 by adding an exact-multiple integer column to
 * PRODUCT_MEASUREMENT_UNIT and a text metadata column to PRODUCT_IN_LIST, after the shared
 * preparation step.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.ProductInListDao
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import org.greenrobot.greendao.database.Database

class MigrationV125toV126: MigrationImpl() {

    override fun getPreviousMigration(): Migration = MigrationV124toV125()

    override fun getMigratedVersion() = 126

    /**
     * Returns 125, one below the 126 from getMigratedVersion, so the pair brackets the single
     * version change this class makes.
     */
    override fun getTargetVersion() = 125

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Column names come from the generated DAO Properties, so they match the names greenDAO
        // uses for those fields, while table names are literal strings that must match the DAO
        // tables.
        addColumnToTable(db,
        "PRODUCT_MEASUREMENT_UNIT", ProductMeasurementUnitDao.Properties.Exact_multiple.columnName,
            SQLiteDatatype.INTEGER.value)

        addColumnToTable(db,
        "PRODUCT_IN_LIST", ProductInListDao.Properties.Metadata.columnName,
            SQLiteDatatype.TEXT.value)

        return migratedVersion
    }
}
