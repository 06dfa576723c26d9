/*
 * Represents one line of a picking order: a quantity of a product measurement unit, optionally
 * tied to a sales note, stored through greenDAO. When Gson is built to honor @Expose, only pmu_id,
 * stock and sales_note_id are serialized, so the local id and picking_order_id are left out. The
 * three to-one getters share one caching pattern: each keeps the loaded target with the key it
 * came from and reloads when the foreign-key field differs. A session must be attached with
 * __setDaoSession before any getter or any of delete, update and refresh; otherwise they throw
 * DaoException.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PickingOrderItemDao;

import com.google.gson.annotations.Expose;

import org.greenrobot.greendao.DaoException;

public class PickingOrderItem {

    private Long id;
    @Expose
    private Long pmu_id;
    @Expose
    private float stock;
    private Long picking_order_id;
    @Expose
    private Long sales_note_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PickingOrderItemDao myDao;

    private ProductMeasurementUnit pmu;
    /**
     * Key the cached pmu was loaded for; a mismatch with pmu_id triggers a reload.
     */
    private transient Long pmu__resolvedKey;

    private PickingOrder pickingOrder;
    private transient Long pickingOrder__resolvedKey;

    private SalesNote salesNote;
    private transient Long salesNote__resolvedKey;

    public PickingOrderItem() {
    }

    public PickingOrderItem(Long id, Long pmu_id, float stock, Long picking_order_id, Long sales_note_id) {
        this.id = id;
        this.pmu_id = pmu_id;
        this.stock = stock;
        this.picking_order_id = picking_order_id;
        this.sales_note_id = sales_note_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPickingOrderItemDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPmu_id() {
        return pmu_id;
    }

    public void setPmu_id(Long pmu_id) {
        this.pmu_id = pmu_id;
    }

    public float getStock() {
        return stock;
    }

    public void setStock(float stock) {
        this.stock = stock;
    }

    public Long getPicking_order_id() {
        return picking_order_id;
    }

    public void setPicking_order_id(Long picking_order_id) {
        this.picking_order_id = picking_order_id;
    }

    public Long getSales_note_id() {
        return sales_note_id;
    }

    public void setSales_note_id(Long sales_note_id) {
        this.sales_note_id = sales_note_id;
    }

    /** To-one relationship, resolved on first access. */
    public ProductMeasurementUnit getPmu() {
        Long __key = this.pmu_id;
        // Example: if the cache was filled for pmu_id 5 and setPmu_id(7) is then called, the keys
        // differ and the next call loads 7. An unchanged key returns the cached object with no
        // query.
        if (pmu__resolvedKey == null || !pmu__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. If no row matches, the cached value becomes null and
            // stays cached for that key.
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
            // Copies the target's id into pmu_id and marks it resolved, so getPmu returns this
            // object without a query. A target whose id is null leaves both fields null, and the
            // next getPmu asks the DAO again.
            pmu_id = pmu == null ? null : pmu.getId();
            pmu__resolvedKey = pmu_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public PickingOrder getPickingOrder() {
        Long __key = this.picking_order_id;
        if (pickingOrder__resolvedKey == null || !pickingOrder__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PickingOrder pickingOrderNew = daoSession.getPickingOrderDao().load(__key);
            synchronized (this) {
                pickingOrder = pickingOrderNew;
                pickingOrder__resolvedKey = __key;
            }
        }
        return pickingOrder;
    }

    public void setPickingOrder(PickingOrder pickingOrder) {
        synchronized (this) {
            this.pickingOrder = pickingOrder;
            // Changes only this side of the link; the order's cached items list does not change
            // until its resetItems is called.
            picking_order_id = pickingOrder == null ? null : pickingOrder.getId();
            pickingOrder__resolvedKey = picking_order_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SalesNote getSalesNote() {
        Long __key = this.sales_note_id;
        if (salesNote__resolvedKey == null || !salesNote__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SalesNote salesNoteNew = daoSession.getSalesNoteDao().load(__key);
            synchronized (this) {
                salesNote = salesNoteNew;
                salesNote__resolvedKey = __key;
            }
        }
        return salesNote;
    }

    public void setSalesNote(SalesNote salesNote) {
        synchronized (this) {
            this.salesNote = salesNote;
            // Same pattern as setPmu, keyed on the sales note's id.
            sales_note_id = salesNote == null ? null : salesNote.getId();
            salesNote__resolvedKey = sales_note_id;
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

}
