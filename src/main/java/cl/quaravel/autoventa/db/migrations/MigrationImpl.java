package cl.quaravel.autoventa.db.migrations;

import android.util.Log;

import org.greenrobot.greendao.database.Database;

public abstract class MigrationImpl implements Migration {

    protected void prepareMigration(Database db, int schemaVersion){

        if (db == null) {
            throw new IllegalArgumentException("Database cannot be null");
        }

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

            int migratedVersion = previousMigration.applyMigration(db, schemaVersion);
            if (migratedVersion != getTargetVersion()){
                throw new IllegalStateException("Error, expected migration parent to update database to appropriate version");
            }
        }
    }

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
        try {
            db.execSQL(String.format("ALTER TABLE %s " +
                            "ALTER COLUMN %s %s;",
                    table, column, type));
        } catch (Exception exception) {
            // Could be that the column doesn't exist, just catch the exception
            Log.e(MigrationImpl.class.getSimpleName(), "Column " + column + " couldn't be altered", exception);
        }
    }
}
