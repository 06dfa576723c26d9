package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PMUReturnDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PMUReturn {

    private Long android_id;
    private Long id;
    private Long dispatchId;
    private String client;
    private String address;
    private String dispatch_document;
    private String fingerprint;
    private Boolean toUpload;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PMUReturnDao myDao;

    private List<PMUReturnLine> lines;

    public PMUReturn() {
    }

    public PMUReturn(Long android_id, Long id, Long dispatchId, String client, String address, String dispatch_document, String fingerprint, Boolean toUpload) {
        this.android_id = android_id;
        this.id = id;
        this.dispatchId = dispatchId;
        this.client = client;
        this.address = address;
        this.dispatch_document = dispatch_document;
        this.fingerprint = fingerprint;
        this.toUpload = toUpload;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPMUReturnDao() : null;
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

    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDispatch_document() {
        return dispatch_document;
    }

    public void setDispatch_document(String dispatch_document) {
        this.dispatch_document = dispatch_document;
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

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PMUReturnLine> getLines() {
        if (lines == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<PMUReturnLine> linesNew = daoSession.getPMUReturnLineDao()._queryPMUReturn_Lines(android_id);
            synchronized (this) {
                if(lines == null) {
                    lines = linesNew;
                }
            }
        }
        return lines;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLines() {
        lines = null;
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

    // fingerprint is a random number followed by the current time in millis
    public void setFingerprint() {
        if (this.fingerprint == null) {
            this.fingerprint = Long.toString(System.currentTimeMillis());
            Random random = new Random();
            this.fingerprint = Integer.toString(random.nextInt() % 9999) + this.fingerprint;
        }
    }

}
