/*
 * Holds one client return as a greenDAO entity that can also be read from JSON. It stores
 * comments, origin coordinates, a creation string and a correlative number, plus a cached link to
 * a dispatch address and a lazily queried list of return lines. The DaoSession installed by
 * __setDaoSession backs the relation getters and delete, refresh and update, which throw
 * DaoException while it is absent. generateFingerprint assigns an identifier once, and
 * getTotalAmount sums the lines fetched through getLines.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.ClientReturnDao;
import cl.quaravel.autoventa.db.DaoSession;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.DaoException;

/**
 * Extra JSON properties are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientReturn {

    /**
     * android_id is the key getLines queries return lines by; id is stored alongside it and no
     * method here reads it.
     */
    private Long android_id;
    private Long id;
    private String comments;
    private String fingerprint;
    /**
     * Coordinates are nullable, so a return may carry no location.
     */
    private Double originationLat;
    private Double originationLng;
    private Long dispatch_address_id;
    /**
     * Kept as the raw string; nothing in this class parses it.
     */
    private String created_at;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int correlative;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ClientReturnDao myDao;

    private DispatchAddress dispatchAddress;
    /**
     * Records the dispatch_address_id that dispatchAddress was last loaded or set for; null means
     * nothing is resolved yet.
     */
    private transient Long dispatchAddress__resolvedKey;

    /**
     * Null until getLines queries it, and null again after resetLines.
     */
    private List<ClientReturnLine> lines;

    public ClientReturn(Long android_id, Long id, String comments, String fingerprint, Double originationLat, Double originationLng, Long dispatch_address_id, String created_at, int correlative) {
        this.android_id = android_id;
        this.id = id;
        this.comments = comments;
        this.fingerprint = fingerprint;
        this.originationLat = originationLat;
        this.originationLng = originationLng;
        this.dispatch_address_id = dispatch_address_id;
        this.created_at = created_at;
        this.correlative = correlative;
    }

    public ClientReturn() {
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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public Double getOriginationLat() {
        return originationLat;
    }

    public void setOriginationLat(Double originationLat) {
        this.originationLat = originationLat;
    }

    public Double getOriginationLng() {
        return originationLng;
    }

    public void setOriginationLng(Double originationLng) {
        this.originationLng = originationLng;
    }

    public Long getDispatch_address_id() {
        return dispatch_address_id;
    }

    public void setDispatch_address_id(Long dispatch_address_id) {
        this.dispatch_address_id = dispatch_address_id;
    }

    /** To-one relationship, resolved on first access. */
    public DispatchAddress getDispatchAddress() {
        Long __key = this.dispatch_address_id;
        // Reloads when nothing is cached or dispatch_address_id changed; a null id keeps the
        // resolved key null, so each call repeats the load.
        if (dispatchAddress__resolvedKey == null || !dispatchAddress__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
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
            // Taking the id from the entity and marking it resolved lets getDispatchAddress return
            // this object without querying; passing null clears both.
            dispatch_address_id = dispatchAddress == null ? null : dispatchAddress.getId();
            dispatchAddress__resolvedKey = dispatch_address_id;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ClientReturnLine> getLines() {
        if (lines == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queried outside the lock; the null check repeated below keeps the first stored list
            // if two threads race.
            List<ClientReturnLine> linesNew = daoSession.getClientReturnLineDao()._queryClientReturn_Lines(android_id);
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

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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
        myDao = daoSession != null ? daoSession.getClientReturnDao() : null;
    }

    // KEEP METHODS - put your custom methods here
    public void generateFingerprint() {
        // Only assigns when no fingerprint exists yet, so repeated calls, or a value that was
        // already set, keep the existing one.
        if (this.fingerprint == null) {
            String time = Long.toString(System.currentTimeMillis());

            Random r = new Random();
            // The remainder keeps the sign of nextInt, so the prefix lies between -9998 and 9998;
            // for nextInt 123456 it is 3468, giving "3468" followed by the current millisecond
            // count.
            String random = Integer.toString(r.nextInt() % 9999);

            this.fingerprint = random + time;
        }
    }

    public float getTotalAmount() {
        float total = 0;

        // Uses getLines, so a detached return whose lines were never loaded throws DaoException
        // here.
        for (ClientReturnLine crl : this.getLines()) {
            // Lines missing either amount are skipped entirely; for lines (100, 19) and (50, null)
            // the total is 119.
            if (crl.getNet_amount() != null && crl.getTaxes_amount() != null) {
                total += crl.getNet_amount() + crl.getTaxes_amount();
            }
        }

        return total;
    }
    // KEEP METHODS END

    public String getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getCorrelative() {
        return this.correlative;
    }

    public void setCorrelative(int correlative) {
        this.correlative = correlative;
    }

}
