package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PickingOrderDao;
import cl.quaravel.autoventa.db.PickingOrderItemDao;
import cl.quaravel.autoventa.db.RequestLineDao;
import cl.quaravel.autoventa.db.SalesNoteDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesNote {

    @Id
    private Long id;

    private String correlative;
    private String created_at;
    private String client_name;
    private String dispatch_address_address;
    private Boolean picking_done;

    private Long picking_order_id;

    @ToOne(joinProperty = "picking_order_id")
    private PickingOrder pickingOrder;

    @ToMany(referencedJoinProperty = "sales_note_id")
    @OrderBy(value = "android_id ASC")
    private List<RequestLine> request_lines;

    @ToMany(referencedJoinProperty = "sales_note_id")
    @OrderBy(value = "id ASC")
    private List<PickingOrderItem> picking_order_items;

    @Transient
    private Client client;

    @Generated(hash = 1469602968)
    private transient Long pickingOrder__resolvedKey;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1554944202)
    private transient SalesNoteDao myDao;

    @Generated(hash = 650373194)
    public SalesNote(Long id, String correlative, String created_at, String client_name,
            String dispatch_address_address, Boolean picking_done, Long picking_order_id) {
        this.id = id;
        this.correlative = correlative;
        this.created_at = created_at;
        this.client_name = client_name;
        this.dispatch_address_address = dispatch_address_address;
        this.picking_done = picking_done;
        this.picking_order_id = picking_order_id;
    }

    @Generated(hash = 2128169087)
    public SalesNote() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCorrelative() {
        return this.correlative;
    }

    public void setCorrelative(String correlative) {
        this.correlative = correlative;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getClient_name() {
        return this.client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public Long getPicking_order_id() {
        return this.picking_order_id;
    }

    public void setPicking_order_id(Long picking_order_id) {
        this.picking_order_id = picking_order_id;
    }

    public PickingOrder getPickingOrder() {
        Long __key = this.picking_order_id;
        if (pickingOrder__resolvedKey == null || !pickingOrder__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PickingOrderDao targetDao = daoSession.getPickingOrderDao();
            PickingOrder pickingOrderNew = targetDao.load(__key);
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
            picking_order_id = pickingOrder == null ? null : pickingOrder.getId();
            pickingOrder__resolvedKey = picking_order_id;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 913491728)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSalesNoteDao() : null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 556634666)
    public List<RequestLine> getRequest_lines() {
        if (request_lines == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RequestLineDao targetDao = daoSession.getRequestLineDao();
            List<RequestLine> request_linesNew = targetDao
                    ._querySalesNote_Request_lines(id);
            synchronized (this) {
                if (request_lines == null) {
                    request_lines = request_linesNew;
                }
            }
        }
        return request_lines;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 564660507)
    public synchronized void resetRequest_lines() {
        request_lines = null;
    }

    public Client getClient() {
        return this.client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1118076079)
    public List<PickingOrderItem> getPicking_order_items() {
        if (picking_order_items == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PickingOrderItemDao targetDao = daoSession.getPickingOrderItemDao();
            List<PickingOrderItem> picking_order_itemsNew = targetDao
                    ._querySalesNote_Picking_order_items(id);
            synchronized (this) {
                if (picking_order_items == null) {
                    picking_order_items = picking_order_itemsNew;
                }
            }
        }
        return picking_order_items;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 2140375650)
    public synchronized void resetPicking_order_items() {
        picking_order_items = null;
    }

    public String getDispatch_address_address() {
        return this.dispatch_address_address;
    }

    public void setDispatch_address_address(String dispatch_address_address) {
        this.dispatch_address_address = dispatch_address_address;
    }

    public Boolean getPicking_done() {
        return this.picking_done;
    }

    public void setPicking_done(Boolean picking_done) {
        this.picking_done = picking_done;
    }


}
