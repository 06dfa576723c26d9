/*
 * Persisted record of one carrier dispatch stop: its document data, the keys of its client and
 * address, ordering fields, total and the delivery result string. greenDAO attaches a DaoSession,
 * and that session serves three lookups. The to-one relations DispatchAddress and CancellationType
 * are loaded lazily and cached with the key each was loaded for. Client is queried by server id on
 * every call, with no cache. isDelivered and isCancelled read the same result field that setResult
 * writes. delete, update and refresh need an attached session and otherwise throw DaoException.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.CarrierDispatchDao;
import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.DaoSession;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarrierDispatch {

    private Long id;
    private String dispatchDate;
    /**
     * Compared to the Client Id property by getClient; it is not a cached relation key, so
     * changing it takes effect on the next call.
     */
    private Long clientId;
    /**
     * Foreign key read by getDispatchAddress and written by setDispatchAddress.
     */
    private Long dispatchAddressId;
    private Long invoiceId;
    private Long dispatchDocumentId;
    private String dispatchDocumentType;
    private String salesmanName;
    private Integer dispatchDocumentSalesDocumentId;
    /**
     * Only the exact strings "delivered" and "cancelled" are recognized; null or any other value
     * makes both isDelivered and isCancelled false.
     */
    private String result;
    private String delivery_instructions;
    /**
     * Primitive flag, so it is false unless it is set explicitly.
     */
    private boolean updating;
    private float totalAmount;
    private int orderPosition;
    private int position;
    private String correlative;
    /**
     * Boxed, so it can be null, unlike the primitive totalAmount and the position fields, which
     * default to zero.
     */
    private Float distanceToLocation;
    /**
     * Foreign key read by getCancellationType and written by setCancellationType.
     */
    private Long cancellation_type_id;
    private Long dispatchId;
    private Long dispatchInvoiceId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CarrierDispatchDao myDao;

    private DispatchAddress dispatchAddress;
    /**
     * Key the cached dispatchAddress was loaded for; null or a mismatch with dispatchAddressId
     * forces a reload.
     */
    private transient Long dispatchAddress__resolvedKey;

    private CancellationType cancellationType;
    /**
     * Key the cached cancellationType was loaded for, compared against cancellation_type_id on
     * each get.
     */
    private transient Long cancellationType__resolvedKey;

    public CarrierDispatch() {
    }

    /**
     * Sets every persisted column but no relation caches, so the first relation getter call loads
     * its entity from the session.
     */
    public CarrierDispatch(Long id, String dispatchDate, Long clientId, Long dispatchAddressId, Long invoiceId, Long dispatchDocumentId, String dispatchDocumentType, String salesmanName, Integer dispatchDocumentSalesDocumentId, String result, String delivery_instructions, boolean updating, float totalAmount, int orderPosition, int position, String correlative, Float distanceToLocation, Long cancellation_type_id, Long dispatchId, Long dispatchInvoiceId) {
        this.id = id;
        this.dispatchDate = dispatchDate;
        this.clientId = clientId;
        this.dispatchAddressId = dispatchAddressId;
        this.invoiceId = invoiceId;
        this.dispatchDocumentId = dispatchDocumentId;
        this.dispatchDocumentType = dispatchDocumentType;
        this.salesmanName = salesmanName;
        this.dispatchDocumentSalesDocumentId = dispatchDocumentSalesDocumentId;
        this.result = result;
        this.delivery_instructions = delivery_instructions;
        this.updating = updating;
        this.totalAmount = totalAmount;
        this.orderPosition = orderPosition;
        this.position = position;
        this.correlative = correlative;
        this.distanceToLocation = distanceToLocation;
        this.cancellation_type_id = cancellation_type_id;
        this.dispatchId = dispatchId;
        this.dispatchInvoiceId = dispatchInvoiceId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Without a session, myDao stays null and the active-entity methods below throw.
        myDao = daoSession != null ? daoSession.getCarrierDispatchDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDispatchDate() {
        return dispatchDate;
    }

    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getDispatchAddressId() {
        return dispatchAddressId;
    }

    public void setDispatchAddressId(Long dispatchAddressId) {
        this.dispatchAddressId = dispatchAddressId;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Long getDispatchDocumentId() {
        return dispatchDocumentId;
    }

    public void setDispatchDocumentId(Long dispatchDocumentId) {
        this.dispatchDocumentId = dispatchDocumentId;
    }

    public String getDispatchDocumentType() {
        return dispatchDocumentType;
    }

    public void setDispatchDocumentType(String dispatchDocumentType) {
        this.dispatchDocumentType = dispatchDocumentType;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public Integer getDispatchDocumentSalesDocumentId() {
        return dispatchDocumentSalesDocumentId;
    }

    public void setDispatchDocumentSalesDocumentId(Integer dispatchDocumentSalesDocumentId) {
        this.dispatchDocumentSalesDocumentId = dispatchDocumentSalesDocumentId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDelivery_instructions() {
        return delivery_instructions;
    }

    public void setDelivery_instructions(String delivery_instructions) {
        this.delivery_instructions = delivery_instructions;
    }

    public boolean getUpdating() {
        return updating;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(int orderPosition) {
        this.orderPosition = orderPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCorrelative() {
        return correlative;
    }

    public void setCorrelative(String correlative) {
        this.correlative = correlative;
    }

    public Float getDistanceToLocation() {
        return distanceToLocation;
    }

    public void setDistanceToLocation(Float distanceToLocation) {
        this.distanceToLocation = distanceToLocation;
    }

    public Long getCancellation_type_id() {
        return cancellation_type_id;
    }

    public void setCancellation_type_id(Long cancellation_type_id) {
        this.cancellation_type_id = cancellation_type_id;
    }

    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public Long getDispatchInvoiceId() {
        return dispatchInvoiceId;
    }

    public void setDispatchInvoiceId(Long dispatchInvoiceId) {
        this.dispatchInvoiceId = dispatchInvoiceId;
    }

    /** To-one relationship, resolved on first access. */
    public DispatchAddress getDispatchAddress() {
        Long __key = this.dispatchAddressId;
        // Loads only when the cache is empty or stale. For example, setDispatchAddressId(12) after
        // a load for 10 makes the next call fetch address 12. A null id never caches, so every
        // call hits the session.
        if (dispatchAddress__resolvedKey == null || !dispatchAddress__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load stays outside the lock; only the paired write of object and key is
            // synchronized.
            DispatchAddress dispatchAddressNew = daoSession.getDispatchAddressDao().load(__key);
            synchronized (this) {
                dispatchAddress = dispatchAddressNew;
                dispatchAddress__resolvedKey = __key;
            }
        }
        return dispatchAddress;
    }

    public void setDispatchAddress(DispatchAddress dispatchAddress) {
        synchronized (this) {
            this.dispatchAddress = dispatchAddress;
            // Takes the id from the address object, so the foreign key and the cache agree and no
            // reload follows.
            dispatchAddressId = dispatchAddress == null ? null : dispatchAddress.getId();
            dispatchAddress__resolvedKey = dispatchAddressId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CancellationType getCancellationType() {
        Long __key = this.cancellation_type_id;
        // Same stale-key check as getDispatchAddress, keyed on cancellation_type_id.
        if (cancellationType__resolvedKey == null || !cancellationType__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CancellationType cancellationTypeNew = daoSession.getCancellationTypeDao().load(__key);
            synchronized (this) {
                cancellationType = cancellationTypeNew;
                cancellationType__resolvedKey = __key;
            }
        }
        return cancellationType;
    }

    public void setCancellationType(CancellationType cancellationType) {
        synchronized (this) {
            this.cancellationType = cancellationType;
            // Clearing the type also clears the foreign key, so the stored row loses its
            // cancellation type on the next update.
            cancellation_type_id = cancellationType == null ? null : cancellationType.getId();
            cancellationType__resolvedKey = cancellation_type_id;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails before any database call when the entity was never attached or was detached.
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

    /** The client of the dispatch document; clientId is the server id of the client. */
    public Client getClient() {
        // Needs an attached session even though nothing is cached, because every call runs a fresh
        // query.
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // limit(1) caps the query at one row, so unique() never sees several matches for the same
        // client id.
        return daoSession.getClientDao().queryBuilder().where(ClientDao.Properties.Id.eq(clientId)).limit(1).unique();
    }

    public boolean isDelivered() {
        // The constant-first equals returns false for a null result instead of throwing.
        return "delivered".equals(result);
    }

    public boolean isCancelled() {
        return "cancelled".equals(result);
    }

}
