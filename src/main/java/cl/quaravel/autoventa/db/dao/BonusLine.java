/*
 * Persisted request line that carries only a product measurement unit and a quantity, and reports
 * fixed pricing values through RequestLineInterface. Through greenDAO it keeps foreign keys to a
 * Request and a ProductMeasurementUnit, and the getters load each related entity lazily. Each
 * relation caches the loaded object together with the key it was loaded for. delete, update and
 * refresh go through the session's BonusLineDao, so they only work once __setDaoSession has
 * attached a session.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.BonusLineDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.model.RequestLineInterface;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BonusLine implements RequestLineInterface {

    private Long id;
    /**
     * Foreign key matched against Request.getAndroid_id, not Request.getId; setRequest copies the
     * android id into it.
     */
    private Long request_android_id;
    private Long product_measurement_unit_id;
    private float quantity;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BonusLineDao myDao;

    private Request request;
    /**
     * Key the cached request was loaded for; getRequest reloads whenever this differs from
     * request_android_id.
     */
    private transient Long request__resolvedKey;

    private ProductMeasurementUnit productMeasurementUnit;
    private transient Long productMeasurementUnit__resolvedKey;

    public BonusLine() {
    }

    public BonusLine(Long id, Long request_android_id, Long product_measurement_unit_id, float quantity) {
        this.id = id;
        this.request_android_id = request_android_id;
        this.product_measurement_unit_id = product_measurement_unit_id;
        this.quantity = quantity;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh throw DaoException
        // afterwards.
        myDao = daoSession != null ? daoSession.getBonusLineDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRequest_android_id() {
        return request_android_id;
    }

    public void setRequest_android_id(Long request_android_id) {
        this.request_android_id = request_android_id;
    }

    public Long getProduct_measurement_unit_id() {
        return product_measurement_unit_id;
    }

    public void setProduct_measurement_unit_id(Long product_measurement_unit_id) {
        this.product_measurement_unit_id = product_measurement_unit_id;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    /** To-one relationship, resolved on first access. */
    public Request getRequest() {
        Long __key = this.request_android_id;
        // Reloads when nothing is cached or the key changed; for example, after
        // setRequest_android_id(7) on a line cached for key 5, the next call loads request 7. A
        // null key leaves the resolved key null, so every call loads again.
        if (request__resolvedKey == null || !request__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the paired assignment of object and key is
            // synchronized, so readers never see one without the other.
            Request requestNew = daoSession.getRequestDao().load(__key);
            synchronized (this) {
                request = requestNew;
                request__resolvedKey = __key;
            }
        }
        return request;
    }

    public void setRequest(Request request) {
        synchronized (this) {
            this.request = request;
            // Keeps the foreign key and the resolved key in step, so the next getRequest returns
            // this object without a database load.
            request_android_id = request == null ? null : request.getAndroid_id();
            request__resolvedKey = request_android_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ProductMeasurementUnit getProductMeasurementUnit() {
        Long __key = this.product_measurement_unit_id;
        if (productMeasurementUnit__resolvedKey == null || !productMeasurementUnit__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnit productMeasurementUnitNew = daoSession.getProductMeasurementUnitDao().load(__key);
            synchronized (this) {
                productMeasurementUnit = productMeasurementUnitNew;
                productMeasurementUnit__resolvedKey = __key;
            }
        }
        return productMeasurementUnit;
    }

    public void setProductMeasurementUnit(ProductMeasurementUnit productMeasurementUnit) {
        synchronized (this) {
            this.productMeasurementUnit = productMeasurementUnit;
            // A null unit clears the foreign key and the resolved key, so a later
            // getProductMeasurementUnit goes to the session again and throws if detached.
            product_measurement_unit_id = productMeasurementUnit == null ? null : productMeasurementUnit.getId();
            productMeasurementUnit__resolvedKey = product_measurement_unit_id;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // a bonus line is given for free
    @Override
    public Float getDiscount() {
        // Null means no discount applies, unlike getPrice, which gives a boxed zero.
        return null;
    }

    @Override
    public float getNetPrice() {
        // Fixed at zero whatever the quantity is.
        return 0;
    }

    @Override
    public Float getPrice() {
        return 0f;
    }

    @Override
    public boolean getBilled() {
        // A bonus line always reports itself as not billed.
        return false;
    }

    @Override
    public Float getNet_dispatch_fee() {
        // No dispatch fee value is reported for a bonus line.
        return null;
    }

}
