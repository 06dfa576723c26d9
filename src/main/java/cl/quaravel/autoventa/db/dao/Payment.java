/*
 * Records one payment made by a client: its amount, type, optional request, invoice and dispatch
 * references, check details, date, comment and group. Client, payment type, request and group are
 * to-one links loaded lazily through the DaoSession attached by __setDaoSession, and each is
 * cached with the key it was resolved for. All four object setters take the linked object's
 * android_id as the key. Client and type are required, so their object setters reject null, while
 * request and group can be cleared. The no-argument setFingerprint writes a fingerprint only when
 * none is present, and setTodayDate stamps the current date as text.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PaymentDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Payment {

    private Long android_id;
    private Long id;
    /** Not-null value. */
    private Long client_id;
    /** Not-null value. */
    private Long type_id;
    /**
     * Optional link to a request. setRequest can clear it to null.
     */
    private Long request_id;
    /** Not-null value. */
    private float amount;
    /**
     * Stored as text. setTodayDate writes it as dd/MM/yyyy, and setDate accepts any string.
     */
    private String date;
    private Long invoice_number;
    /**
     * invoice_id, dispatch_invoice_id and dispatchId are plain columns with a getter and setter
     * each. No relation is resolved from them in this class.
     */
    private Long invoice_id;

    private Long dispatch_invoice_id;
    private Long dispatchId;

    private String check_number;
    private String check_bank;
    private String check_date;
    /**
     * Nullable flag with a plain getter and setter. Nothing in this class reads it.
     */
    private Boolean uploading;

    private String fingerprint;

    private String comment;

    /**
     * Key for getGroup. setGroup fills it from PaymentGroup.getAndroid_id, and it may be null.
     */
    private Long group_id;

    private Client client;
    private transient Long client__resolvedKey;

    private PaymentType type;
    private transient Long type__resolvedKey;

    private Request request;
    private transient Long request__resolvedKey;


    private PaymentGroup group;
    private transient Long group__resolvedKey;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PaymentDao myDao;

    public Payment() {
    }

    /**
     * Sets every column directly. The relation caches stay empty and the entity stays detached
     * until __setDaoSession runs.
     */
    public Payment(Long android_id, Long id, Long client_id, Long type_id, Long request_id, float amount, String date, Long invoice_number, Long invoice_id, Long dispatch_invoice_id, Long dispatchId, String check_number, String check_bank, String check_date, Boolean uploading, String fingerprint, String comment, Long group_id) {
        this.android_id = android_id;
        this.id = id;
        this.client_id = client_id;
        this.type_id = type_id;
        this.request_id = request_id;
        this.amount = amount;
        this.date = date;
        this.invoice_number = invoice_number;
        this.invoice_id = invoice_id;
        this.dispatch_invoice_id = dispatch_invoice_id;
        this.dispatchId = dispatchId;
        this.check_number = check_number;
        this.check_bank = check_bank;
        this.check_date = check_date;
        this.uploading = uploading;
        this.fingerprint = fingerprint;
        this.comment = comment;
        this.group_id = group_id;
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

    /** Not-null value. */
    public Long getClient_id() {
        return client_id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setClient_id(Long client_id) {
        this.client_id = client_id;
    }


    public Long getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(Long invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getCheck_number() {
        return check_number;
    }

    public void setCheck_number(String check_number) {
        this.check_number = check_number;
    }

    public String getCheck_bank() {
        return check_bank;
    }

    public void setCheck_bank(String check_bank) {
        this.check_bank = check_bank;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    /** To-one relationship, resolved on first access. */
    public Client getClient() {
        Long __key = this.client_id;
        // If client_id is null, the resolved key stays null, so each call loads again.
        if (client__resolvedKey == null || !client__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Client clientNew = daoSession.getClientDao().load(__key);
            synchronized (this) {
                client = clientNew;
                client__resolvedKey = __key;
            }
        }
        return client;
    }

    public void setClient(Client client) {
        // Rejecting null keeps the not-null client_id rule for object assignment. setClient_id has
        // no such check.
        if (client == null) {
            throw new DaoException("To-one property 'client_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.client = client;
            // The key copied is the client's android_id, the same key getClient loads by, and it
            // is marked resolved so no reload follows.
            client_id = client.getAndroid_id();
            client__resolvedKey = client_id;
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
        // Passing null also clears myDao, so delete, refresh and update throw until a session is
        // attached again.
        myDao = daoSession != null ? daoSession.getPaymentDao() : null;
    }

    // KEEP METHODS - put your custom methods here
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTodayDate() {
        // The pattern gives a two-digit day and month and a four-digit year, taken from
        // Calendar.getInstance in the default time zone. A payment made on the 5th of March is
        // stored as "05/03/" followed by the year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String DateToStr = sdf.format(Calendar.getInstance().getTime());
        this.setDate(DateToStr);
    }

    public void setFingerprint() {
        // An existing fingerprint, whether set earlier by this method or through
        // setFingerprint(String), is left untouched, so repeated calls keep the first value.
        if (this.fingerprint == null) {
            this.fingerprint = Long.toString(System.currentTimeMillis());
            Random random = new Random();
            // The prefix is the remainder of a random int by 9999, so it lies between -9998 and
            // 9998, may start with a minus sign and varies in length. With a prefix of 42 and a
            // millisecond count of 123456, the fingerprint is "42123456".
            this.fingerprint = Integer.toString(random.nextInt() % 9999) + this.fingerprint;
        }
    }


    public Boolean getUploading() {
        return uploading;
    }

    public void setUploading(Boolean uploading) {
        this.uploading = uploading;
    }

    // KEEP METHODS END

    /** Not-null value. */
    public Long getType_id() {
        return type_id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setType_id(Long type_id) {
        this.type_id = type_id;
    }

    /** To-one relationship, resolved on first access. */
    public PaymentType getType() {
        Long __key = this.type_id;
        // Same cache check as getClient. A change through setType_id makes the keys differ and
        // forces a load of the new type.
        if (type__resolvedKey == null || !type__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PaymentType typeNew = daoSession.getPaymentTypeDao().load(__key);
            synchronized (this) {
                type = typeNew;
                type__resolvedKey = __key;
            }
        }
        return type;
    }

    public Long getRequest_id() {
        return request_id;
    }

    public void setRequest_id(Long request_id) {
        this.request_id = request_id;
    }

    public void setType(PaymentType type) {
        // Null is rejected because type_id must be non-null, so the payment type can only be
        // replaced, not cleared, through this setter.
        if (type == null) {
            throw new DaoException("To-one property 'type_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.type = type;
            // Like setClient, the key is the linked type's android_id, and it is marked resolved
            // at once.
            type_id = type.getAndroid_id();
            type__resolvedKey = type_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Request getRequest() {
        Long __key = this.request_id;
        // A null request_id keeps the resolved key null, so the DAO is asked again on each call.
        if (request__resolvedKey == null || !request__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Request requestNew = daoSession.getRequestDao().load(__key);
            synchronized (this) {
                request = requestNew;
                request__resolvedKey = __key;
            }
        }
        return request;
    }

    public void setRequest(Request request) {
        synchronized (this) {
            this.request = request;
            // Clearing the request nulls request_id and the resolved key. A later getRequest still
            // goes to the DAO, because a null resolved key fails the cache check.
            request_id = request == null ? null : request.getAndroid_id();
            request__resolvedKey = request_id;
        }
    }

    public Long getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(Long invoice_id) {
        this.invoice_id = invoice_id;
    }

    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    /** To-one relationship, resolved on first access. */
    public PaymentGroup getGroup() {
        Long __key = this.group_id;
        // Same lazy pattern keyed by group_id, so a payment without a group reloads on every call.
        if (group__resolvedKey == null || !group__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PaymentGroup groupNew = daoSession.getPaymentGroupDao().load(__key);
            synchronized (this) {
                group = groupNew;
                group__resolvedKey = __key;
            }
        }
        return group;
    }

    public void setGroup(PaymentGroup group) {
        synchronized (this) {
            this.group = group;
            // The key is the group's android_id. Null clears both the link and the key.
            group_id = group == null ? null : group.getAndroid_id();
            group__resolvedKey = group_id;
        }
    }

    /**
     * Returns the primitive amount, so an unset amount reads as 0 rather than null.
     */
    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public Long getDispatch_invoice_id() {
        return dispatch_invoice_id;
    }

    public void setDispatch_invoice_id(Long dispatch_invoice_id) {
        this.dispatch_invoice_id = dispatch_invoice_id;
    }
}
