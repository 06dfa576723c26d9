/*
 * Moves the schema from 200 to 201 by adding four boolean columns to the session user table, for
 * the phone number, contact name, activity and geolocalization requirements. applyMigration runs
 * prepareMigration, adds the columns in order, and returns 201.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SessionUserDao
import org.greenrobot.greendao.database.Database

class MigrationV200toV201: MigrationImpl() {

    override fun getPreviousMigration(): Migration? {
        return MigrationV199toV200()
    }

    override fun getMigratedVersion(): Int {
        return 201
    }

    override fun getTargetVersion(): Int {
        return 200
    }

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // All four columns use the BOOLEAN entry of SQLiteDatatype, so their declared type is
        // whatever that entry's value holds.
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Require_phone_number.columnName, SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Require_contact_name.columnName, SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Require_activity.columnName, SQLiteDatatype.BOOLEAN.value)
        addColumnToTable(db, SessionUserDao.TABLENAME, SessionUserDao.Properties.Require_geolocalization.columnName, SQLiteDatatype.BOOLEAN.value)

        return getMigratedVersion()
    }
}
