package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.RequestDao;
import cl.quaravel.autoventa.db.RequestSuggestionDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestSuggestion {

    public final static String ORIGIN_HIGHLIGHTED = "highlighted";
    public final static String ORIGIN_FAVORITE = "favorite";
    public final static String ORIGIN_FORGOTTEN = "forgotten";
    public final static String ORIGIN_LINKED_PRODUCTS = "linked_products";

    @Id
    private Long id;
    private Long request_android_id;
    private Long product_measurement_unit_id;
    private Boolean used;
    private Boolean rejected;
    private String origin; /**ORIGIN_HIGHLIGHTED ORIGIN_FAVORITE OR ORIGIN_FORGOTTEN OR ORIGIN_LINKED_PRODUCTS */
    @ToOne(joinProperty = "request_android_id")
    private Request request;
    @ToOne(joinProperty = "product_measurement_unit_id")
    private ProductMeasurementUnit productMeasurementUnit;
    @Generated(hash = 1616010830)
    private transient Long request__resolvedKey;
    @Generated(hash = 1579484031)
    private transient Long productMeasurementUnit__resolvedKey;
    @Generated(hash = 641003041)
    private transient DaoSession daoSession;
    @Generated(hash = 1249767728)
    private transient RequestSuggestionDao myDao;

    @Generated(hash = 2081969022)
    public RequestSuggestion(Long id, Long request_android_id, Long product_measurement_unit_id,
            Boolean used, Boolean rejected, String origin) {
        this.id = id;
        this.request_android_id = request_android_id;
        this.product_measurement_unit_id = product_measurement_unit_id;
        this.used = used;
        this.rejected = rejected;
        this.origin = origin;
    }

    @Generated(hash = 1551827621)
    public RequestSuggestion() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRequest_android_id() {
        return this.request_android_id;
    }

    public void setRequest_android_id(Long request_android_id) {
        this.request_android_id = request_android_id;
    }

    public Long getProduct_measurement_unit_id() {
        return this.product_measurement_unit_id;
    }

    public void setProduct_measurement_unit_id(Long product_measurement_unit_id) {
        this.product_measurement_unit_id = product_measurement_unit_id;
    }

    public Boolean getUsed() {
        return this.used;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public Boolean getRejected() {
        return this.rejected;
    }

    public void setRejected(Boolean rejected) {
        this.rejected = rejected;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1103431575)
    public Request getRequest() {
        Long __key = this.request_android_id;
        if (request__resolvedKey == null || !request__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RequestDao targetDao = daoSession.getRequestDao();
            Request requestNew = targetDao.load(__key);
            synchronized (this) {
                request = requestNew;
                request__resolvedKey = __key;
            }
        }
        return request;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1373880737)
    public void setRequest(Request request) {
        synchronized (this) {
            this.request = request;
            request_android_id = request == null ? null : request.getAndroid_id();
            request__resolvedKey = request_android_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 76154443)
    public ProductMeasurementUnit getProductMeasurementUnit() {
        Long __key = this.product_measurement_unit_id;
        if (productMeasurementUnit__resolvedKey == null
                || !productMeasurementUnit__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnitDao targetDao = daoSession.getProductMeasurementUnitDao();
            ProductMeasurementUnit productMeasurementUnitNew = targetDao.load(__key);
            synchronized (this) {
                productMeasurementUnit = productMeasurementUnitNew;
                productMeasurementUnit__resolvedKey = __key;
            }
        }
        return productMeasurementUnit;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1525541711)
    public void setProductMeasurementUnit(ProductMeasurementUnit productMeasurementUnit) {
        synchronized (this) {
            this.productMeasurementUnit = productMeasurementUnit;
            product_measurement_unit_id = productMeasurementUnit == null ? null : productMeasurementUnit.getId();
            productMeasurementUnit__resolvedKey = product_measurement_unit_id;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 147861292)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRequestSuggestionDao() : null;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginDisplay(){

        if (this.origin == null){
            return "DESCONOCIDO";
        }else if (this.origin.compareTo(ORIGIN_HIGHLIGHTED) == 0) {
            return "DESTACADO";
        }else if (this.origin.compareTo(ORIGIN_FAVORITE) == 0) {
            return "FAVORITO";
        }else if (this.origin.compareTo(ORIGIN_FORGOTTEN) == 0) {
            return "OLVIDADOS";
        }else if (this.origin.compareTo(ORIGIN_LINKED_PRODUCTS) == 0) {
            return "PRODUCTOS VINCULADOS";
        }else{
            return "DESCONOCIDO";
        }

    }

}
