/*
 * Maps Product entities to and from the sixteen-column PRODUCT table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads write every field into a statement,
 * and readKey and readEntity rebuild entities from cursor rows. Nullable Boolean flags are stored
 * as INTEGER 1 or 0 with NULL kept as null, while ALLOW_SALE_WITHOUT_STOCK is a primitive boolean
 * in a NOT NULL column and is always written. Properties ordinals, CREATE TABLE order, bind
 * indexes and cursor offsets must stay aligned across all sixteen columns. The session-aware
 * constructor's DaoSession is attached to each entity the base class attaches.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.Product;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT".
*/
public class ProductDao extends AbstractDao<Product, Long> {

    public static final String TABLENAME = "PRODUCT";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is bind index n + 1 and cursor column offset + n; MaxDiscount, ordinal 15,
         * binds at 16 and reads from offset + 15.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Brand = new Property(4, String.class, "brand", false, "BRAND");
        public final static Property Supplier = new Property(5, String.class, "supplier", false, "SUPPLIER");
        public final static Property Category_id = new Property(6, Long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Active = new Property(7, Boolean.class, "active", false, "ACTIVE");
        public final static Property Highlighted = new Property(8, Boolean.class, "highlighted", false, "HIGHLIGHTED");
        public final static Property Exempt = new Property(9, Boolean.class, "exempt", false, "EXEMPT");
        public final static Property Uses_batches = new Property(10, Boolean.class, "uses_batches", false, "USES_BATCHES");
        public final static Property Exclude_from_vat = new Property(11, Boolean.class, "exclude_from_vat", false, "EXCLUDE_FROM_VAT");
        public final static Property Image_url = new Property(12, String.class, "image_url", false, "IMAGE_URL");
        /**
         * The only field declared with a primitive type, which matches its NOT NULL column and its
         * unconditional bind and read.
         */
        public final static Property Allow_sale_without_stock = new Property(13, boolean.class, "allow_sale_without_stock", false, "ALLOW_SALE_WITHOUT_STOCK");
        public final static Property Exclude_from_discounts = new Property(14, Boolean.class, "exclude_from_discounts", false, "EXCLUDE_FROM_DISCOUNTS");
        /**
         * Float is kept in a REAL column, bound as a double and read back with getFloat.
         */
        public final static Property MaxDiscount = new Property(15, Float.class, "maxDiscount", false, "MAX_DISCOUNT");
    }

    /**
     * Null when the one-argument constructor is used; passed to every entity in attachEntity.
     */
    private DaoSession daoSession;

    public ProductDao(DaoConfig config) {
        super(config);
    }
    
    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing PRODUCT table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is SQLite's rowid alias, and CATEGORY_ID is a plain nullable INTEGER with no
        // foreign-key clause. The Boolean flags use INTEGER columns because SQLite has no boolean
        // type, and only ALLOW_SALE_WITHOUT_STOCK forbids NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT," + // 2: code
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"BRAND\" TEXT," + // 4: brand
                "\"SUPPLIER\" TEXT," + // 5: supplier
                "\"CATEGORY_ID\" INTEGER," + // 6: category_id
                "\"ACTIVE\" INTEGER," + // 7: active
                "\"HIGHLIGHTED\" INTEGER," + // 8: highlighted
                "\"EXEMPT\" INTEGER," + // 9: exempt
                "\"USES_BATCHES\" INTEGER," + // 10: uses_batches
                "\"EXCLUDE_FROM_VAT\" INTEGER," + // 11: exclude_from_vat
                "\"IMAGE_URL\" TEXT," + // 12: image_url
                "\"ALLOW_SALE_WITHOUT_STOCK\" INTEGER NOT NULL ," + // 13: allow_sale_without_stock
                "\"EXCLUDE_FROM_DISCOUNTS\" INTEGER," + // 14: exclude_from_discounts
                "\"MAX_DISCOUNT\" REAL);"); // 15: maxDiscount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Product entity) {
        // The statement is reused, so without clearing, any null field would keep the previous
        // product's value rather than becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite picks a new rowid on insert, which
        // updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(6, supplier);
        }
 
        // A null category_id is stored as NULL, distinct from a category id of 0.
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(7, category_id);
        }
 
        // Each nullable flag maps true to 1, false to 0 and null to an unbound NULL, so all three
        // states round-trip.
        Boolean active = entity.getActive();
        if (active != null) {
            stmt.bindLong(8, active ? 1L: 0L);
        }
 
        Boolean highlighted = entity.getHighlighted();
        if (highlighted != null) {
            stmt.bindLong(9, highlighted ? 1L: 0L);
        }
 
        Boolean exempt = entity.getExempt();
        if (exempt != null) {
            stmt.bindLong(10, exempt ? 1L: 0L);
        }
 
        Boolean uses_batches = entity.getUses_batches();
        if (uses_batches != null) {
            stmt.bindLong(11, uses_batches ? 1L: 0L);
        }
 
        Boolean exclude_from_vat = entity.getExclude_from_vat();
        if (exclude_from_vat != null) {
            stmt.bindLong(12, exclude_from_vat ? 1L: 0L);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(13, image_url);
        }
        // Always bound, because the field is primitive and the column is NOT NULL; false is
        // written as 0, never NULL.
        stmt.bindLong(14, entity.getAllow_sale_without_stock() ? 1L: 0L);
 
        Boolean exclude_from_discounts = entity.getExclude_from_discounts();
        if (exclude_from_discounts != null) {
            stmt.bindLong(15, exclude_from_discounts ? 1L: 0L);
        }
 
        // An unset maxDiscount stays NULL instead of 0, so reading it back yields null rather than
        // a zero limit.
        Float maxDiscount = entity.getMaxDiscount();
        if (maxDiscount != null) {
            stmt.bindDouble(16, maxDiscount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Product entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; any
        // column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(6, supplier);
        }
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(7, category_id);
        }
 
        Boolean active = entity.getActive();
        if (active != null) {
            stmt.bindLong(8, active ? 1L: 0L);
        }
 
        Boolean highlighted = entity.getHighlighted();
        if (highlighted != null) {
            stmt.bindLong(9, highlighted ? 1L: 0L);
        }
 
        Boolean exempt = entity.getExempt();
        if (exempt != null) {
            stmt.bindLong(10, exempt ? 1L: 0L);
        }
 
        Boolean uses_batches = entity.getUses_batches();
        if (uses_batches != null) {
            stmt.bindLong(11, uses_batches ? 1L: 0L);
        }
 
        Boolean exclude_from_vat = entity.getExclude_from_vat();
        if (exclude_from_vat != null) {
            stmt.bindLong(12, exclude_from_vat ? 1L: 0L);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(13, image_url);
        }
        // As in the other overload, this flag is bound unconditionally.
        stmt.bindLong(14, entity.getAllow_sale_without_stock() ? 1L: 0L);
 
        Boolean exclude_from_discounts = entity.getExclude_from_discounts();
        if (exclude_from_discounts != null) {
            stmt.bindLong(15, exclude_from_discounts ? 1L: 0L);
        }
 
        Float maxDiscount = entity.getMaxDiscount();
        if (maxDiscount != null) {
            stmt.bindDouble(16, maxDiscount);
        }
    }

    @Override
    protected final void attachEntity(Product entity) {
        // Gives the product the session so it can resolve related objects itself.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // offset is where the product's columns start, which is non-zero when they follow another
        // table's columns in a joined query. Flags read back as true for any non-zero value, so 1
        // or 5 gives true and 0 gives false.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // supplier
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // category_id
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // active
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // highlighted
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // exempt
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // uses_batches
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // exclude_from_vat
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // image_url
            cursor.getShort(offset + 13) != 0, // allow_sale_without_stock
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // exclude_from_discounts
            cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15) // maxDiscount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        // Overwrites every field of an existing instance with the same conversions as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSupplier(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setActive(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setHighlighted(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setExempt(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setUses_batches(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setExclude_from_vat(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setImage_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Like the constructor form, this flag is read without a null check.
        entity.setAllow_sale_without_stock(cursor.getShort(offset + 13) != 0);
        entity.setExclude_from_discounts(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setMaxDiscount(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Product entity, long rowId) {
        // Stores the rowid SQLite assigned so the new product is keyed for later updates.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Product entity) {
        // Null for a null entity and for a product that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Product entity) {
        // Expects a non-null entity; getKey is the variant that checks for null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class treats products as updatable.
        return true;
    }
    

}
