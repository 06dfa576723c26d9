package cl.quaravel.autoventa.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.db.migrations.MigrationV222toV223;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's database is created at, or upgraded to, schema 223 with every table. */
@RunWith(RobolectricTestRunner.class)
public class SchemaUpgradeTest {

    /**
     * CREATE takes the quoted table name from a CREATE TABLE with or without IF NOT EXISTS, and
     * ADD takes the table and column from an unquoted ALTER TABLE; "ALTER TABLE T ADD C TEXT"
     * gives T and C.
     */
    private static final Pattern CREATE = Pattern.compile("CREATE TABLE (?:IF NOT EXISTS )?\"(\\w+)\"");
    private static final Pattern ADD = Pattern.compile("ALTER TABLE (\\w+) ADD (\\w+)");

    /**
     * Clears the static sessions cached by AVDao and DBWrapper, so the next test's TestDb.open
     * opens the database file again instead of reusing a closed or stale session.
     */
    @After
    public void tearDown() throws Exception {
        TestDb.reset();
    }

    @Test
    public void freshDatabaseHoldsEveryTable() throws Exception {
        // No file exists yet, so AVDao creates the tables at the current schema and no upgrade
        // runs.
        assertSchema223(TestDb.open());
    }

    @Test
    public void databaseAtVersion90IsMigratedTo223() throws Exception {
        // What the migrations create or add did not exist at 90: record their SQL without running it.
        List<String> migrationSql = new ArrayList<>();
        // An in-memory database whose execSQL only records the SQL, with 90 passed as the old
        // version: nothing is applied, and only what goes through execSQL is captured.
        new MigrationV222toV223().applyMigration(new StandardDatabase(SQLiteDatabase.create(null)) {
            @Override
            public void execSQL(String sql) {
                migrationSql.add(sql);
            }
        }, 90);
        Set<String> created = new HashSet<>();
        List<String[]> added = new ArrayList<>();
        // find() searches anywhere in a statement, and added may hold the same pair twice, which
        // the later loops tolerate.
        for (String sql : migrationSql) {
            Matcher c = CREATE.matcher(sql);
            Matcher a = ADD.matcher(sql);
            if (c.find()) created.add(c.group(1));
            if (a.find()) added.add(new String[]{a.group(1), a.group(2)});
        }

        // A helper at version 90 under the app's file name; onCreate runs on the first
        // getWritableDatabase because the file has no version yet.
        SQLiteOpenHelper v90 = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), AVDao.DB_NAME, null, 90) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Replays the current CREATE statements with ifNotExists false; any statement that
                // is not a CREATE TABLE (such as an index) is dropped, as is any table a migration
                // creates.
                DaoMaster.createAllTables(new StandardDatabase(db) {
                    @Override
                    public void execSQL(String sql) {
                        Matcher c = CREATE.matcher(sql);
                        if (!c.find() || created.contains(c.group(1))) return;
                        for (String[] column : added) {
                            if (column[0].equals(c.group(1))) {
                                // The first pattern removes a column followed by a comma, and the
                                // second removes a last column together with its leading comma.
                                // For ("_id" INTEGER,"X" TEXT,"Y" TEXT), removing Y leaves ("_id"
                                // INTEGER,"X" TEXT).
                                sql = sql.replaceAll("\"" + column[1] + "\" [^,)]*,", "")
                                        .replaceAll(",\"" + column[1] + "\" [^,)]*\\)", ")");
                            }
                        }
                        if (c.group(1).equals("PAYMENT") || c.group(1).equals("PRODUCT_IN_LIST")) {
                            sql = sql.replaceAll("\"(AMOUNT|NET_PRICE)\" REAL", "\"$1\" INTEGER"); // made REAL by migrations
                        }
                        super.execSQL(sql);
                    }
                }, false);
                // Seeded after the tables exist; the load at the end shows that the upgrade kept
                // the data. Both tables must be absent from created, or these inserts would fail.
                db.execSQL("INSERT INTO CLIENT (_id, ID, NAME, FREE_SHIPPING) VALUES (1, 501, 'Almacén Sur', 0)");
                db.execSQL("INSERT INTO PRODUCT_IN_LIST (_id, NET_PRICE) VALUES (1, 590)");
            }

            // Left empty because the file is only ever created at 90 here, never upgraded by this
            // helper.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Creates the file and stamps version 90, then closes it so AVDao can open it.
        v90.getWritableDatabase();
        v90.close();
        // Guards against a vacuous pass: if the regexes matched nothing, the upgrade checks below
        // would have nothing to test.
        assertEquals(true, created.contains("PICKING_ORDER") && !added.isEmpty());

        // Opening through AVDao finds version 90 and runs the app's upgrade to the current schema.
        DaoSession session = TestDb.open();
        assertSchema223(session);
        // Each column a migration adds must be known to the DAO of its table; any that is not is
        // listed as TABLE.COLUMN, and an empty list prints "[]".
        List<String> unknown = new ArrayList<>();
        for (String[] column : added) {
            AbstractDao<?, ?> dao = null;
            // The last DAO whose table name matches wins, and dao stays null if no DAO has that
            // table.
            for (AbstractDao<?, ?> d : session.getAllDaos()) if (d.getTablename().equals(column[0])) dao = d;
            if (dao == null || !Arrays.asList(dao.getAllColumns()).contains(column[1])) unknown.add(column[0] + "." + column[1]);
        }
        assertEquals("[]", unknown.toString());
        assertEquals("Almacén Sur", session.getClientDao().load(1L).getName());
        SQLiteDatabase db = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        String typeOf = "SELECT type FROM pragma_table_info(?) WHERE name = ?";
        // Both declared types are joined into one string, so a single assertion reports the pair.
        assertEquals("REAL REAL", DatabaseUtils.stringForQuery(db, typeOf, new String[]{"PAYMENT", "AMOUNT"})
                + " " + DatabaseUtils.stringForQuery(db, typeOf, new String[]{"PRODUCT_IN_LIST", "NET_PRICE"}));
        // The 590 stored as INTEGER at 90 reads back through the DAO as 590.0.
        assertEquals(590f, session.getProductInListDao().load(1L).getNet_price(), 0f);
    }

    /**
     * Extra columns in a table do not fail this check; only DAO columns missing from their table
     * do.
     */
    private static void assertSchema223(DaoSession session) {
        SQLiteDatabase db = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        List<String> missing = new ArrayList<>();
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            Set<String> columns = new HashSet<>();
            // Column 1 of table_info is the column name; the table name is quoted the way greenDAO
            // quotes it.
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + dao.getTablename() + "\")", null)) {
                while (cursor.moveToNext()) columns.add(cursor.getString(1));
            }
            for (String column : dao.getAllColumns()) {
                if (!columns.contains(column)) missing.add(dao.getTablename() + "." + column);
            }
        }
        // A fixed DAO count, so this number must change whenever a DAO is added or removed.
        assertEquals(59, session.getAllDaos().size());
        assertEquals("[]", missing.toString());
    }
}
