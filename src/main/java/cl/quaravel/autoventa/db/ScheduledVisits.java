/*
 * Stores one visit of a route as a greenDAO entity, with its dispatch address id, done flag,
 * priority and position in the route, and loads the linked DispatchAddress lazily. The entity only
 * reaches its DAO once the DAO attaches it, which sets the session. Until then getDispatchAddress,
 * delete, update and refresh throw DaoException. setAsDone loads a visit by id, marks it done and
 * writes it back.
 */
package cl.quaravel.autoventa.db;

import cl.quaravel.autoventa.db.dao.DispatchAddress;

import org.greenrobot.greendao.DaoException;

public class ScheduledVisits {

    private Long id;
    private Long dispatchAddressId;
    private boolean done;
    private Integer priority;
    private Integer orderPosition;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ScheduledVisitsDao myDao;

    private DispatchAddress dispatchAddress;
    /**
     * The dispatch address id that the cached dispatchAddress was loaded for; when it differs from
     * dispatchAddressId, the address is loaded again.
     */
    private transient Long dispatchAddress__resolvedKey;

    public ScheduledVisits() {
    }

    public ScheduledVisits(Long id, Long dispatchAddressId, boolean done, Integer priority, Integer orderPosition) {
        this.id = id;
        this.dispatchAddressId = dispatchAddressId;
        this.done = done;
        this.priority = priority;
        this.orderPosition = orderPosition;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getScheduledVisitsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDispatchAddressId() {
        return dispatchAddressId;
    }

    public void setDispatchAddressId(Long dispatchAddressId) {
        this.dispatchAddressId = dispatchAddressId;
    }

    public boolean getDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(Integer orderPosition) {
        this.orderPosition = orderPosition;
    }

    /** To-one relationship, resolved on first access. */
    public DispatchAddress getDispatchAddress() {
        Long __key = this.dispatchAddressId;
        // The address is reloaded whenever dispatchAddressId has changed since the last load. A
        // null id is never recorded as resolved, so it is looked up again on every call.
        if (dispatchAddress__resolvedKey == null || !dispatchAddress__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock and only the assignment of the pair is synchronized,
            // so the cached object and its key always change together.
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
            // Setting the object also sets the id and marks it resolved, so the next get returns
            // this object without a database load; passing null clears both.
            dispatchAddressId = dispatchAddress == null ? null : dispatchAddress.getId();
            dispatchAddress__resolvedKey = dispatchAddressId;
        }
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

    public static void setAsDone(DaoSession daoSession, Long scheduledVisitId) {
        // An id with no row does nothing. update needs the entity attached, which a load through
        // the session's DAO provides.
        ScheduledVisits visit = daoSession.getScheduledVisitsDao().load(scheduledVisitId);
        if (visit != null) {
            visit.setDone(true);
            visit.update();
        }
    }

}
