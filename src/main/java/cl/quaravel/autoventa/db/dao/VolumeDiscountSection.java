/*
 * Stores a volume discount row as a greenDAO entity with a Jackson mapping. The row links to a
 * product-in-list entry, a measurement unit and a price list by id, and carries a discount and a
 * quantity. Each linked object is loaded lazily through the attached DaoSession and cached against
 * the id it was loaded for. Relation getters and delete, refresh and update need __setDaoSession
 * to have attached the entity first, otherwise they throw DaoException.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PriceListDao;
import cl.quaravel.autoventa.db.ProductInListDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.VolumeDiscountSectionDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VolumeDiscountSection {

    private Long id;
    /**
     * Foreign keys for the three to-one relations; the relation getters read these ids to decide
     * what to load.
     */
    private Long product_in_list_id;
    private Long product_measurement_unit_id;
    private Long price_list_id;
    /**
     * Stored as given; nothing in this class computes with discount or quantity.
     */
    private float discount;
    private float quantity;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VolumeDiscountSectionDao myDao;

    /**
     * Cached related object together with the id it was loaded for; a mismatch between that id and
     * product_in_list_id forces a reload.
     */
    private ProductInList product_in_list;
    private transient Long product_in_list__resolvedKey;

    private ProductMeasurementUnit product_measurement_unit;
    private transient Long product_measurement_unit__resolvedKey;

    private PriceList price_list;
    private transient Long price_list__resolvedKey;

    /**
     * Sets only the plain columns; the relation caches stay empty until first access.
     */
    public VolumeDiscountSection(Long id, Long product_in_list_id, Long product_measurement_unit_id, Long price_list_id, float discount, float quantity) {
        this.id = id;
        this.product_in_list_id = product_in_list_id;
        this.product_measurement_unit_id = product_measurement_unit_id;
        this.price_list_id = price_list_id;
        this.discount = discount;
        this.quantity = quantity;
    }

    /**
     * Empty constructor, used by Jackson and by code that fills the entity through setters.
     */
    public VolumeDiscountSection() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProduct_in_list_id() {
        return product_in_list_id;
    }

    /**
     * Changing the id here does not clear the cached object; the next getProduct_in_list sees the
     * key mismatch and reloads.
     */
    public void setProduct_in_list_id(Long product_in_list_id) {
        this.product_in_list_id = product_in_list_id;
    }

    public Long getProduct_measurement_unit_id() {
        return product_measurement_unit_id;
    }

    public void setProduct_measurement_unit_id(Long product_measurement_unit_id) {
        this.product_measurement_unit_id = product_measurement_unit_id;
    }

    public Long getPrice_list_id() {
        return price_list_id;
    }

    public void setPrice_list_id(Long price_list_id) {
        this.price_list_id = price_list_id;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    /** To-one relationship, resolved on first access. */
    public ProductInList getProduct_in_list() {
        // Reads the id once, so the load and the cache key use the same value. With a null id the
        // stored key stays null, so every call goes back to the DAO.
        Long __key = this.product_in_list_id;
        if (product_in_list__resolvedKey == null || !product_in_list__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductInListDao targetDao = daoSession.getProductInListDao();
            ProductInList product_in_listNew = targetDao.load(__key);
            // The load runs outside the lock, and the object and its key are then swapped
            // together, so other threads never see one updated without the other.
            synchronized (this) {
                product_in_list = product_in_listNew;
                product_in_list__resolvedKey = __key;
            }
        }
        return product_in_list;
    }

    public void setProduct_in_list(ProductInList product_in_list) {
        synchronized (this) {
            this.product_in_list = product_in_list;
            // Takes the id from the object and marks it as resolved, e.g. passing a unit with id 7
            // sets id and key to 7, so the next get returns it without a load; passing null clears
            // both.
            product_in_list_id = product_in_list == null ? null : product_in_list.getId();
            product_in_list__resolvedKey = product_in_list_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ProductMeasurementUnit getProduct_measurement_unit() {
        Long __key = this.product_measurement_unit_id;
        // Same caching rule as getProduct_in_list: reload only when no key was resolved or the id
        // has changed.
        if (product_measurement_unit__resolvedKey == null || !product_measurement_unit__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnitDao targetDao = daoSession.getProductMeasurementUnitDao();
            ProductMeasurementUnit product_measurement_unitNew = targetDao.load(__key);
            synchronized (this) {
                product_measurement_unit = product_measurement_unitNew;
                product_measurement_unit__resolvedKey = __key;
            }
        }
        return product_measurement_unit;
    }

    public void setProduct_measurement_unit(ProductMeasurementUnit product_measurement_unit) {
        synchronized (this) {
            this.product_measurement_unit = product_measurement_unit;
            // Keeps the foreign key and the cached object in step; null clears the id.
            product_measurement_unit_id = product_measurement_unit == null ? null : product_measurement_unit.getId();
            product_measurement_unit__resolvedKey = product_measurement_unit_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public PriceList getPrice_list() {
        // Loads the price list through the session's PriceListDao when the cached key is missing
        // or stale.
        Long __key = this.price_list_id;
        if (price_list__resolvedKey == null || !price_list__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PriceListDao targetDao = daoSession.getPriceListDao();
            PriceList price_listNew = targetDao.load(__key);
            synchronized (this) {
                price_list = price_listNew;
                price_list__resolvedKey = __key;
            }
        }
        return price_list;
    }

    public void setPrice_list(PriceList price_list) {
        synchronized (this) {
            this.price_list = price_list;
            // Same pattern as the other relation setters: object, id and resolved key change
            // together under the lock.
            price_list_id = price_list == null ? null : price_list.getId();
            price_list__resolvedKey = price_list_id;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so a freshly constructed or deserialized entity
        // throws here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this entity's columns from the database through the attached DAO.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back through the attached DAO.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both the session and the entity DAO become null, so
        // later relation loads and delete, refresh or update throw.
        myDao = daoSession != null ? daoSession.getVolumeDiscountSectionDao() : null;
    }

}
