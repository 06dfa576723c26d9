/*
 * Moves the schema from 184 to 185 by passing SessionUserDao's table and
 * Can_receive_product_replacements column with the BOOLEAN type to addColumnToTable. It follows
 * the 183-to-184 step, which changed the same table.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV184toV185: MigrationImpl() {
    override fun getPreviousMigration(): Migration {
        return MigrationV183toV184()
    }

    override fun getTargetVersion(): Int {
        return 184
    }

    override fun getMigratedVersion(): Int {
        return 185
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        this.prepareMigration(db, currentVersion)

        this.addColumnToTable(db, SessionUserDao.TABLENAME,
            SessionUserDao.Properties.Can_receive_product_replacements.columnName,
        SQLiteDatatype.BOOLEAN.value)

        return this.migratedVersion
    }
}
