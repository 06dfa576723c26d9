package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductWasteDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductWaste {

    private Long android_id;
    private Long id;
    private Integer correlative;
    private String created_at;
    private String comments;
    private Double originationLat;
    private Double originationLng;
    private String fingerprint;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductWasteDao myDao;

    private List<ProductWasteLine> lines;

    public ProductWaste() {
    }

    public ProductWaste(Long android_id, Long id, Integer correlative, String created_at, String comments, Double originationLat, Double originationLng, String fingerprint) {
        this.android_id = android_id;
        this.id = id;
        this.correlative = correlative;
        this.created_at = created_at;
        this.comments = comments;
        this.originationLat = originationLat;
        this.originationLng = originationLng;
        this.fingerprint = fingerprint;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductWasteDao() : null;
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

    public Integer getCorrelative() {
        return correlative;
    }

    public void setCorrelative(Integer correlative) {
        this.correlative = correlative;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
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

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ProductWasteLine> getLines() {
        if (lines == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ProductWasteLine> linesNew = daoSession.getProductWasteLineDao()._queryProductWaste_Lines(android_id);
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
    public void generateFingerprint() {
        if (this.fingerprint == null) {
            this.fingerprint = Long.toString(System.currentTimeMillis());
            Random random = new Random();
            this.fingerprint = Integer.toString(random.nextInt() % 9999) + this.fingerprint;
        }
    }

    public String getCreatedAtDisplay() {
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ssZ");
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyy HH:mm");
            return formatter.format(parser.parse(this.created_at));
        } catch (Exception err) {
            return this.created_at;
        }
    }

}
