/*
 * Maps PaymentCondition objects to a four-column table keyed by "_id", which is the id field
 * itself rather than a separate android_id. All three other columns are nullable: name is text,
 * pre_paid_invoicing a Boolean kept as 0 or 1, and sii_payment_condition_id an Integer kept as
 * INTEGER. The DAO holds no session field and no cached query of its own; it writes fields into
 * statements, reads them from cursors, and sets the key from the rowid after insert.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.PaymentCondition;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAYMENT_CONDITION".
*/
public class PaymentConditionDao extends AbstractDao<PaymentCondition, Long> {

    public static final String TABLENAME = "PAYMENT_CONDITION";

    /**
     * Properties of entity PaymentCondition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Boolean wrapper: null, true and false map to NULL, 1 and 0.
         */
        public final static Property Pre_paid_invoicing = new Property(2, Boolean.class, "pre_paid_invoicing", false, "PRE_PAID_INVOICING");
        /**
         * Integer wrapper; bindValues widens it to long for bindLong and readEntity narrows it
         * back with getInt.
         */
        public final static Property Sii_payment_condition_id = new Property(3, Integer.class, "sii_payment_condition_id", false, "SII_PAYMENT_CONDITION_ID");
    }

    public PaymentConditionDao(DaoConfig config) {
        super(config);
    }
    
    public PaymentConditionDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; there is no attachEntity override here.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAYMENT_CONDITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PRE_PAID_INVOICING\" INTEGER," + // 2: pre_paid_invoicing
                "\"SII_PAYMENT_CONDITION_ID\" INTEGER);"); // 3: sii_payment_condition_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAYMENT_CONDITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaymentCondition entity) {
        // Clearing first makes positions skipped for null fields bind NULL instead of a value from
        // an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Boolean pre_paid_invoicing = entity.getPre_paid_invoicing();
        if (pre_paid_invoicing != null) {
            stmt.bindLong(3, pre_paid_invoicing ? 1L: 0L);
        }
 
        Integer sii_payment_condition_id = entity.getSii_payment_condition_id();
        if (sii_payment_condition_id != null) {
            // An Integer such as 42 unboxes and widens to the long 42; null leaves the column
            // NULL.
            stmt.bindLong(4, sii_payment_condition_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaymentCondition entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Boolean pre_paid_invoicing = entity.getPre_paid_invoicing();
        if (pre_paid_invoicing != null) {
            stmt.bindLong(3, pre_paid_invoicing ? 1L: 0L);
        }
 
        Integer sii_payment_condition_id = entity.getSii_payment_condition_id();
        if (sii_payment_condition_id != null) {
            // Same conversion as the DatabaseStatement overload above; the two overloads must stay
            // in step.
            stmt.bindLong(4, sii_payment_condition_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PaymentCondition readEntity(Cursor cursor, int offset) {
        // Columns 2 and 3 both check isNull first, so a NULL flag or code comes back as null
        // rather than false or 0.
        PaymentCondition entity = new PaymentCondition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // pre_paid_invoicing
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // sii_payment_condition_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaymentCondition entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPre_paid_invoicing(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setSii_payment_condition_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PaymentCondition entity, long rowId) {
        // The rowid from the insert becomes id; an id the caller already set was bound as the
        // rowid and is returned unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PaymentCondition entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaymentCondition entity) {
        // Requires a non-null entity; true once id is set.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
