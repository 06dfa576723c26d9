/*
 * Moves the schema from 142 to 143 by creating the picking order and sales note tables, then
 * adding an integer sales-note-id column to REQUEST_LINE.
 */
package cl.quaravel.autoventa.db.migrations

import cl.quaravel.autoventa.db.PickingOrderDao
import cl.quaravel.autoventa.db.RequestLineDao
import cl.quaravel.autoventa.db.SQLiteDatatype
import cl.quaravel.autoventa.db.SalesNoteDao
import org.greenrobot.greendao.database.Database

class MigrationV142toV143: MigrationImpl() {

    override fun getPreviousMigration(): Migration = MigrationV141toV142()

    override fun getMigratedVersion() = 143
    
    override fun getTargetVersion() = 142

    override fun applyMigration(db: Database, currentVersion: Int): Int {
        prepareMigration(db, currentVersion)

        // Both tables are created first with ifNotExists set to true, before REQUEST_LINE gets the
        // column that holds a sales note id.
        PickingOrderDao.createTable(db, true)
        SalesNoteDao.createTable(db, true)

        // This is REQUEST_LINE's second added column, after metadata in the 126-to-127 step.
        addColumnToTable(db,
            "REQUEST_LINE", RequestLineDao.Properties.Sales_note_id.columnName,
            SQLiteDatatype.INTEGER.value)

        return migratedVersion
    }
}
