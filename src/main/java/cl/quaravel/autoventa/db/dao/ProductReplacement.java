package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DispatchAddressDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.ProductReplacementDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductReplacement {

    @Id
    Long id;

    private long pmu_id;
    private long address_id;

    private float quantity;
    private float net_value;
    private float total_value;
    private Double latitude;
    private Double longitude;
    private String created_at;
    private String fingerprint;

    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1475085583)
    private transient ProductReplacementDao myDao;

    @Generated(hash = 243988113)
    private transient Long pmu__resolvedKey;

    @ToOne(joinProperty = "pmu_id")
    private ProductMeasurementUnit pmu;

    public ProductReplacement (Long id, long pmu_id, long address_id, float quantity, float net_value, float total_value, String created_at, Double latitude, Double longitude, String fingerprint) {
        this.id = id;
        this.pmu_id = pmu_id;
        this.address_id = address_id;
        this.quantity = quantity;
        this.net_value = net_value;
        this.total_value = total_value;
        this.created_at = created_at;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fingerprint = fingerprint;
    }


    public ProductReplacement (ProductMeasurementUnit pmu, float qty) {
        this.pmu = pmu;
        this.quantity = qty;
    }

    public ProductReplacement() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId (Long id) {
        this.id = id;
    }

    public long getPmu_id() {
        return this.pmu_id;
    }

    public void setPmu_id(long pmu_id) {
        this.pmu_id = pmu_id;
    }

    public long getAddress_id() {
        return this.address_id;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public float getQuantity() {
        return this.quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public float getNet_value() {
        return this.net_value;
    }

    public void setNet_value(float net_value) {
        this.net_value = net_value;
    }

    public float getTotal_value() {
        return this.total_value;
    }

    public void setTotal_value(float total_value) {
        this.total_value = total_value;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1742680187)
    public ProductMeasurementUnit getPmu() {
        long __key = this.pmu_id;
        if (pmu__resolvedKey == null || !pmu__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnitDao targetDao = daoSession.getProductMeasurementUnitDao();
            ProductMeasurementUnit pmuNew = targetDao.load(__key);
            synchronized (this) {
                pmu = pmuNew;
                pmu__resolvedKey = __key;
            }
        }
        return pmu;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1600035618)
    public void setPmu(@NotNull ProductMeasurementUnit pmu) {
        if (pmu == null) {
            throw new DaoException("To-one property 'pmu_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.pmu = pmu;
            pmu_id = pmu.getId();
            pmu__resolvedKey = pmu_id;
        }
    }


    @ToOne(joinProperty = "address_id")
    private DispatchAddress address;

    @Generated(hash = 2069071064)
    private transient Long address__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public DispatchAddress getAddress() {
        long __key = this.address_id;
        if (address__resolvedKey == null || !address__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DispatchAddressDao targetDao = daoSession.getDispatchAddressDao();
            DispatchAddress addressNew = targetDao.load(__key);
            synchronized (this) {
                address = addressNew;
                address__resolvedKey = __key;
            }
        }
        return address;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 996893093)
    public void setAddress(@NotNull DispatchAddress address) {
        if (address == null) {
            throw new DaoException("To-one property 'address_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.address = address;
            address_id = address.getId();
            address__resolvedKey = address_id;
        }
    }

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
    @Generated(hash = 8111044)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductReplacementDao() : null;
    }


    public ProductMeasurementUnit getStaticPMU() {
        return this.pmu;
    }

    public DispatchAddress getStaticAddress() {
        return address;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getFingerprint() {
        return this.fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setFingerprint() {
        this.fingerprint = String.format("%s_%s_%s", Long.toString(this.address_id), Long.toString(this.pmu.getId()),
                Long.toString(System.currentTimeMillis()));
    }

}
