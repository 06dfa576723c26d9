package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.ClientDiscountDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.model.discounts.ProductDiscountInterface;
import cl.quaravel.autoventa.model.discounts.RequestDiscountApplicatorInterface;
import cl.quaravel.autoventa.model.discounts.RequestDiscountInterface;
import cl.quaravel.autoventa.model.discounts.applicators.ClientDiscountApplicator;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientDiscount implements RequestDiscountInterface, ProductDiscountInterface {

    Long id;
    /** Not-null value. */
    private long product_id;
    /** Not-null value. */
    private long client_id;
    private float percentage;
    private String valid_from;
    private String valid_to;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ClientDiscountDao myDao;

    private Product product;
    private transient Long product__resolvedKey;

    // KEEP FIELDS - put your custom fields here
    static final transient String dateFormat = "yyyy-MM-dd";
    // KEEP FIELDS END

    public ClientDiscount(Long id, long product_id, long client_id, float percentage, String valid_from, String valid_to) {
        this.id = id;
        this.product_id = product_id;
        this.client_id = client_id;
        this.percentage = percentage;
        this.valid_from = valid_from;
        this.valid_to = valid_to;
    }

    public ClientDiscount() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public long getProduct_id() {
        return product_id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    /** Not-null value. */
    public long getClient_id() {
        return client_id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setClient_id(long client_id) {
        this.client_id = client_id;
    }

    @Override
    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public String getValid_from() {
        return valid_from;
    }

    public void setValid_from(String valid_from) {
        this.valid_from = valid_from;
    }

    public String getValid_to() {
        return valid_to;
    }

    public void setValid_to(String valid_to) {
        this.valid_to = valid_to;
    }

    // KEEP METHODS - put your custom methods here
    public Client getClient() {
        return daoSession.getClientDao().queryBuilder().where(
                ClientDao.Properties.Id.eq(client_id)).unique();
    }
    // KEEP METHODS END

    /** To-one relationship, resolved on first access. */
    public Product getProduct() {
        long __key = this.product_id;
        if (product__resolvedKey == null || !product__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Product productNew = daoSession.getProductDao().load(__key);
            synchronized (this) {
                product = productNew;
            	product__resolvedKey = __key;
            }
        }
        return product;
    }

    public void setProduct(Product product) {
        if (product == null) {
            throw new DaoException("To-one property 'product_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.product = product;
            product_id = product.getId();
            product__resolvedKey = product_id;
        }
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
        myDao = daoSession != null ? daoSession.getClientDiscountDao() : null;
    }

    // KEEP METHODS - put your custom methods here
    @Override
    public RequestDiscountApplicatorInterface getApplicator() {
        return new ClientDiscountApplicator(daoSession, this);
    }

    public boolean isAvailable() {
        Date today = Calendar.getInstance().getTime();

        boolean isFromOK = true;
        boolean isToOK = true;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        if (valid_from != null) {
            isFromOK = false;
            try {
                Date d_from = sdf.parse(valid_from);
                Calendar c = Calendar.getInstance();
                c.setTime(d_from);
                c.set(Calendar.MINUTE,0);
                c.set(Calendar.HOUR,0);
                c.set(Calendar.SECOND,0);
                d_from = c.getTime();
                isFromOK = d_from.before(today);
            } catch (ParseException e) {
                //no haremos nada
            }
        }

        if (valid_to != null) {
            isToOK = false;
            try {
                Date d_to = sdf.parse(valid_to);
                Calendar c = Calendar.getInstance();
                c.setTime(d_to);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.HOUR, 23);
                c.set(Calendar.SECOND, 59);
                d_to = c.getTime();
                isToOK = d_to.after(today);
            } catch (ParseException e) {
                //no hacer nada
            }
        }

        return isFromOK && isToOK;
    }
    // KEEP METHODS END

}
