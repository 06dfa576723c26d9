/*
 * Holds one stored discount percentage for the product given by product_id, with optional start
 * and end days as yyyy-MM-dd strings, and serves as both a request discount and a product discount
 * through its two interfaces. The DaoSession passed to __setDaoSession drives lazy loading of the
 * product, the delete/refresh/update shortcuts and the applicator that getApplicator builds.
 * isAvailable checks the two bounds against the device clock to decide whether the discount
 * applies right now. getValidDatesText turns the same bounds into Spanish display text. Unknown
 * JSON fields are ignored when deserializing.
 */
package cl.quaravel.autoventa.db.dao;

import android.util.Log;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.GeneralDiscountDao;
import cl.quaravel.autoventa.model.discounts.ProductDiscountInterface;
import cl.quaravel.autoventa.model.discounts.RequestDiscountApplicatorInterface;
import cl.quaravel.autoventa.model.discounts.RequestDiscountInterface;
import cl.quaravel.autoventa.model.discounts.applicators.GeneralDiscountApplicator;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneralDiscount implements RequestDiscountInterface, ProductDiscountInterface {

    /**
     * Pattern of the server's valid_from and valid_to strings; both getValidDatesText and
     * isAvailable parse with it.
     */
    static final transient String serverDateFormat = "yyyy-MM-dd";
    /** Used for active entity operations. */
    private transient GeneralDiscountDao myDao;


    /**
     * Builds "desde el X hasta el Y" from the bounds that are present, each shown as
     * day-month-year; with both bounds null the result is the empty string.
     */
    public String getValidDatesText(){
        SimpleDateFormat sdf = new SimpleDateFormat(serverDateFormat);
        String text = "";

        if(this.valid_from != null){
            // Re-renders a parsed server day in day-first order for display.
            SimpleDateFormat datePickerFormat= new SimpleDateFormat("dd-MM-yyy");
            // Falls back to the raw server value when it cannot be parsed
            String from = this.valid_from;
            try {
                from = datePickerFormat.format(sdf.parse(this.valid_from));
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e(getClass().getSimpleName(), e.getMessage(), e);
            }
            text += String.format("desde el %s ", from);
        }

        if(this.valid_to != null){
            SimpleDateFormat datePickerFormat= new SimpleDateFormat("dd-MM-yyy");
            // Same fallback as for valid_from: an unparseable end value is shown as received.
            String to = this.valid_to;
            try {
                to = datePickerFormat.format(sdf.parse(this.valid_to));
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e(getClass().getSimpleName(), e.getMessage(), e);
            }
            text += String.format("hasta el %s", to);
        }

        return text;
    }

    /**
     * Package-visible key; stays null until the DAO assigns it on insert.
     */
    Long id;
    private long product_id;
    private float percentage;
    private String valid_from;
    private String valid_to;

    /**
     * Null until __setDaoSession attaches the entity; getProduct needs it only when it must load
     * from the database.
     */
    private transient DaoSession daoSession;

    private Product product;
    /**
     * The product_id value the cached product was loaded for; null means nothing has been resolved
     * yet.
     */
    private transient Long product__resolvedKey;



    public GeneralDiscount(Long id, long product_id, float percentage, String valid_from, String valid_to) {
        this.id = id;
        this.product_id = product_id;
        this.percentage = percentage;
        this.valid_from = valid_from;
        this.valid_to = valid_to;
    }

    public GeneralDiscount() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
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

    /** To-one relationship, resolved on first access. */
    public Product getProduct() {
        long __key = this.product_id;
        // Reloads only when nothing is cached or product_id has changed since the last load. If
        // the key still matches, the cached product is returned even when the entity is detached.
        if (product__resolvedKey == null || !product__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, and only the two assignments below are made
            // together, so the cache and its key always change as a pair.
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
            // product_id is a primitive long, so the relation cannot be cleared with null.
            throw new DaoException("To-one property 'product_id' has not-null constraint; cannot set to-one to null");
        }

        synchronized (this) {
            this.product = product;
            // Copies the new product's id into the foreign key and marks it resolved, so the next
            // getProduct returns this object without querying.
            product_id = product.getId();
            product__resolvedKey = product_id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getGeneralDiscountDao() : null;
    }

    @Override
    public RequestDiscountApplicatorInterface getApplicator() {
        // Builds a new applicator on each call and passes it the current session, which is null if
        // the entity was never attached.
        return new GeneralDiscountApplicator(daoSession, this);
    }

    /**
     * True only when the current time falls inside the bounds. A null or empty bound counts as
     * open, and a bound that fails to parse makes the discount unavailable.
     */
    public boolean isAvailable() {
        boolean valid_fromAvailable = true;
        if(valid_from != null && !valid_from.isEmpty()){
            SimpleDateFormat sdf = new SimpleDateFormat(serverDateFormat);
            try {
                Date d = sdf.parse(this.valid_from);
                // The start day parses to local midnight and must be strictly before now, so a
                // discount starting today is available from just after midnight.
                valid_fromAvailable = d.before(new Date());
            } catch (ParseException e) {
                e.printStackTrace();
                valid_fromAvailable = false;
            }
        }
        // Begins with the start result, so a failed start check carries through even when there is
        // no end bound.
        boolean valid_toAvailable = valid_fromAvailable;
        if(this.valid_to != null && !valid_to.isEmpty()){
            SimpleDateFormat sdf = new SimpleDateFormat(serverDateFormat);
            try {
                Date d = sdf.parse(this.valid_to);
                Calendar end = Calendar.getInstance();
                end.setTime(d);
                // Moving the end to the following midnight keeps the end day inclusive: an end of
                // day D stays available until the start of D+1.
                end.add(Calendar.DAY_OF_MONTH, 1);
                valid_toAvailable = valid_fromAvailable && end.getTime().after(new Date());
            } catch (ParseException e) {
                e.printStackTrace();
                valid_toAvailable = false;
            }
        }
        return valid_toAvailable;
    }


}
