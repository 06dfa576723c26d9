/*
 * Maps the Debt entity to the DEBT table for greenDAO. The ordinal of each Properties entry is the
 * column position used by createTable, the 1-based parameter index used by both bindValues
 * overloads (ordinal plus one) and the cursor offset used by readEntity, so all four must stay in
 * the same order. Writes go through bindValues, reads come back through readKey and readEntity,
 * and after an insert updateKeyAfterInsert copies the SQLite row id into the entity. Nullable
 * wrapper fields map to nullable columns, while primitive fields map to NOT NULL columns.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.Debt;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEBT".
*/
public class DebtDao extends AbstractDao<Debt, Long> {

    public static final String TABLENAME = "DEBT";

    /**
     * Properties of entity Debt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * First constructor argument is the column position, and the fourth marks the primary key;
         * Id maps to the column "_id" instead of an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bill_number = new Property(1, Integer.class, "bill_number", false, "BILL_NUMBER");
        public final static Property Emitted_at = new Property(2, String.class, "emitted_at", false, "EMITTED_AT");
        public final static Property Due_date = new Property(3, String.class, "due_date", false, "DUE_DATE");
        /**
         * Declared as primitive float, so the column is NOT NULL and is read without a null check,
         * unlike Payed_amount below, which uses Float and may be null.
         */
        public final static Property Total_amount = new Property(4, float.class, "total_amount", false, "TOTAL_AMOUNT");
        public final static Property Payed_amount = new Property(5, Float.class, "payed_amount", false, "PAYED_AMOUNT");
        public final static Property Client_id = new Property(6, Long.class, "client_id", false, "CLIENT_ID");
        public final static Property Invoice_id = new Property(7, Long.class, "invoice_id", false, "INVOICE_ID");
        /**
         * Booleans are stored as INTEGER 1 or 0, and the NOT NULL constraint follows from the
         * primitive boolean type.
         */
        public final static Property Has_pending_payments = new Property(8, boolean.class, "has_pending_payments", false, "HAS_PENDING_PAYMENTS");
        public final static Property Has_rejected_payments = new Property(9, boolean.class, "has_rejected_payments", false, "HAS_REJECTED_PAYMENTS");
        public final static Property Pending_payments_amount = new Property(10, float.class, "pending_payments_amount", false, "PENDING_PAYMENTS_AMOUNT");
        public final static Property Payment_id = new Property(11, Long.class, "payment_id", false, "PAYMENT_ID");
    }

    public DebtDao(DaoConfig config) {
        super(config);
    }
    
    public DebtDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "DEBT", so calling it on
        // an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's row id, so inserting with a null id
        // lets SQLite assign the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"DEBT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BILL_NUMBER\" INTEGER," + // 1: bill_number
                "\"EMITTED_AT\" TEXT," + // 2: emitted_at
                "\"DUE_DATE\" TEXT," + // 3: due_date
                "\"TOTAL_AMOUNT\" REAL NOT NULL ," + // 4: total_amount
                "\"PAYED_AMOUNT\" REAL," + // 5: payed_amount
                "\"CLIENT_ID\" INTEGER," + // 6: client_id
                "\"INVOICE_ID\" INTEGER," + // 7: invoice_id
                "\"HAS_PENDING_PAYMENTS\" INTEGER NOT NULL ," + // 8: has_pending_payments
                "\"HAS_REJECTED_PAYMENTS\" INTEGER NOT NULL ," + // 9: has_rejected_payments
                "\"PENDING_PAYMENTS_AMOUNT\" REAL NOT NULL ," + // 10: pending_payments_amount
                "\"PAYMENT_ID\" INTEGER);"); // 11: payment_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEBT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Debt entity) {
        // The statement is reused between entities; clearing first ensures that a null field,
        // which is skipped below, is written as NULL rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer bill_number = entity.getBill_number();
        if (bill_number != null) {
            stmt.bindLong(2, bill_number);
        }
 
        String emitted_at = entity.getEmitted_at();
        if (emitted_at != null) {
            stmt.bindString(3, emitted_at);
        }
 
        String due_date = entity.getDue_date();
        if (due_date != null) {
            stmt.bindString(4, due_date);
        }
        // Primitive fields are always bound, so NOT NULL columns never receive NULL from here.
        stmt.bindDouble(5, entity.getTotal_amount());
 
        Float payed_amount = entity.getPayed_amount();
        if (payed_amount != null) {
            stmt.bindDouble(6, payed_amount);
        }
 
        Long client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindLong(7, client_id);
        }
 
        Long invoice_id = entity.getInvoice_id();
        if (invoice_id != null) {
            stmt.bindLong(8, invoice_id);
        }
        // Converts the boolean into 1 or 0 to match readEntity's nonzero test.
        stmt.bindLong(9, entity.getHas_pending_payments() ? 1L: 0L);
        stmt.bindLong(10, entity.getHas_rejected_payments() ? 1L: 0L);
        stmt.bindDouble(11, entity.getPending_payments_amount());
 
        Long payment_id = entity.getPayment_id();
        if (payment_id != null) {
            stmt.bindLong(12, payment_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Debt entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement type, so any change
        // to one must be made identically in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer bill_number = entity.getBill_number();
        if (bill_number != null) {
            stmt.bindLong(2, bill_number);
        }
 
        String emitted_at = entity.getEmitted_at();
        if (emitted_at != null) {
            stmt.bindString(3, emitted_at);
        }
 
        String due_date = entity.getDue_date();
        if (due_date != null) {
            stmt.bindString(4, due_date);
        }
        stmt.bindDouble(5, entity.getTotal_amount());
 
        Float payed_amount = entity.getPayed_amount();
        if (payed_amount != null) {
            stmt.bindDouble(6, payed_amount);
        }
 
        Long client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindLong(7, client_id);
        }
 
        Long invoice_id = entity.getInvoice_id();
        if (invoice_id != null) {
            stmt.bindLong(8, invoice_id);
        }
        stmt.bindLong(9, entity.getHas_pending_payments() ? 1L: 0L);
        stmt.bindLong(10, entity.getHas_rejected_payments() ? 1L: 0L);
        stmt.bindDouble(11, entity.getPending_payments_amount());
 
        Long payment_id = entity.getPayment_id();
        if (payment_id != null) {
            stmt.bindLong(12, payment_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, which is not zero when
        // other columns come first in a joined query; a NULL id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Debt readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull first because Cursor getters return 0 for NULL, which
        // would turn a missing value into a real zero; NOT NULL columns are read directly.
        Debt entity = new Debt( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // bill_number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // emitted_at
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // due_date
            cursor.getFloat(offset + 4), // total_amount
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // payed_amount
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // client_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // invoice_id
            cursor.getShort(offset + 8) != 0, // has_pending_payments
            cursor.getShort(offset + 9) != 0, // has_rejected_payments
            cursor.getFloat(offset + 10), // pending_payments_amount
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // payment_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Debt entity, int offset) {
        // Overwrites every field of an existing instance in place, so a cached object held
        // elsewhere sees the reloaded row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBill_number(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setEmitted_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDue_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotal_amount(cursor.getFloat(offset + 4));
        entity.setPayed_amount(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setClient_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setInvoice_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setHas_pending_payments(cursor.getShort(offset + 8) != 0);
        entity.setHas_rejected_payments(cursor.getShort(offset + 9) != 0);
        entity.setPending_payments_amount(cursor.getFloat(offset + 10));
        entity.setPayment_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Debt entity, long rowId) {
        // The row id comes from the insert; for example, a Debt inserted with a null id that
        // SQLite stores as row 42 gets id 42, and that value is also returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Debt entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Debt entity) {
        // True only when the id is set, so a Debt with a null id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue updates and refreshes for this entity type.
        return true;
    }
    
}
