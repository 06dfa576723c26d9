/*
 * Stores one reward of a sales promotion on a request as a greenDAO entity that can also be bound
 * from JSON: a quantity of one product measurement unit to add. The promotion and the unit are
 * loaded lazily through the DaoSession bound by __setDaoSession, and the setters keep the foreign
 * keys and cached objects aligned. getExplanation renders the reward as a Spanish sentence built
 * from the unit's names.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestSalesPromotionRewardDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestSalesPromotionReward {

    private Long id;
    private Long promotion_id;
    private Long pmu_id;
    private Float quantity;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private RequestSalesPromotion promotion;

    /**
     * Key the cached promotion was loaded for; getPromotion reloads when it is null or differs
     * from promotion_id, and pmu__resolvedKey plays the same part for the unit.
     */
    private transient Long promotion__resolvedKey;

    private ProductMeasurementUnit pmu;

    private transient Long pmu__resolvedKey;

    /** Used for active entity operations. */
    private transient RequestSalesPromotionRewardDao myDao;

    public RequestSalesPromotionReward(Long id, Long promotion_id, Long pmu_id, Float quantity) {
        this.id = id;
        this.promotion_id = promotion_id;
        this.pmu_id = pmu_id;
        this.quantity = quantity;
    }

    public RequestSalesPromotionReward() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(Long promotion_id) {
        this.promotion_id = promotion_id;
    }

    public Long getPmu_id() {
        return pmu_id;
    }

    public void setPmu_id(Long pmu_id) {
        this.pmu_id = pmu_id;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    /** To-one relationship, resolved on first access. */
    public RequestSalesPromotion getPromotion() {
        Long __key = this.promotion_id;
        // The query runs outside the lock, and only the paired assignment of object and key is
        // synchronized.
        if (promotion__resolvedKey == null || !promotion__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RequestSalesPromotion promotionNew = daoSession.getRequestSalesPromotionDao().load(__key);
            synchronized (this) {
                promotion = promotionNew;
                promotion__resolvedKey = __key;
            }
        }
        return promotion;
    }

    public void setPromotion(RequestSalesPromotion promotion) {
        synchronized (this) {
            this.promotion = promotion;
            // The id taken from the passed promotion becomes the resolved key, so no reload
            // follows; null clears both.
            promotion_id = promotion == null ? null : promotion.getId();
            promotion__resolvedKey = promotion_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ProductMeasurementUnit getPmu() {
        Long __key = this.pmu_id;
        if (pmu__resolvedKey == null || !pmu__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnit pmuNew = daoSession.getProductMeasurementUnitDao().load(__key);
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
            pmu_id = pmu == null ? null : pmu.getId();
            pmu__resolvedKey = pmu_id;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // All three active operations need the DAO set by __setDaoSession and throw DaoException
        // when the entity is detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears the DAO as well.
        myDao = daoSession != null ? daoSession.getRequestSalesPromotionRewardDao() : null;
    }

    public String getExplanation() {
        // A missing unit, product or measurement unit returns the fixed message; a detached entity
        // with an unresolved pmu key throws DaoException here instead.
        if (this.getPmu() == null ||
                this.getPmu().getProduct() == null ||
                this.getPmu().getMeasurementUnit() == null) {
            return "No se puede aplicar el beneficio";
        }

        // Example: quantity 2, unit name U and product name P give "Se agregan 2.00 U de P", with
        // the decimal separator taken from the default locale.
        return String.format("Se agregan %.2f %s de %s", this.quantity, this.getPmu().getMeasurementUnit().getName(), this.getPmu().getProduct().getName());
    }
}
