/*
 * Holds one line of a product return: which request line is returned, how much, its total amount
 * and its return type, plus copied product and unit names. It can be built from a ProductReturn or
 * from every column value. It points to its parent PMUReturn through pmu_return_android_id and to
 * a ReturnType through return_type_id. Both relations are loaded lazily through the DaoSession set
 * by __setDaoSession and cached with the key they were loaded for. The parent link is keyed by the
 * parent's android_id, while the return type link uses the type's id.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PMUReturnLineDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PMUReturnLine {

    Long android_id;
    Long id;
    Long request_line_id;
    /**
     * A primitive float, so it defaults to 0 when unset and cannot be null, unlike the nullable
     * totalAmount.
     */
    float returned_quantity;
    Float totalAmount;
    /**
     * Foreign key to the parent return. It is matched against PMUReturn.getAndroid_id, not its id.
     */
    Long pmu_return_android_id;

    /**
     * Plain copies taken from ProductReturn. Nothing in this class keeps them in step with product
     * or unit rows.
     */
    String product_name;
    String mu_name;
    Long return_type_id;


    /**
     * Cached return type, valid only while return_type__resolvedKey equals return_type_id.
     */
    ReturnType return_type;
    private transient Long return_type__resolvedKey;

    /**
     * Marked transient, unlike return_type, so Java serialization drops the cached parent. It is
     * then reloaded from pmu_return_android_id.
     */
    transient PMUReturn pmuReturn;
    private transient Long pmuReturn__resolvedKey;


    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PMUReturnLineDao myDao;

    public PMUReturnLine() {
    }

    public PMUReturnLine(ProductReturn pr) {
        // Maps ProductReturn fields: q becomes returned_quantity, type_id becomes return_type_id
        // and id becomes request_line_id. android_id, id and pmu_return_android_id stay null, so
        // the line has no parent until setPmuReturn or setPmu_return_android_id is called.
        this.returned_quantity = pr.q;
        this.product_name = pr.product_name;
        this.mu_name = pr.mu_name;
        this.totalAmount = pr.totalAmount;
        this.return_type_id = pr.type_id;
        this.request_line_id = pr.id;


    }

    /**
     * Sets every column directly. The relation caches stay empty and the entity stays detached
     * until __setDaoSession runs.
     */
    public PMUReturnLine(Long android_id, Long id, Long request_line_id, float returned_quantity,  Float totalAmount, Long pmu_return_android_id, String product_name, String mu_name, Long return_type_id) {
        this.android_id = android_id;
        this.id = id;
        this.request_line_id = request_line_id;
        this.returned_quantity = returned_quantity;
        this.totalAmount = totalAmount;
        this.pmu_return_android_id = pmu_return_android_id;
        this.product_name = product_name;
        this.mu_name = mu_name;
        this.return_type_id = return_type_id;
    }

    public Long getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(Long android_id) {
        this.android_id = android_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getReturned_quantity() {
        return returned_quantity;
    }

    public void setReturned_quantity(float returned_quantity) {
        this.returned_quantity = returned_quantity;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getPmu_return_android_id() {
        return pmu_return_android_id;
    }

    public void setPmu_return_android_id(Long pmu_return_android_id) {
        this.pmu_return_android_id = pmu_return_android_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getMu_name() {
        return mu_name;
    }

    public void setMu_name(String mu_name) {
        this.mu_name = mu_name;
    }

    /** To-one relationship, resolved on first access. */
    public PMUReturn getPmuReturn() {
        // A null parent key keeps the resolved key null, so every call loads from the DAO again
        // until a parent is linked.
        Long __key = this.pmu_return_android_id;
        if (pmuReturn__resolvedKey == null || !pmuReturn__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PMUReturn pmuReturnNew = daoSession.getPMUReturnDao().load(__key);
            synchronized (this) {
                pmuReturn = pmuReturnNew;
                pmuReturn__resolvedKey = __key;
            }
        }
        return pmuReturn;
    }

    public void setPmuReturn(PMUReturn pmuReturn) {
        synchronized (this) {
            this.pmuReturn = pmuReturn;
            // The key written is the parent's android_id, which matches what getPmuReturn loads
            // by. A parent without an android_id leaves the link null.
            pmu_return_android_id = pmuReturn == null ? null : pmuReturn.getAndroid_id();
            pmuReturn__resolvedKey = pmu_return_android_id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so delete, refresh and update throw until a session is
        // attached again.
        myDao = daoSession != null ? daoSession.getPMUReturnLineDao() : null;
    }

    public Long getRequest_line_id() {
        return request_line_id;
    }

    public void setRequest_line_id(Long request_line_id) {
        this.request_line_id = request_line_id;
    }

    /** To-one relationship, resolved on first access. */
    public ReturnType getReturn_type() {
        Long __key = this.return_type_id;
        // Comparing against the resolved key means a change made only through setReturn_type_id
        // triggers a reload here. setReturn_type avoids the reload by updating both values.
        if (return_type__resolvedKey == null || !return_type__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReturnType return_typeNew = daoSession.getReturnTypeDao().load(__key);
            synchronized (this) {
                return_type = return_typeNew;
                return_type__resolvedKey = __key;
            }
        }
        return return_type;
    }

    public void setReturn_type(ReturnType return_type) {
        synchronized (this) {
            this.return_type = return_type;
            // Uses ReturnType.getId, not an android_id as the parent link does.
            return_type_id = return_type == null ? null : return_type.getId();
            return_type__resolvedKey = return_type_id;
        }
    }

    public Long getReturn_type_id() {
        return return_type_id;
    }

    public void setReturn_type_id(Long return_type_id) {
        this.return_type_id = return_type_id;
    }
}
