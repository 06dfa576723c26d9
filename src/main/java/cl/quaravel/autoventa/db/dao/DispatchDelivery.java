/*
 * Persisted record of a delivery attempt for a dispatch: the result, GPS coordinates, a comment, a
 * cancellation type id, a fingerprint and upload flags. greenDAO attaches a DaoSession. Through
 * it, getDispatch loads the related CarrierDispatch lazily and caches it with the key it was
 * loaded for. delete, update and refresh delegate to DispatchDeliveryDao and throw DaoException
 * while the entity is detached.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DispatchDeliveryDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DispatchDelivery {

    private Long id;
    /**
     * Holds the CarrierDispatch id; setDispatch fills it from dispatch.getId().
     */
    private Long dispatchId;
    private String result;
    /**
     * Boxed, so a delivery without a position fix can keep null latitude and longitude.
     */
    private Double latitude;
    private Double longitude;
    private String comment;
    /**
     * Plain id with no relation getter here; nothing loads or checks the matching
     * CancellationType.
     */
    private Long cancellationTypeId;
    private String fingerprint;
    /**
     * Boxed Boolean with three states; null is distinct from false, so unboxing it without a null
     * check throws.
     */
    private Boolean toUpload;
    private Boolean uploading;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DispatchDeliveryDao myDao;

    private CarrierDispatch dispatch;
    /**
     * Key the cached dispatch was loaded for; a mismatch with dispatchId triggers a reload.
     */
    private transient Long dispatch__resolvedKey;

    public DispatchDelivery() {
    }

    public DispatchDelivery(Long id, Long dispatchId, String result, Double latitude, Double longitude, String comment, Long cancellationTypeId, String fingerprint, Boolean toUpload, Boolean uploading) {
        this.id = id;
        this.dispatchId = dispatchId;
        this.result = result;
        this.latitude = latitude;
        this.longitude = longitude;
        this.comment = comment;
        this.cancellationTypeId = cancellationTypeId;
        this.fingerprint = fingerprint;
        this.toUpload = toUpload;
        this.uploading = uploading;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session nulls myDao as well, so the active-entity methods fail fast.
        myDao = daoSession != null ? daoSession.getDispatchDeliveryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getCancellationTypeId() {
        return cancellationTypeId;
    }

    public void setCancellationTypeId(Long cancellationTypeId) {
        this.cancellationTypeId = cancellationTypeId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public Boolean getToUpload() {
        return toUpload;
    }

    public void setToUpload(Boolean toUpload) {
        this.toUpload = toUpload;
    }

    public Boolean getUploading() {
        return uploading;
    }

    public void setUploading(Boolean uploading) {
        this.uploading = uploading;
    }

    /** To-one relationship, resolved on first access. */
    public CarrierDispatch getDispatch() {
        Long __key = this.dispatchId;
        // For example, after setDispatchId(4) on a delivery cached for dispatch 3, the next call
        // loads dispatch 4. A null dispatchId leaves the resolved key null, so each call loads
        // again.
        if (dispatch__resolvedKey == null || !dispatch__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load happens outside the lock, and only the object and key are assigned together
            // under it.
            CarrierDispatch dispatchNew = daoSession.getCarrierDispatchDao().load(__key);
            synchronized (this) {
                dispatch = dispatchNew;
                dispatch__resolvedKey = __key;
            }
        }
        return dispatch;
    }

    public void setDispatch(CarrierDispatch dispatch) {
        synchronized (this) {
            this.dispatch = dispatch;
            // Passing null detaches the dispatch and clears dispatchId; the row keeps its old
            // value until update is called.
            dispatchId = dispatch == null ? null : dispatch.getId();
            dispatch__resolvedKey = dispatchId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws before touching the database if no session has been attached.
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

}
