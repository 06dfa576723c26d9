package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestSalesPromotionDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestSalesPromotion {

    private Long id;
    private String type;
    private Long sales_channel_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RequestSalesPromotionDao myDao;

    private List<RequestSalesPromotionCondition> conditions;

    private List<RequestSalesPromotionReward> rewards;

    public RequestSalesPromotion() {
    }

    public RequestSalesPromotion(Long id, String type, Long sales_channel_id) {
        this.id = id;
        this.type = type;
        this.sales_channel_id = sales_channel_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRequestSalesPromotionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getSales_channel_id() {
        return sales_channel_id;
    }

    public void setSales_channel_id(Long sales_channel_id) {
        this.sales_channel_id = sales_channel_id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RequestSalesPromotionCondition> getConditions() {
        if (conditions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<RequestSalesPromotionCondition> conditionsNew = daoSession.getRequestSalesPromotionConditionDao()._queryRequestSalesPromotion_Conditions(id);
            synchronized (this) {
                if(conditions == null) {
                    conditions = conditionsNew;
                }
            }
        }
        return conditions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetConditions() {
        conditions = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RequestSalesPromotionReward> getRewards() {
        if (rewards == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<RequestSalesPromotionReward> rewardsNew = daoSession.getRequestSalesPromotionRewardDao()._queryRequestSalesPromotion_Rewards(id);
            synchronized (this) {
                if(rewards == null) {
                    rewards = rewardsNew;
                }
            }
        }
        return rewards;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRewards() {
        rewards = null;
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

}
