/*
 * Contract for schema migrations chained from step to step, each linked to the step before it.
 */
package cl.quaravel.autoventa.db.migrations;

import org.greenrobot.greendao.database.Database;

public interface Migration {
    int applyMigration(Database db, int schemaVersion);

    int getTargetVersion();

    Migration getPreviousMigration();

    int getMigratedVersion();

}
