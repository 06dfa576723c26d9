/*
 * Holds one customer record as a greenDAO entity that can also be read from JSON. It combines
 * plain columns, cached to-one links to a price list, sales channel and payment condition, and a
 * lazily queried list of requests. Relation lookups and delete, update and refresh go through the
 * DaoSession installed by __setDaoSession, and they throw DaoException while no session is
 * attached. Each to-one getter keeps the loaded entity together with the foreign key it was loaded
 * for, and reloads only when that key changes. The custom methods build on these getters to pick
 * the applicable price list, test tax-inclusive pricing, fetch debts, merge server data and label
 * the sales document.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.ClientDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DebtDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Unknown properties in incoming JSON are skipped instead of failing deserialization, so a payload
 * may carry more fields than this class declares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Client {

    /**
     * Dispatch addresses are only held here as set through setAddresses or JSON; no method in this
     * class loads them from the database.
     */
    private List<DispatchAddress> addresses;

    /**
     * android_id is the key getRequests queries requests by, while id is the value
     * updateFromServer copies in and getDebts matches debts against.
     */
    private Long android_id;
    private Long id;
    private String name;
    private String rut;
    private String address;
    private String code;
    private Boolean blocked;
    private String phone;
    private String activity;
    private Long price_list_id;
    private String email;
    private String legal_name;
    private String contact_name;
    private Boolean uses_recipt;
    private String default_sales_document;
    private Long channel_id;
    private Long payment_condition_id;
    /**
     * free_shipping and available_credit are primitives and read false and 0 when never set,
     * whereas the Boolean, Float and Integer fields around them can be null.
     */
    private boolean free_shipping;
    private float available_credit;
    private Float max_credit;
    private Boolean credit_waiver;
    private Boolean visible;
    private Integer default_credit_period;
    private String comment;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ClientDao myDao;

    private PriceList price_list;
    /**
     * Records the price_list_id value that price_list was last loaded or set for; null means
     * nothing has been resolved yet.
     */
    private transient Long price_list__resolvedKey;

    private SalesChannel channel;
    private transient Long channel__resolvedKey;

    private PaymentCondition payment_condition;
    private transient Long payment_condition__resolvedKey;

    /**
     * Null until getRequests first queries the list, and null again after resetRequests.
     */
    private List<Request> requests;

    public Client() {
    }

    /**
     * Sets only the local key; every other field keeps its default of null, false or 0 until set.
     */
    public Client(Long android_id) {
        this.android_id = android_id;
    }

    /**
     * Fills every stored column in field order; addresses, the cached relations and the requests
     * list are left unset, so relations load on first access.
     */
    public Client(Long android_id, Long id, String name, String rut, String address, String code, Boolean blocked, String phone, String activity, Long price_list_id, String email, String legal_name, String contact_name, Boolean uses_recipt, String default_sales_document, Long channel_id, Long payment_condition_id, boolean free_shipping, float available_credit, Float max_credit, Boolean credit_waiver, Boolean visible, Integer default_credit_period, String comment) {
        this.android_id = android_id;
        this.id = id;
        this.name = name;
        this.rut = rut;
        this.address = address;
        this.code = code;
        this.blocked = blocked;
        this.phone = phone;
        this.activity = activity;
        this.price_list_id = price_list_id;
        this.email = email;
        this.legal_name = legal_name;
        this.contact_name = contact_name;
        this.uses_recipt = uses_recipt;
        this.default_sales_document = default_sales_document;
        this.channel_id = channel_id;
        this.payment_condition_id = payment_condition_id;
        this.free_shipping = free_shipping;
        this.available_credit = available_credit;
        this.max_credit = max_credit;
        this.credit_waiver = credit_waiver;
        this.visible = visible;
        this.default_credit_period = default_credit_period;
        this.comment = comment;
    }

    // KEEP METHODS - put your custom methods here

    public boolean hasPriceListWithTaxes() {
        // Goes through the lazy getter, so this can throw DaoException when the client is detached
        // and the price list has not been resolved for the current key.
        PriceList priceList = this.getPrice_list();

        // A missing price list and a null flag both count as not including taxes; only an explicit
        // true returns true.
        if (priceList != null &&
                priceList.getPrices_include_taxes() != null &&
                priceList.getPrices_include_taxes()) {
            return true;
        }

        return false;
    }

    // KEEP METHODS END

    public List<DispatchAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<DispatchAddress> addresses) {
        this.addresses = addresses;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRut() {
        return rut;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getPrice_list_id() {
        return price_list_id;
    }

    public void setPrice_list_id(Long price_list_id) {
        this.price_list_id = price_list_id;
    }

    /** To-one relationship, resolved on first access. */
    public PriceList getPrice_list() {
        // Snapshot of the key so the comparison, the load and the stored resolved key all use the
        // same value.
        Long __key = this.price_list_id;
        // Reloads when nothing is cached yet or price_list_id changed since the last load; with a
        // null price_list_id the resolved key stays null, so the load runs again on every call.
        if (price_list__resolvedKey == null || !price_list__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; the lock below only makes sure the entity and its
            // key are published as a pair.
            PriceList price_listNew = daoSession.getPriceListDao().load(__key);
            synchronized (this) {
                price_list = price_listNew;
            	price_list__resolvedKey = __key;
            }
        }
        return price_list;
    }

    public void setPrice_list(PriceList price_list) {
        synchronized (this) {
            this.price_list = price_list;
            // Deriving the id from the entity and marking it resolved means the next getPrice_list
            // returns this object without a database load; passing null clears both.
            price_list_id = price_list == null ? null : price_list.getId();
            price_list__resolvedKey = price_list_id;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Request> getRequests() {
        if (requests == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Matches requests on android_id, not on the server id.
            List<Request> requestsNew = daoSession.getRequestDao()._queryClient_Requests(android_id);
            synchronized (this) {
                // Checked again under the lock so that when two threads query at once, the first
                // stored list wins and later callers get that same instance.
                if(requests == null) {
                    requests = requestsNew;
                }
            }
        }
        return requests;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRequests() {
        requests = null;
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
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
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

    // KEEP METHODS - put your custom methods here
    public void updateFromServer(Client updatedClient) {
        // Copies only the server id, name, rut and price list key; every other field, including
        // android_id, stays as it was. A changed price_list_id no longer matches
        // price_list__resolvedKey, so the next getPrice_list reloads.
        this.setId(updatedClient.getId());
        this.setName(updatedClient.getName());
        this.setRut(updatedClient.getRut());
        this.setPrice_list_id(updatedClient.getPrice_list_id());
    }

    public List<Debt> getDebts() {
        // Matches debts on the server id rather than android_id, and runs a fresh query on each
        // call since nothing is cached.
        return daoSession.getDebtDao().queryBuilder().where(
                DebtDao.Properties.Client_id.eq(this.getId())
        ).list();
    }

    public PriceList getApplicablePriceList() {
        // Falls back to the base list from PriceList.getBase when none is linked; otherwise the
        // second getPrice_list call returns the cached entity because the key has not changed in
        // between.
        if (this.getPrice_list() == null) {
            return PriceList.getBase(daoSession);
        } else {
            return this.getPrice_list();
        }
    }

    // KEEP METHODS END

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update, refresh and any relation
        // getter that still needs a load throw DaoException.
        myDao = daoSession != null ? daoSession.getClientDao() : null;
    }

    public boolean getFree_shipping() {
        return this.free_shipping;
    }

    public void setFree_shipping(boolean free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getActivity() {
        return this.activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLegal_name() {
        return this.legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public float getAvailable_credit() {
        return this.available_credit;
    }

    public void setAvailable_credit(float available_credit) {
        this.available_credit = available_credit;
    }

    public Boolean getUses_recipt() {
        return this.uses_recipt;
    }

    public void setUses_recipt(Boolean uses_recipt) {
        this.uses_recipt = uses_recipt;
    }

    public String getDefault_sales_document() {
        return this.default_sales_document;
    }

    public void setDefault_sales_document(String default_sales_document) {
        this.default_sales_document = default_sales_document;
    }

    public Long getChannel_id() {
        return this.channel_id;
    }

    public void setChannel_id(Long channel_id) {
        this.channel_id = channel_id;
    }

    /** To-one relationship, resolved on first access. */
    public SalesChannel getChannel() {
        Long __key = this.channel_id;
        // Same caching rule as getPrice_list: reload when channel_id differs from the key the
        // cached channel was loaded for.
        if (channel__resolvedKey == null || !channel__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SalesChannel channelNew = daoSession.getSalesChannelDao().load(__key);
            synchronized (this) {
                channel = channelNew;
            	channel__resolvedKey = __key;
            }
        }
        return channel;
    }

    public void setChannel(SalesChannel channel) {
        synchronized (this) {
            this.channel = channel;
            // As in setPrice_list, the key is taken from the entity and marked resolved, so
            // getChannel will not query the database next time.
            channel_id = channel == null ? null : channel.getId();
            channel__resolvedKey = channel_id;
        }
    }

    public Long getPayment_condition_id() {
        return this.payment_condition_id;
    }

    public void setPayment_condition_id(Long payment_condition_id) {
        this.payment_condition_id = payment_condition_id;
    }

    /** To-one relationship, resolved on first access. */
    public PaymentCondition getPayment_condition() {
        Long __key = this.payment_condition_id;
        // Same key check and load sequence as the other to-one getters, keyed on
        // payment_condition_id.
        if (payment_condition__resolvedKey == null || !payment_condition__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PaymentCondition payment_conditionNew = daoSession.getPaymentConditionDao().load(__key);
            synchronized (this) {
                payment_condition = payment_conditionNew;
            	payment_condition__resolvedKey = __key;
            }
        }
        return payment_condition;
    }

    public void setPayment_condition(PaymentCondition payment_condition) {
        synchronized (this) {
            this.payment_condition = payment_condition;
            // Keeps payment_condition_id and the resolved key in step with the object under one
            // lock.
            payment_condition_id = payment_condition == null ? null : payment_condition.getId();
            payment_condition__resolvedKey = payment_condition_id;
        }
    }

    public Boolean getCredit_waiver() {
        return this.credit_waiver;
    }

    public void setCredit_waiver(Boolean credit_waiver) {
        this.credit_waiver = credit_waiver;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Integer getDefault_credit_period() {
        return this.default_credit_period;
    }

    public void setDefault_credit_period(Integer default_credit_period) {
        this.default_credit_period = default_credit_period;
    }

    public String getContact_name() {
        return this.contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public Float getMax_credit() {
        return this.max_credit;
    }

    public void setMax_credit(Float max_credit) {
        this.max_credit = max_credit;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDefault_sales_documentDisplay() {
        // Maps the stored document code to a Spanish label by comparing against the Invoice type
        // constants; compareTo returning zero means an exact string match.
        if (default_sales_document == null) {
            return "No definido";
        } else if (default_sales_document.compareTo(Invoice.TYPE_INVOICE) == 0) {
            return "Factura";
        } else if (default_sales_document.compareTo(Invoice.TYPE_RECEIPT) == 0) {
            return "Boleta";
        } else if (default_sales_document.compareTo(Invoice.TYPE_NO_DTE) == 0) {
            return "Sin documento";
        } else {
            // Any unrecognized code gets the same label as a null code.
            return "No definido";
        }
    }

}
