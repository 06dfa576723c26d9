/*
 * Holds one price-list entry for a product measurement unit, with its net price, timestamp and a
 * JSON metadata string, as a greenDAO entity that Jackson can also fill while ignoring unknown
 * JSON keys. The unit and price list are loaded lazily through the attached DaoSession and cached
 * against the foreign key they were loaded for. Volume discount sections are queried once by this
 * row's id and kept until reset. A session must be attached through __setDaoSession before a
 * relation load or a delete, update or refresh, or those calls throw DaoException.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductInListDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductInList {

    private Long id;
    private Long product_measurement_unit_id;
    private Long price_list_id;
    /**
     * Foreign key value the cached product_measurement_unit was loaded for. The getter compares it
     * with the current id so that a changed id forces a reload, and it is transient so it is never
     * serialized with the entity.
     */
    private transient Long product_measurement_unit__resolvedKey;
    private transient Long price_list__resolvedKey;
    /**
     * Primitive, so an entity built with the no-argument constructor holds 0 rather than null.
     */
    private float net_price;
    private Long updated_timestamp;
    private String metadata;

    private ProductMeasurementUnit product_measurement_unit;


    private PriceList price_list;

    /**
     * Cached result of the volume discount query; null means not yet loaded or reset.
     */
    private List<VolumeDiscountSection> volume_discount_sections;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductInListDao myDao;

    public ProductInList() {
    }

    public ProductInList(Long id) {
        this.id = id;
    }

    public ProductInList(Long id, float net_price, Long product_measurement_unit_id, Long price_list_id,
            Long updated_timestamp, String metadata) {
        this.id = id;
        this.net_price = net_price;
        this.product_measurement_unit_id = product_measurement_unit_id;
        this.price_list_id = price_list_id;
        this.updated_timestamp = updated_timestamp;
        this.metadata = metadata;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * To-one relationship, resolved on first access.
     */
    public ProductMeasurementUnit getProduct_measurement_unit() {
        // The cached unit is reused only while the key matches the one last loaded. Example: after
        // unit 5 is loaded, setProduct_measurement_unit_id(7) makes the next call load unit 7. A
        // null key leaves the resolved key null, so every call goes back to the DAO.
        Long __key = this.product_measurement_unit_id;
        if (product_measurement_unit__resolvedKey == null
                || !product_measurement_unit__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, and only the two cache writes are synchronized so
            // the object and its key are stored together.
            ProductMeasurementUnit product_measurement_unitNew = daoSession.getProductMeasurementUnitDao().load(__key);
            synchronized (this) {
                product_measurement_unit = product_measurement_unitNew;
                product_measurement_unit__resolvedKey = __key;
            }
        }
        return product_measurement_unit;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setProduct_measurement_unit(ProductMeasurementUnit product_measurement_unit) {
        synchronized (this) {
            this.product_measurement_unit = product_measurement_unit;
            // Keeps the foreign key and the resolved key in step with the object passed, so the
            // getter returns it without a database hit; passing null clears the id.
            product_measurement_unit_id = product_measurement_unit == null ? null : product_measurement_unit.getId();
            product_measurement_unit__resolvedKey = product_measurement_unit_id;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public PriceList getPrice_list() {
        // Same key-matched caching as the measurement unit getter, keyed on price_list_id.
        Long __key = this.price_list_id;
        if (price_list__resolvedKey == null || !price_list__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PriceList price_listNew = daoSession.getPriceListDao().load(__key);
            synchronized (this) {
                price_list = price_listNew;
                price_list__resolvedKey = __key;
            }
        }
        return price_list;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setPrice_list(PriceList price_list) {
        synchronized (this) {
            this.price_list = price_list;
            // Passing null clears price_list_id as well as the cached price list.
            price_list_id = price_list == null ? null : price_list.getId();
            price_list__resolvedKey = price_list_id;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity for delete, update and
        // refresh.
        myDao = daoSession != null ? daoSession.getProductInListDao() : null;
    }

    public Long getUpdated_timestamp() {
        return this.updated_timestamp;
    }

    public void setUpdated_timestamp(Long updated_timestamp) {
        this.updated_timestamp = updated_timestamp;
    }

    public float getNet_price() {
        return this.net_price;
    }

    public void setNet_price(float net_price) {
        this.net_price = net_price;
    }

    public String getMetadata() {
        return this.metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<VolumeDiscountSection> getVolume_discount_sections() {
        if (volume_discount_sections == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries by the current id. The list stays cached even if id changes later, until
            // resetVolume_discount_sections is called.
            List<VolumeDiscountSection> volume_discount_sectionsNew = daoSession.getVolumeDiscountSectionDao()
                    ._queryProductInList_Volume_discount_sections(id);
            synchronized (this) {
                // Rechecked under the lock so that if two threads query at once, the first stored
                // list wins and both callers get the same instance.
                if (volume_discount_sections == null) {
                    volume_discount_sections = volume_discount_sectionsNew;
                }
            }
        }
        return volume_discount_sections;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetVolume_discount_sections() {
        volume_discount_sections = null;
    }

    /**
     * Parses the metadata JSON with a new Gson on each call. Malformed JSON or any other parse
     * exception yields null instead of propagating, so callers must null-check the result.
     */
    public PILMetadata getPILMetadata(){
        try{
            Gson gson = new Gson();
            return gson.fromJson(this.metadata, PILMetadata.class);
        } catch(Exception e){
            return null;
        }
    }

    public class PILMetadata {
        /**
         * Boxed, so a missing dispatch_fee key leaves it null rather than 0.
         */
        Float dispatch_fee;

        public PILMetadata() {
        }

        public Float getDispatch_fee() {
            return dispatch_fee;
        }

        public void setDispatch_fee(Float dispatch_fee) {
            this.dispatch_fee = dispatch_fee;
        }
    }
}
