/*
 * Base for migrations: checks the input, then runs the previous migration in the chain until the
 * database reaches this step's target version. It also offers helpers to add a column and to
 * change a column's type.
 */
package cl.quaravel.autoventa.db.migrations;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public abstract class MigrationImpl implements Migration {

    protected void prepareMigration(Database db, int schemaVersion){

        if (db == null) {
            throw new IllegalArgumentException("Database cannot be null");
        }

        // Versions below 90 are rejected before any chaining, so the chain has a fixed floor.
        if (schemaVersion < 90){
            throw new IllegalArgumentException("Lowest suported schema version is 90" +
                    ", unable to prepare for migration from version: " + schemaVersion);
        }

        if (schemaVersion < getTargetVersion()) {
            Migration previousMigration = getPreviousMigration();
            if (previousMigration == null && schemaVersion != getTargetVersion()) {
                throw new IllegalStateException("Unable to apply migration as Version: " +
                        schemaVersion + " is not suitable for this Migration.");
            }

            // Runs recursively, since the previous migration runs its own prepare step first. Its
            // returned version must equal this step's target.
            int migratedVersion = previousMigration.applyMigration(db, schemaVersion);
            if (migratedVersion != getTargetVersion()){
                throw new IllegalStateException("Error, expected migration parent to update database to appropriate version");
            }
        }
    }

    /**
     * Adding a column is allowed to fail, so running a migration again over a column that already
     * exists does not stop it.
     */
    protected void addColumnToTable(Database db, String table, String column, String type) {
        try {
            db.execSQL(String.format("ALTER TABLE %s " +
                            "ADD %s %s",
                    table, column, type));
        } catch (Exception exception) {
            // The column may already exist, just catch the exception
            Log.e(MigrationImpl.class.getSimpleName(), "Column " + column + " already in table " + table, exception);
        }
    }

    protected void alterTableColumn(Database db, String table, String column, String type) {
        // SQLite has no ALTER COLUMN: the table is created again with the new type and its rows copied
        try (Cursor cursor = db.rawQuery("SELECT sql FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            // The original CREATE statement is read under the table's old name, so the rebuilt
            // table keeps that name and its other column definitions.
            cursor.moveToFirst();
            // The rename frees the original name for the table that is created again below.
            db.execSQL(String.format("ALTER TABLE \"%s\" RENAME TO \"%s_OLD\"", table, table));
            // Replaces the first word after the column name with the new type. For column price
            // and type REAL, "price" INTEGER becomes "price" REAL.
            db.execSQL(cursor.getString(0).replaceFirst("(\\b" + column + "\"?\\s+)\\w+", "$1" + type));
            // SELECT * copies rows by position. This works because the new table keeps the old
            // column order and only one type has changed.
            db.execSQL(String.format("INSERT INTO \"%s\" SELECT * FROM \"%s_OLD\"", table, table));
            db.execSQL(String.format("DROP TABLE \"%s_OLD\"", table));
        } catch (Exception exception) {
            // Could be that the table doesn't exist, just catch the exception
            Log.e(MigrationImpl.class.getSimpleName(), "Column " + column + " couldn't be altered", exception);
        }
    }
}
