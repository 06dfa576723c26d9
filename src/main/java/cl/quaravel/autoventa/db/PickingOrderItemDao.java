/*
 * Maps PickingOrderItem entities to and from the PICKING_ORDER_ITEM table for greenDAO.
 * createTable and dropTable manage the schema, the bindValues overloads write an entity into a
 * statement, and readKey and readEntity rebuild entities from cursor rows. Column positions are
 * shared by the Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and
 * the 0-based cursor offsets, so all four must change together. Entities loaded or inserted
 * through the session-aware constructor get the DaoSession attached. Two lazily built per-thread
 * queries list the items of one picking order or one sales note.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.PickingOrderItem;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PICKING_ORDER_ITEM".
*/
public class PickingOrderItemDao extends AbstractDao<PickingOrderItem, Long> {

    public static final String TABLENAME = "PICKING_ORDER_ITEM";

    /**
     * Properties of entity PickingOrderItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position. Binding uses ordinal + 1 and reading uses offset
         * + ordinal, so Stock (ordinal 2) is bind index 3 and cursor column offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pmu_id = new Property(1, Long.class, "pmu_id", false, "PMU_ID");
        /**
         * Declared with primitive float, unlike the Long fields, which matches the NOT NULL STOCK
         * column and the unconditional bind and read of it.
         */
        public final static Property Stock = new Property(2, float.class, "stock", false, "STOCK");
        public final static Property Picking_order_id = new Property(3, Long.class, "picking_order_id", false, "PICKING_ORDER_ID");
        public final static Property Sales_note_id = new Property(4, Long.class, "sales_note_id", false, "SALES_NOTE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity hands this value to every
     * entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * Both cached queries are built on first use and then reused, with only the id parameter
     * changing per call.
     */
    private Query<PickingOrderItem> pickingOrder_ItemsQuery;
    private Query<PickingOrderItem> salesNote_Picking_order_itemsQuery;

    public PickingOrderItemDao(DaoConfig config) {
        super(config);
    }
    
    public PickingOrderItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "PICKING_ORDER_ITEM" (...), which makes a repeated call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As an INTEGER PRIMARY KEY, _id is SQLite's rowid, so inserting with no id bound lets
        // SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"PICKING_ORDER_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PMU_ID\" INTEGER," + // 1: pmu_id
                "\"STOCK\" REAL NOT NULL ," + // 2: stock
                "\"PICKING_ORDER_ID\" INTEGER," + // 3: picking_order_id
                "\"SALES_NOTE_ID\" INTEGER);"); // 4: sales_note_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICKING_ORDER_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PickingOrderItem entity) {
        // greenDAO reuses compiled statements, so without clearing, a null field would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // An unbound parameter stays NULL, so a null id on insert makes SQLite assign a new rowid;
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(2, pmu_id);
        }
        // Stock is bound on every call because it is a primitive and the column forbids NULL.
        stmt.bindDouble(3, entity.getStock());
 
        Long picking_order_id = entity.getPicking_order_id();
        if (picking_order_id != null) {
            stmt.bindLong(4, picking_order_id);
        }
 
        Long sales_note_id = entity.getSales_note_id();
        if (sales_note_id != null) {
            stmt.bindLong(5, sales_note_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PickingOrderItem entity) {
        // Same bindings as the DatabaseStatement overload, for Android's own SQLiteStatement; the
        // two overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pmu_id = entity.getPmu_id();
        if (pmu_id != null) {
            stmt.bindLong(2, pmu_id);
        }
        stmt.bindDouble(3, entity.getStock());
 
        Long picking_order_id = entity.getPicking_order_id();
        if (picking_order_id != null) {
            stmt.bindLong(4, picking_order_id);
        }
 
        Long sales_note_id = entity.getSales_note_id();
        if (sales_note_id != null) {
            stmt.bindLong(5, sales_note_id);
        }
    }

    @Override
    protected final void attachEntity(PickingOrderItem entity) {
        // Gives the entity the session so it can load related objects itself.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read at the same offset readEntity
        // uses.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PickingOrderItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, which is non-zero when they
        // follow another table's columns in a joined query. Stock is read with getFloat with no
        // null check, relying on the NOT NULL column.
        PickingOrderItem entity = new PickingOrderItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pmu_id
            cursor.getFloat(offset + 2), // stock
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // picking_order_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // sales_note_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PickingOrderItem entity, int offset) {
        // Overwrites every field of an existing instance from the row instead of allocating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPmu_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStock(cursor.getFloat(offset + 2));
        entity.setPicking_order_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSales_note_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PickingOrderItem entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes the entity keyed for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PickingOrderItem entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PickingOrderItem entity) {
        // Expects a non-null entity; unlike getKey it does not check for one.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class treats these entities as updatable rather than read-only.
        return true;
    }
    
    /** Internal query to resolve the "items" to-many relationship of PickingOrder. */
    public List<PickingOrderItem> _queryPickingOrder_Items(Long picking_order_id) {
        // The lock makes sure only one query is built even if two threads reach the first call at
        // once.
        synchronized (this) {
            if (pickingOrder_ItemsQuery == null) {
                QueryBuilder<PickingOrderItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real id is set on each call.
                queryBuilder.where(Properties.Picking_order_id.eq(null));
                pickingOrder_ItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting the parameter here cannot
        // disturb another thread using the same query.
        Query<PickingOrderItem> query = pickingOrder_ItemsQuery.forCurrentThread();
        // A null id matches no rows, because SQL's = never holds against NULL, so the result is
        // then an empty list.
        query.setParameter(0, picking_order_id);
        // The query has no ORDER BY, so the order of the returned items is not fixed.
        return query.list();
    }

    /** Internal query to resolve the "picking_order_items" to-many relationship of SalesNote. */
    public List<PickingOrderItem> _querySalesNote_Picking_order_items(Long sales_note_id) {
        synchronized (this) {
            if (salesNote_Picking_order_itemsQuery == null) {
                QueryBuilder<PickingOrderItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Sales_note_id.eq(null));
                // T is the alias greenDAO gives the entity table, so the items come back in
                // ascending _id order, which usually follows insertion order.
                queryBuilder.orderRaw("T.'_id' ASC");
                salesNote_Picking_order_itemsQuery = queryBuilder.build();
            }
        }
        Query<PickingOrderItem> query = salesNote_Picking_order_itemsQuery.forCurrentThread();
        // As in the picking-order query, a null sales_note_id yields an empty list.
        query.setParameter(0, sales_note_id);
        return query.list();
    }

}
