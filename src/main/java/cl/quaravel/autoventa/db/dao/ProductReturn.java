package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.CarrierDispatchDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductReturnDao;
import cl.quaravel.autoventa.db.ReturnTypeDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductReturn {
    @Id
    Long id;

    float q;
    Long dispatchId;
    Long type_id;
    Float totalAmount;
    Boolean toUpload;
    String product_name;
    String mu_name;


    public ProductReturn(Long id, float q, Long dispatchId, Long type_id, Float totalAmount, Boolean toUpload, String product_name, String mu_name) {
        this.id = id;
        this.q = q;
        this.dispatchId = dispatchId;
        this.type_id = type_id;
        this.totalAmount = totalAmount;
        this.toUpload = toUpload;
        this.product_name = product_name;
        this.mu_name = mu_name;
    }

    @Generated(hash = 1009637983)
    public ProductReturn() {
    }


    public Long getId () {
        return this.id;
    }

    public void setId (Long id) {
        this.id = id;
    }

    public float getQ() {
        return this.q;
    }

    public void setQ(float q) {
        this.q = q;
    }

    public Long getDispatchId() {
        return this.dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1141456334)
    public CarrierDispatch getDispatch() {
        Long __key = this.dispatchId;
        if (dispatch__resolvedKey == null || !dispatch__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CarrierDispatchDao targetDao = daoSession.getCarrierDispatchDao();
            CarrierDispatch dispatchNew = targetDao.load(__key);
            synchronized (this) {
                dispatch = dispatchNew;
                dispatch__resolvedKey = __key;
            }
        }
        return dispatch;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 971865158)
    public void setDispatch(CarrierDispatch dispatch) {
        synchronized (this) {
            this.dispatch = dispatch;
            dispatchId = dispatch == null ? null : dispatch.getId();
            dispatch__resolvedKey = dispatchId;
        }
    }


    @Transient
    private transient Long dispatch__resolvedKey;


    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;


    /** Used for active entity operations. */
    @Generated(hash = 959100939)
    private transient ProductReturnDao myDao;



    @ToOne(joinProperty = "dispatchId")
    private CarrierDispatch dispatch;


    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }



    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }



    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }



    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1967281020)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductReturnDao() : null;
    }

    public Long getType_id() {
        return this.type_id;
    }

    public void setType_id(Long type_id) {
        this.type_id = type_id;
    }
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 269512341)
    public ReturnType getReturn_type() {
        Long __key = this.type_id;
        if (return_type__resolvedKey == null
                || !return_type__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReturnTypeDao targetDao = daoSession.getReturnTypeDao();
            ReturnType return_typeNew = targetDao.load(__key);
            synchronized (this) {
                return_type = return_typeNew;
                return_type__resolvedKey = __key;
            }
        }
        return return_type;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 2024865253)
    public void setReturn_type(ReturnType return_type) {
        synchronized (this) {
            this.return_type = return_type;
            type_id = return_type == null ? null : return_type.getId();
            return_type__resolvedKey = type_id;
        }
    }

    @ToOne(joinProperty = "type_id")
    ReturnType return_type;

    @Transient
    private transient Long return_type__resolvedKey;

    public Float getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Boolean getToUpload() {
        return this.toUpload;
    }

    public void setToUpload(Boolean toUpload) {
        this.toUpload = toUpload;
    }


    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getMu_name() {
        return this.mu_name;
    }

    public void setMu_name(String mu_name) {
        this.mu_name = mu_name;
    }

}
