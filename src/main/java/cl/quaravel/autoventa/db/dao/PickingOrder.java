package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PickingOrderDao;

import com.google.gson.annotations.Expose;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class PickingOrder {

    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_IN_PROGRESS = "in_progress";
    public static final String STATUS_DONE = "done";

    @Expose
    private Long id;
    @Expose
    private String correlative;
    @Expose
    private String name;
    @Expose
    private String picking_method;
    @Expose
    private String instructions;
    @Expose
    private String status;
    @Expose
    private Long warehouse_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PickingOrderDao myDao;

    private Warehouse warehouse;
    private transient Long warehouse__resolvedKey;

    @Expose
    private List<PickingOrderItem> items;

    private List<SalesNote> sales_notes;

    public PickingOrder() {
    }

    public PickingOrder(Long id, String correlative, String name, String picking_method, String instructions, String status, Long warehouse_id) {
        this.id = id;
        this.correlative = correlative;
        this.name = name;
        this.picking_method = picking_method;
        this.instructions = instructions;
        this.status = status;
        this.warehouse_id = warehouse_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPickingOrderDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCorrelative() {
        return correlative;
    }

    public void setCorrelative(String correlative) {
        this.correlative = correlative;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicking_method() {
        return picking_method;
    }

    public void setPicking_method(String picking_method) {
        this.picking_method = picking_method;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(Long warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    /** To-one relationship, resolved on first access. */
    public Warehouse getWarehouse() {
        Long __key = this.warehouse_id;
        if (warehouse__resolvedKey == null || !warehouse__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Warehouse warehouseNew = daoSession.getWarehouseDao().load(__key);
            synchronized (this) {
                warehouse = warehouseNew;
                warehouse__resolvedKey = __key;
            }
        }
        return warehouse;
    }

    public void setWarehouse(Warehouse warehouse) {
        synchronized (this) {
            this.warehouse = warehouse;
            warehouse_id = warehouse == null ? null : warehouse.getId();
            warehouse__resolvedKey = warehouse_id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PickingOrderItem> getItems() {
        if (items == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<PickingOrderItem> itemsNew = daoSession.getPickingOrderItemDao()._queryPickingOrder_Items(id);
            synchronized (this) {
                if(items == null) {
                    items = itemsNew;
                }
            }
        }
        return items;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetItems() {
        items = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SalesNote> getSales_notes() {
        if (sales_notes == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<SalesNote> sales_notesNew = daoSession.getSalesNoteDao()._queryPickingOrder_Sales_notes(id);
            synchronized (this) {
                if(sales_notes == null) {
                    sales_notes = sales_notesNew;
                }
            }
        }
        return sales_notes;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSales_notes() {
        sales_notes = null;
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

    public String getStatusDisplay() {
        if (STATUS_ACTIVE.equals(status)) {
            return "Activa";
        } else if (STATUS_IN_PROGRESS.equals(status)) {
            return "En proceso";
        } else if (STATUS_DONE.equals(status)) {
            return "Terminada";
        }
        return status;
    }

}
