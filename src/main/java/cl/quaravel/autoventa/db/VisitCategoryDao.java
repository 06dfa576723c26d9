/*
 * Maps VisitCategory objects to the VISIT_CATEGORY table through greenDAO's AbstractDao, storing a
 * nullable id, a nullable name and a nullable Boolean flag. The flag has no SQLite boolean type
 * behind it: bindValues writes it as 1 or 0 into an INTEGER column and the readEntity methods turn
 * any non-zero value back into true. createTable, the bindValues overloads and both readEntity
 * methods share the column order _id, NAME, REQUIRES_SURVEY_ANSWER.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.VisitCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISIT_CATEGORY".
*/
public class VisitCategoryDao extends AbstractDao<VisitCategory, Long> {

    public static final String TABLENAME = "VISIT_CATEGORY";

    /**
     * Properties of entity VisitCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Declared as Boolean.class rather than a primitive, so the flag can be null as well as
         * true or false.
         */
        public final static Property Requires_survey_answer = new Property(2, Boolean.class, "requires_survey_answer", false, "REQUIRES_SURVEY_ANSWER");
    }

    public VisitCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public VisitCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REQUIRES_SURVEY_ANSWER allows NULL, keeping an unset state beside 1 and 0.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"REQUIRES_SURVEY_ANSWER\" INTEGER);"); // 2: requires_survey_answer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_CATEGORY\"";
        db.execSQL(sql);
    }

    /**
     * The two overloads must bind the same indices: id at 1, name at 2 and the flag at 3, each
     * left NULL when its field is null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Boolean requires_survey_answer = entity.getRequires_survey_answer();
        if (requires_survey_answer != null) {
            // true is stored as 1 and false as 0; a null flag is skipped and so stays NULL after
            // clearBindings.
            stmt.bindLong(3, requires_survey_answer ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Boolean requires_survey_answer = entity.getRequires_survey_answer();
        if (requires_survey_answer != null) {
            stmt.bindLong(3, requires_survey_answer ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the first column of this entity in the cursor; the flag comes from offset + 2 via
     * getShort, where 1 gives true, 0 gives false and NULL gives null.
     */
    @Override
    public VisitCategory readEntity(Cursor cursor, int offset) {
        VisitCategory entity = new VisitCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // requires_survey_answer
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VisitCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Same flag conversion as the constructor call, applied to an existing object.
        entity.setRequires_survey_answer(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VisitCategory entity, long rowId) {
        // The _id INTEGER PRIMARY KEY column holds the rowid, so the new rowid becomes the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VisitCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitCategory entity) {
        // Reads entity directly, so it must not be null, unlike the argument of getKey.
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class change these objects in place, as updateKeyAfterInsert
     * and the second readEntity do.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
