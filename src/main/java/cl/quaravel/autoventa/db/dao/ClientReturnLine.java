/*
 * Stores one line of a client return: the quantity, the net and tax amounts, and two foreign keys.
 * One key points to a product measurement unit and the other to the parent return. Each key is
 * turned into an object lazily through a DaoSession, and that session must first be attached with
 * __setDaoSession. The relation getters cache the loaded object together with the key it came
 * from, and they reload it whenever the key field has changed since then. The relation setters
 * update the object, the key and the cache marker together, so the three stay consistent.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.ClientReturnLineDao;
import cl.quaravel.autoventa.db.DaoSession;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

/**
 * Linea de devolución de un cliente.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientReturnLine {

    private Long id;
    private Float quantity;
    private Float net_amount;
    private Float taxes_amount;

    private ProductMeasurementUnit pmu;


    private ClientReturn clientReturn;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ClientReturnLineDao myDao;

    /**
     * Foreign key used by getPmu. If it is assigned directly with setPmu_id, it no longer equals
     * pmu__resolvedKey, so the next getPmu call loads the unit again.
     */
    private Long pmu_id;

    /**
     * Holds the parent return's android id, not its id, because setClientReturn copies it from
     * getAndroid_id.
     */
    private Long client_return_android_id;


    /**
     * Takes only column values. The pmu and clientReturn objects are loaded later, on first
     * access.
     */
    public ClientReturnLine(Long id, Float quantity, Float net_amount, Float taxes_amount, Long pmu_id, Long client_return_android_id) {
        this.id = id;
        this.quantity = quantity;
        this.net_amount = net_amount;
        this.taxes_amount = taxes_amount;
        this.pmu_id = pmu_id;
        this.client_return_android_id = client_return_android_id;
    }

    public ClientReturnLine() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public Float getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(Float net_amount) {
        this.net_amount = net_amount;
    }

    public Float getTaxes_amount() {
        return taxes_amount;
    }

    public void setTaxes_amount(Float taxes_amount) {
        this.taxes_amount = taxes_amount;
    }

    public Long getPmu_id() {
        return pmu_id;
    }

    public void setPmu_id(Long pmu_id) {
        this.pmu_id = pmu_id;
    }

    public Long getClient_return_android_id() {
        return client_return_android_id;
    }

    public void setClient_return_android_id(Long client_return_android_id) {
        this.client_return_android_id = client_return_android_id;
    }


    /** To-one relationship, resolved on first access. */
    private transient Long pmu__resolvedKey;

    public ProductMeasurementUnit getPmu() {
        Long __key = this.pmu_id;
        // Reloads when nothing has been resolved yet or the key has changed, for example when
        // pmu_id went from 5 to 7. A null key leaves the marker null, so every call reaches the
        // session.
        if (pmu__resolvedKey == null || !pmu__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnit pmuNew = daoSession.getProductMeasurementUnitDao().load(__key);
            // The load runs outside the lock. Only the paired write of the object and its key is
            // synchronized, so a reader never sees one updated without the other.
            synchronized (this) {
                pmu = pmuNew;
                pmu__resolvedKey = __key;
            }
        }
        return pmu;
    }

    public void setPmu(ProductMeasurementUnit pmu) {
        synchronized (this) {
            this.pmu = pmu;
            // Keeps the foreign key in step with the object. A null unit clears both.
            pmu_id = pmu == null ? null : pmu.getId();
            pmu__resolvedKey = pmu_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    private transient Long clientReturn__resolvedKey;

    public ClientReturn getClientReturn() {
        Long __key = this.client_return_android_id;
        if (clientReturn__resolvedKey == null || !clientReturn__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ClientReturn clientReturnNew = daoSession.getClientReturnDao().load(__key);
            synchronized (this) {
                clientReturn = clientReturnNew;
                clientReturn__resolvedKey = __key;
            }
        }
        return clientReturn;
    }

    public void setClientReturn(ClientReturn clientReturn) {
        synchronized (this) {
            this.clientReturn = clientReturn;
            // The key is the return's android id, matching the client_return_android_id column.
            client_return_android_id = clientReturn == null ? null : clientReturn.getAndroid_id();
            clientReturn__resolvedKey = client_return_android_id;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is only set through __setDaoSession. An entity built with a constructor fails here
        // until a session is attached.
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
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both fields become null, so the relation getters and
        // delete, refresh and update throw DaoException.
        myDao = daoSession != null ? daoSession.getClientReturnLineDao() : null;
    }

    /**
     * Adds net and tax amounts. For example, net 100 and taxes 19 give 119. If either boxed Float
     * is null, unboxing throws NullPointerException, the catch turns it into 0, and a partly
     * filled line reads as zero rather than as its net amount.
     */
    public float getTotalAmount() {

        float total = 0f ;


        try {

            total = net_amount + taxes_amount ;

        } catch (Exception e) {

            return 0f ;

        }

        return total ;

    }

}
