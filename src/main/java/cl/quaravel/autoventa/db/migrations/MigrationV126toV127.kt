/*
 * Moves the schema from version 126 to 127 by adding a text metadata column to REQUEST_LINE and a
 * text integration-type column to SESSION_USER, once preparation has run.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestLineDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV126toV127: MigrationImpl() {
    override fun getPreviousMigration(): Migration = MigrationV125toV126()

    override fun getMigratedVersion() = 127

    override fun getTargetVersion() = 126

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        // Preparation is called before any schema change, with the same db and currentVersion, as
        // in every migration here.
        prepareMigration(db, currentVersion)
        addColumnToTable(db,
            "REQUEST_LINE", RequestLineDao.Properties.Metadata.columnName,
            SQLiteDatatype.TEXT.value)
        addColumnToTable(db,
            "SESSION_USER", SessionUserDao.Properties.Integration_type.columnName,
            SQLiteDatatype.TEXT.value)

        return migratedVersion
    }
}
