/*
 * Upgrades the schema from 110 to 111 by touching two tables: the request table gains a TEXT
 * sales-document-type column and the session-user table a BOOLEAN flag for defining the sales
 * document.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.RequestDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV110toV111 : MigrationImpl() {
    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        addColumnToTable(
            db,
            RequestDao.TABLENAME,
            RequestDao.Properties.Sales_document_type.columnName,
            SQLiteDatatype.TEXT.value
        )

        // This call targets SessionUserDao, unlike the one above, which targets RequestDao; both
        // run before 111 is returned.
        addColumnToTable(
            db,
            SessionUserDao.TABLENAME,
            SessionUserDao.Properties.Can_define_sales_document.columnName,
            SQLiteDatatype.BOOLEAN.value
        )

        return migratedVersion
    }

    override fun getMigratedVersion(): Int {
        return 111
    }

    override fun getTargetVersion(): Int {
        return 110
    }

    override fun getPreviousMigration(): Migration? {
        return MigrationV109toV110()
    }
}
