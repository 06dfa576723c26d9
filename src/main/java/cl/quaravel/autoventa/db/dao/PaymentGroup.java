/*
 * Holds one payment record that greenDAO stores and Jackson fills from JSON, with lazy links to
 * its client, its payment type, its bank and the list of its payments. Each relation getter and
 * each of delete, update and refresh throws DaoException until __setDaoSession has given it a
 * non-null session. The to-one getters cache the loaded target together with the key it was loaded
 * for, and reload only when that key field changes. The payments list stays cached until
 * resetPayments clears it. createFingerprint and setTodayDate fill in the fingerprint and the date
 * fields.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.PaymentGroupDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.DaoException;

/**
 * Unknown JSON properties are skipped during deserialization instead of failing, so extra fields
 * in the input do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentGroup {

    /**
     * Local key: getPayments queries the child payments by this value, not by id.
     */
    private Long android_id;
    private Long id;
    private float amount;
    private String date;
    private String comment;
    private String check_number;
    private String check_date;
    private Long client_id;
    /**
     * getClient loads by this field, not by client_id; setClient writes only this one, so
     * client_id keeps whatever value it had.
     */
    private Long client_android_id;
    private Long type_id;
    /**
     * getType resolves through this android key; setType leaves type_id untouched.
     */
    private Long type_android_id;
    /**
     * Unlike the client and type relations, the bank relation is keyed on the plain bank_id, and
     * there is no android key for it.
     */
    private Long bank_id;
    private String fingerprint;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PaymentGroupDao myDao;

    private Client client;
    /**
     * Key the cached client was loaded for; getClient compares it with client_android_id on every
     * call to decide whether to reload.
     */
    private transient Long client__resolvedKey;

    private PaymentType type;
    private transient Long type__resolvedKey;

    private Bank bank;
    private transient Long bank__resolvedKey;

    /**
     * Null means not loaded yet or reset; getPayments fills it on first access.
     */
    private List<Payment> payments;

    public PaymentGroup() {
    }

    public PaymentGroup(Long android_id, Long id, float amount, String date, String comment, String check_number, String check_date, Long client_id, Long client_android_id, Long type_id, Long type_android_id, Long bank_id, String fingerprint) {
        this.android_id = android_id;
        this.id = id;
        this.amount = amount;
        this.date = date;
        this.comment = comment;
        this.check_number = check_number;
        this.check_date = check_date;
        this.client_id = client_id;
        this.client_android_id = client_android_id;
        this.type_id = type_id;
        this.type_android_id = type_android_id;
        this.bank_id = bank_id;
        this.fingerprint = fingerprint;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so later delete, update and refresh calls throw.
        myDao = daoSession != null ? daoSession.getPaymentGroupDao() : null;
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

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCheck_number() {
        return check_number;
    }

    public void setCheck_number(String check_number) {
        this.check_number = check_number;
    }

    public String getCheck_date() {
        return check_date;
    }

    public void setCheck_date(String check_date) {
        this.check_date = check_date;
    }

    public Long getClient_id() {
        return client_id;
    }

    public void setClient_id(Long client_id) {
        this.client_id = client_id;
    }

    public Long getClient_android_id() {
        return client_android_id;
    }

    public void setClient_android_id(Long client_android_id) {
        this.client_android_id = client_android_id;
    }

    public Long getType_id() {
        return type_id;
    }

    public void setType_id(Long type_id) {
        this.type_id = type_id;
    }

    public Long getType_android_id() {
        return type_android_id;
    }

    public void setType_android_id(Long type_android_id) {
        this.type_android_id = type_android_id;
    }

    public Long getBank_id() {
        return bank_id;
    }

    public void setBank_id(Long bank_id) {
        this.bank_id = bank_id;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /** To-one relationship, resolved on first access. */
    public Client getClient() {
        Long __key = this.client_android_id;
        // Reloads when nothing is cached or the key has changed. For example, if the cache was
        // filled for 5 and client_android_id is now 7, this loads 7. A null key leaves the
        // resolved key null, so every call queries again.
        if (client__resolvedKey == null || !client__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The DAO load runs outside the lock; only the paired assignment of value and key is
            // synchronized, so the two always change together.
            Client clientNew = daoSession.getClientDao().load(__key);
            synchronized (this) {
                client = clientNew;
                client__resolvedKey = __key;
            }
        }
        return client;
    }

    public void setClient(Client client) {
        synchronized (this) {
            this.client = client;
            // Copies the target's android key into the foreign key and marks it resolved, so the
            // next getClient returns this object without a query. If that key is still null, the
            // resolved key is null too and the next get goes to the DAO instead.
            client_android_id = client == null ? null : client.getAndroid_id();
            client__resolvedKey = client_android_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public PaymentType getType() {
        Long __key = this.type_android_id;
        if (type__resolvedKey == null || !type__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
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

    public void setType(PaymentType type) {
        synchronized (this) {
            this.type = type;
            // Same pattern as setClient, keyed on the payment type's android_id.
            type_android_id = type == null ? null : type.getAndroid_id();
            type__resolvedKey = type_android_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Bank getBank() {
        Long __key = this.bank_id;
        if (bank__resolvedKey == null || !bank__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Bank bankNew = daoSession.getBankDao().load(__key);
            synchronized (this) {
                bank = bankNew;
                bank__resolvedKey = __key;
            }
        }
        return bank;
    }

    public void setBank(Bank bank) {
        synchronized (this) {
            this.bank = bank;
            // Uses the bank's id, which matches the key that getBank loads by.
            bank_id = bank == null ? null : bank.getId();
            bank__resolvedKey = bank_id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Payment> getPayments() {
        if (payments == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries by android_id. Two threads may both run the query; the null check inside the
            // lock keeps whichever list was stored first.
            List<Payment> paymentsNew = daoSession.getPaymentDao()._queryPaymentGroup_Payments(android_id);
            synchronized (this) {
                if(payments == null) {
                    payments = paymentsNew;
                }
            }
        }
        return payments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPayments() {
        payments = null;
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

    // fingerprint is a random number followed by the current time in millis
    public void createFingerprint() {
        // An existing fingerprint is left as it is, so calling this again keeps the same value.
        if (this.fingerprint == null) {
            this.fingerprint = Long.toString(System.currentTimeMillis());
            Random random = new Random();
            // The prefix is nextInt() % 9999, which keeps the sign of the random int. It therefore
            // ranges from -9998 to 9998 and may begin with a minus sign. A new Random is created
            // on each call.
            this.fingerprint = Integer.toString(random.nextInt() % 9999) + this.fingerprint;
        }
    }

    public void setTodayDate() {
        // The pattern gives a two-digit day, a two-digit month and a four-digit year separated by
        // slashes. It uses the device's default time zone and overwrites any earlier date.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        this.date = sdf.format(Calendar.getInstance().getTime());
    }

}
