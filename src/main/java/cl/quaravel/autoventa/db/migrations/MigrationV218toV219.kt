/*
 * Moves the schema from 218 to 219 by adding a boolean Requires_survey_answer column to the visit
 * category table, then returns 219.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.VisitCategoryDao
import org.greenrobot.greendao.database.Database

class MigrationV218toV219: MigrationImpl() {

    /**
     * Points to the 214-to-218 step, which covers four version numbers in a single step.
     */
    override fun getPreviousMigration(): Migration? {
        return MigrationV214toV218()
    }

    override fun getMigratedVersion(): Int {
        return 219
    }

    override fun getTargetVersion(): Int {
        return 218
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(db, VisitCategoryDao.TABLENAME, VisitCategoryDao.Properties.Requires_survey_answer.columnName, SQLiteDatatype.BOOLEAN.value)

        return getMigratedVersion()
    }
}
