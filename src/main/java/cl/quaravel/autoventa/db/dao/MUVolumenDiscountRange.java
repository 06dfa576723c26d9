/*
 * Stores one tier of a volume discount: a quantity limit and a discount value. The tier is linked
 * by volumen_discount_id to the parent MUVolumenDiscount, which loads its tiers by that key. The
 * parent is resolved lazily through the attached DaoSession and cached with the key it was loaded
 * for. getExplanation builds a Spanish message for the tier by walking from this range to the
 * parent discount and then to its measurement unit name, so it needs this range to be attached to
 * a session.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.MUVolumenDiscountRangeDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MUVolumenDiscountRange {

    private Long id;
    /**
     * Quantity that getExplanation reports the order must exceed for this tier. It is a Float, so
     * it can be null.
     */
    private Float limit;
    /**
     * Discount figure that getExplanation prints followed by a percent sign.
     */
    private Float discount;
    /**
     * Foreign key to the parent discount. getVolumenDiscount loads by it and setVolumenDiscount
     * writes it.
     */
    private Long volumen_discount_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MUVolumenDiscountRangeDao myDao;

    /**
     * Cached parent, valid only while volumenDiscount__resolvedKey equals volumen_discount_id.
     */
    private MUVolumenDiscount volumenDiscount;
    private transient Long volumenDiscount__resolvedKey;

    public MUVolumenDiscountRange() {
    }

    public MUVolumenDiscountRange(Long id) {
        this.id = id;
    }

    public MUVolumenDiscountRange(Long id, Float limit, Float discount, Long volumen_discount_id) {
        this.id = id;
        this.limit = limit;
        this.discount = discount;
        this.volumen_discount_id = volumen_discount_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getLimit() {
        return limit;
    }

    public void setLimit(Float limit) {
        this.limit = limit;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public Long getVolumen_discount_id() {
        return volumen_discount_id;
    }

    public void setVolumen_discount_id(Long volumen_discount_id) {
        this.volumen_discount_id = volumen_discount_id;
    }

    /** To-one relationship, resolved on first access. */
    public MUVolumenDiscount getVolumenDiscount() {
        // The resolved key guards the cache. If volumen_discount_id is changed through its setter,
        // the next call sees the mismatch and loads the new parent.
        Long __key = this.volumen_discount_id;
        if (volumenDiscount__resolvedKey == null || !volumenDiscount__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MUVolumenDiscount volumenDiscountNew = daoSession.getMUVolumenDiscountDao().load(__key);
            synchronized (this) {
                volumenDiscount = volumenDiscountNew;
            	volumenDiscount__resolvedKey = __key;
            }
        }
        return volumenDiscount;
    }

    public void setVolumenDiscount(MUVolumenDiscount volumenDiscount) {
        synchronized (this) {
            this.volumenDiscount = volumenDiscount;
            // Setting the parent copies its id into the foreign key, so a parent that has no id
            // yet leaves the key null.
            volumen_discount_id = volumenDiscount == null ? null : volumenDiscount.getId();
            volumenDiscount__resolvedKey = volumen_discount_id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here

    public String getExplanation() {
        // The discount is printed with one decimal and the limit with none, and %% yields a
        // literal percent sign. For example, discount 5.0, limit 12.0 and unit name "caja" give
        // "Se realiza un 5.0 % de descuento por contener el pedido más de 12 caja en los productos
        // con esta unidad de medida". Formatting follows the default locale, so the decimal
        // separator may be a comma. A detached range throws DaoException here.
        return String.format("Se realiza un %.1f %% de descuento por contener el pedido más de %.0f %s en los productos con esta unidad de medida", this.getDiscount(), this.getLimit(), this.getVolumenDiscount().getMeasurementUnit().getName());
    }

    // KEEP METHODS END

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so the active entity operations throw until a session is
        // attached again.
        myDao = daoSession != null ? daoSession.getMUVolumenDiscountRangeDao() : null;
    }

}
