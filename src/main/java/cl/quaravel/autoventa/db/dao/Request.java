/*
 * Holds one sales request as a greenDAO entity. The entity is bound to a DaoSession through
 * __setDaoSession, and it resolves its client, dispatch address, payment condition and warehouse
 * lazily through that session, caching each one against the key it was loaded for. Persisted
 * request lines and bonus lines are queried by android_id and cached until reset. Temporary lines
 * live only in memory and are merged with the persisted ones by getAllLines, which feeds every
 * price, tax and total calculation. Dispatch and purchase-order expiration dates are kept as
 * strings in the store format and reformatted for display or turned into Calendar objects on
 * demand.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductInWarehouseDao;
import cl.quaravel.autoventa.db.ProductTax;
import cl.quaravel.autoventa.db.RequestDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Jackson skips JSON properties that have no matching field, so extra keys in a payload do not
 * make deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Request {

    /**
     * Applied by getIVA and getTotalTaxesByTypeExcludingProduct to the net of non-exempt lines
     * plus the shipping estimate; for example, a net of 10000 plus shipping of 1000 gives an IVA
     * of 11000 * 0.19 = 2090.
     */
    public static final float IVA_RATE = 0.19f;
    public static final String LOCAL_INVOICE_GENERATED = "local_invoice_generated";
    public static final String ORIGIN_POS = "pos";


    /**
     * A non-null id is what isUploaded treats as uploaded, while the line and bonus-line queries
     * use android_id, so both keys coexist on one request.
     */
    private Long id;
    private Integer correlative;
    private Boolean toUpload;
    private Boolean uploading;
    /**
     * Expected in the storeFormat pattern yyyy/MM/dd, as written by setDispatchDateFromDate and
     * read by the display and Calendar getters.
     */
    private String dispatch_date;
    private String comments;
    private String purchase_order;
    private String po_expiration_date;
    private Float discount;
    /**
     * Foreign key that getClient loads by; setClient rewrites it from the client's android_id, not
     * from its id.
     */
    private Long client_android_id;
    private Long dispatch_address_id;
    private Long payment_condition_id;
    private String fingerprint;
    private String created_at;
    private Boolean localInvoiceUploaded;
    private String sales_document_type;
    private String dispatch_comment;
    private String origin;
    private Long invoice_number;
    private String invoice_signature;
    private String invoice_error;
    private boolean invoice_is_receipt;
    private Long assigned_warehouse_id;

    /** Used to resolve relations */
    @SuppressWarnings("unused")
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @SuppressWarnings("unused")
    private transient RequestDao myDao;

    /**
     * Each resolved key records the foreign key value that the cached related object was loaded
     * for; a getter reloads whenever its resolved key is null or differs from the current foreign
     * key.
     */
    private transient Long client__resolvedKey;
    private transient Long dispatchAddress__resolvedKey;
    private transient Long paymentCondition__resolvedKey;
    private transient Long assignedWarehouse__resolvedKey;

    // KEEP FIELDS - put your custom fields here
    public boolean isQuotation = false;

    private Long android_id;
    private Double originationLat;
    private Double originationLng;
    private Client client;
    private DispatchAddress dispatchAddress;
    private Boolean force_mobile_invoice;
    private Invoice[] invoices;
    private boolean autoventa;
    private RequestFollowUpComment[] follow_up_comments;
    private Boolean suggestion_generated;
    private long scheduled_visit_id;
    /**
     * Written by setShippingFee and the setter; getIVA and the total calculations call
     * getEstimateShippingFee directly instead of reading this field.
     */
    private float shipping_fee;
    private PaymentCondition paymentCondition;
    private Warehouse assignedWarehouse;
    private Long client_id;
    private Long truck_id;
    private Long code_discount_id;
    private float netPrice;

    /**
     * In-memory lines that are never queried from or written to the database here; getAllLines
     * appends them after the persisted lines, and only resetTempLines clears them.
     */
    private transient ArrayList<RequestLine> tempLines = new ArrayList<>();
    /**
     * storeFormat parses and formats the stored date strings; displayFormat turns a parsed date
     * into dd/MM/yyyy text for display.
     */
    transient SimpleDateFormat storeFormat = new SimpleDateFormat("yyyy/MM/dd");
    transient SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Null means not yet loaded; getLines fills it from the database and resetLines sets it back
     * to null so the next access queries again.
     */
    private List<RequestLine> lines;
    private List<BonusLine> bonusLines;

    public Request() {
    }

    public Request(Long android_id) {
        this.android_id = android_id;
    }

    /**
     * Sets every column field directly; relations stay unresolved and lines stay null, so they
     * load lazily once a session is attached.
     */
    public Request(Long android_id, Long id, Integer correlative, Boolean toUpload, Boolean uploading, String dispatch_date, String comments, String purchase_order, String po_expiration_date, Float discount, Long client_android_id, Long dispatch_address_id, Long payment_condition_id, String fingerprint, String created_at, Boolean localInvoiceUploaded, String sales_document_type, String dispatch_comment, String origin, Long invoice_number, String invoice_signature, String invoice_error, boolean invoice_is_receipt, Boolean force_mobile_invoice, Double originationLat, Double originationLng, long scheduled_visit_id, Long assigned_warehouse_id, Long truck_id, Long code_discount_id, Boolean suggestion_generated, float shipping_fee, boolean autoventa) {
        this.android_id = android_id;
        this.id = id;
        this.correlative = correlative;
        this.toUpload = toUpload;
        this.uploading = uploading;
        this.dispatch_date = dispatch_date;
        this.comments = comments;
        this.purchase_order = purchase_order;
        this.po_expiration_date = po_expiration_date;
        this.discount = discount;
        this.client_android_id = client_android_id;
        this.dispatch_address_id = dispatch_address_id;
        this.payment_condition_id = payment_condition_id;
        this.fingerprint = fingerprint;
        this.created_at = created_at;
        this.localInvoiceUploaded = localInvoiceUploaded;
        this.sales_document_type = sales_document_type;
        this.dispatch_comment = dispatch_comment;
        this.origin = origin;
        this.invoice_number = invoice_number;
        this.invoice_signature = invoice_signature;
        this.invoice_error = invoice_error;
        this.invoice_is_receipt = invoice_is_receipt;
        this.force_mobile_invoice = force_mobile_invoice;
        this.originationLat = originationLat;
        this.originationLng = originationLng;
        this.scheduled_visit_id = scheduled_visit_id;
        this.assigned_warehouse_id = assigned_warehouse_id;
        this.truck_id = truck_id;
        this.code_discount_id = code_discount_id;
        this.suggestion_generated = suggestion_generated;
        this.shipping_fee = shipping_fee;
        this.autoventa = autoventa;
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

    public Integer getCorrelative() {
        return correlative;
    }

    public void setCorrelative(Integer correlative) {
        this.correlative = correlative;
    }

    public Boolean getToUpload() {
        return toUpload;
    }

    public void setToUpload(Boolean toUpload) {
        this.toUpload = toUpload;
    }

    public Boolean getUploading() {
        return uploading;
    }

    public void setUploading(Boolean uploading) {
        this.uploading = uploading;
    }

    public String getDispatch_date() {
        return dispatch_date;
    }

    public void setDispatch_date(String dispatch_date) {
        this.dispatch_date = dispatch_date;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPurchase_order() {
        return purchase_order;
    }

    public void setPurchase_order(String purchase_order) {
        this.purchase_order = purchase_order;
    }

    public String getPo_expiration_date() {
        return po_expiration_date;
    }

    public void setPo_expiration_date(String po_expiration_date) {
        this.po_expiration_date = po_expiration_date;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public Long getClient_android_id() {
        return client_android_id;
    }

    public void setClient_android_id(Long client_android_id) {
        this.client_android_id = client_android_id;
    }

    public Long getDispatch_address_id() {
        return dispatch_address_id;
    }

    public void setDispatch_address_id(Long dispatch_address_id) {
        this.dispatch_address_id = dispatch_address_id;
    }

    /** To-one relationship, resolved on first access. */
    public Client getClient() {
        Long __key = this.client_android_id;
        // Setting client_android_id directly changes the key, which makes the next call reload
        // instead of returning a stale client.
        if (client__resolvedKey == null || !client__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // The session is attached only through __setDaoSession, so an entity created with
                // new and never attached fails here.
                throw new DaoException("Entity is detached from DAO context");
            }
            Client clientNew = daoSession.getClientDao().load(__key);
            // The load runs outside the lock; the lock only makes the cached object and its key
            // change together.
            synchronized (this) {
                client = clientNew;
            	client__resolvedKey = __key;
            }
        }
        return client;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setClient(Client client) {
        synchronized (this) {
            this.client = client;
            // The resolved key is set together with the foreign key so the next getClient returns
            // this object without a query; passing null clears both.
            client_android_id = client == null ? null : client.getAndroid_id();
            client__resolvedKey = client_android_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public DispatchAddress getDispatchAddress() {
        Long __key = this.dispatch_address_id;
        // Same reload rule as getClient: a missing or changed dispatch_address_id triggers a fresh
        // load.
        if (dispatchAddress__resolvedKey == null || !dispatchAddress__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DispatchAddress dispatchAddressNew = daoSession.getDispatchAddressDao().load(__key);
            synchronized (this) {
                dispatchAddress = dispatchAddressNew;
            	dispatchAddress__resolvedKey = __key;
            }
        }
        return dispatchAddress;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDispatchAddress(DispatchAddress dispatchAddress) {
        synchronized (this) {
            this.dispatchAddress = dispatchAddress;
            // Unlike setClient, this takes the address's id as the foreign key.
            dispatch_address_id = dispatchAddress == null ? null : dispatchAddress.getId();
            dispatchAddress__resolvedKey = dispatch_address_id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RequestLine> getLines() {
        if (lines == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Lines are looked up by android_id, so a request whose android_id is not set has no
            // stored lines to find.
            List<RequestLine> lineNew = daoSession.getRequestLineDao()._queryRequest_Lines(android_id);
            synchronized (this) {
                // This second check inside the lock keeps a list that another thread stored in the
                // meantime instead of replacing it.
                if (lines == null) {
                    lines = lineNew;
                }
            }
        }
        // The cached list itself is returned, so removeLines(List) and any caller changes affect
        // what later calls see until resetLines.
        return lines;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLines() {
        // Changes nothing in the database; it only forces the next getLines to query again.
        lines = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Delete, update and refresh all need myDao, which __setDaoSession sets along with the
        // session.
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

    // KEEP METHODS - put your custom methods here

    public float getEstimateShippingFee() {
        // A new ShippingManager is built on each call, so every total that uses the estimate
        // recomputes it from the current request state.
        return new ShippingManager(daoSession).estimateShippingFee(this);
    }

    public void setShippingFee() {
        // Copies the current estimate into the stored field; it does not update the database by
        // itself.
        this.shipping_fee = getEstimateShippingFee();
    }

    /**
     * Persisted lines come first and temp lines follow; the result is a fresh list, so adding to
     * or removing from it leaves both sources unchanged.
     */
    public List<RequestLine> getAllLines() {
        ArrayList<RequestLine> lines = new ArrayList<>();
        if (getLines() != null) {
            lines.addAll(getLines());
        }
        lines.addAll(tempLines);
        return lines;
    }

    /**
     * Removes only from the cached list, not from the database, and does nothing if lines have not
     * been loaded; temp lines are not touched.
     */
    public void removeLines(List<RequestLine> linesToDelete) {
        if (lines != null) {
            lines.removeAll(linesToDelete);
        }
    }

    /**
     * Sums line net prices over persisted and temp lines, skipping exempt ones; lines of 1000 and
     * 2500 plus an exempt 300 give 3500.
     */
    public float getNetPrice() {
        float net = 0;

        for (RequestLine requestLine : getAllLines()) {
            if (!requestLine.isExempt()) {
                net += requestLine.getNetPrice();
            }
        }
        return net;
    }

    /**
     * The exempt counterpart of getNetPrice; in the same example it returns 300, and getTotalPrice
     * adds it on top of the taxed net.
     */
    public float getExemptPrice() {
        float exempt = 0;
        for (RequestLine requestLine : getAllLines()) {
            if (requestLine.isExempt()) {
                exempt += requestLine.getNetPrice();
            }
        }
        return exempt;
    }


    // marks the line as temporary and keeps it apart from the stored lines
    public void addTempLine(RequestLine requestLine) {
        // The temp flag is set before the line is kept, so lines read back from getAllLines can be
        // told apart from persisted ones.
        requestLine.setTemp(true);
        tempLines.add(requestLine);
    }

    public void resetTempLines() {
        tempLines.clear();
    }

    /**
     * Sums each non-exempt line's own getNetTotalPrice rather than getNetPrice, so its result can
     * differ from getNetPrice.
     */
    public float getNetTotalPrice() {
        float price = 0;
        for (RequestLine requestLine : getAllLines()) {
            if (!requestLine.isExempt()) {
                price += requestLine.getNetTotalPrice();
            }
        }
        return price;
    }

    /**
     * Shipping is taxed together with the goods: a net of 10000 and a shipping estimate of 1000
     * give (10000 + 1000) * 0.19 = 2090.
     */
    public float getIVA() {
        float price = this.getNetPrice();
        float shipping_fee = this.getEstimateShippingFee();
        return (price + shipping_fee) * IVA_RATE;
    }

    /**
     * Adds every entry of the tax map, including its IVA entry, to net, shipping and exempt
     * amounts; for example, net 10000, a 10% product tax of 1000, IVA 2090, shipping 1000 and
     * exempt 500 total 14590.
     */
    public float getTotalPrice() {
        HashMap<String, Float> taxesByType = getTotalTaxesByType();
        float taxesTotal = 0;
        for (String taxName : taxesByType.keySet()) {
            taxesTotal += taxesByType.get(taxName);
        }
        return this.getNetPrice() +
                taxesTotal +
                this.getEstimateShippingFee() +
                this.getExemptPrice();

    }

    /**
     * Uses the same four components as getTotalPrice but hands them to Utils.addRoundedValues,
     * which produces the BigDecimal result.
     */
    public BigDecimal getTotalRoundedPrice() {
        HashMap<String, Float> taxesByType = getTotalTaxesByType();
        float taxesTotal = 0;
        for (String taxName : taxesByType.keySet()) {
            taxesTotal += taxesByType.get(taxName);
        }

        return Utils.addRoundedValues(new float[]{
                this.getNetPrice(),
                taxesTotal,
                this.getEstimateShippingFee(),
                this.getExemptPrice()
        });
    }

    /**
     * Gives a separate ArrayList copy of getAllLines, so it includes temp lines as well.
     */
    public ArrayList<RequestLine> getLinesAsArrayList() {
        ArrayList<RequestLine> list = new ArrayList<>();
        ListIterator<RequestLine> listIt = this.getAllLines().listIterator();
        while (listIt.hasNext()) {
            list.add(listIt.next());
        }
        return list;
    }

    public Long getClient_id() {
        return client_id;
    }

    public void setClient_id(Long client_id) {
        this.client_id = client_id;
    }

    /**
     * Formats the date with the store pattern and returns this, so date setters can be chained.
     */
    public Request setDispatchDateFromDate(Date date) {
        this.dispatch_date = storeFormat.format(date);
        return this;
    }

    public Request setPOExpirationDateFromDate(Date date) {
        this.po_expiration_date = storeFormat.format(date);
        return this;
    }

    /**
     * Any exception while parsing the stored value yields null rather than an error, so callers
     * must handle null.
     */
    public String getDisplayDispatchDate() {
        String displayDate = null;
        try {
            Date date = storeFormat.parse(this.getDispatch_date());
            displayDate = displayFormat.format(date);
        } catch (Exception err) {
            // do nothing
        }
        return displayDate;
    }

    public String getDisplayPOExpirationDate() {
        String displayDate = null;
        try {
            Date date = storeFormat.parse(this.getPo_expiration_date());
            displayDate = displayFormat.format(date);
        } catch (Exception err) {
            // do nothing
        }
        return displayDate;
    }

    /**
     * Returns null instead of a Calendar when the stored date cannot be parsed.
     */
    public Calendar getDispatchDateAsCalendar() {
        Calendar dispatchDateCalendar = Calendar.getInstance();
        try {
            Date date = storeFormat.parse(this.getDispatch_date());
            dispatchDateCalendar.setTime(date);
        } catch (Exception err) {
            dispatchDateCalendar = null;
        }
        return dispatchDateCalendar;
    }

    public Calendar getPOExpirationDateAsCalendar() {
        Calendar expirationDateCalendar = Calendar.getInstance();
        try {
            Date date = storeFormat.parse(this.getPo_expiration_date());
            expirationDateCalendar.setTime(date);
        } catch (Exception err) {
            expirationDateCalendar = null;
        }
        return expirationDateCalendar;
    }

    /**
     * A request with both an invoice number and a signature counts as billed regardless of its
     * lines.
     */
    public boolean isBilled() {

        if (this.getInvoice_number() != null && this.getInvoice_signature() != null) {
            return true;
        }

        // With no invoice data, an empty request is not billed; otherwise every persisted line
        // must be billed, and temp lines are not checked.
        if (this.getLines() == null || this.getLines().size() == 0) {
            return false;
        }
        for (RequestLine requestLine : this.getLines()) {
            if (!requestLine.getBilled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when some but not all persisted lines are billed: with 3 lines, 1 billed gives
     * true, while 0 or 3 billed gives false; an empty list gives false.
     */
    public boolean isPartiallyBilled() {
        int billedItems = 0;
        for (RequestLine requestLine : this.getLines()) {
            if (requestLine.getBilled()) {
                billedItems++;
            }
        }
        return this.getLines().size() != billedItems && billedItems != 0;
    }


    public boolean isUploaded() {
        return this.getId() != null;
    }

    // fingerprint is a random number followed by the current time in millis
    public void setFingerprint() {
        // Only fills an empty fingerprint, so calling it again keeps the first value; the value is
        // the random remainder's digits followed by the current millisecond time.
        if (fingerprint == null) {
            String fp = Long.toString(System.currentTimeMillis());
            Random random = new Random();
            int randomNumber = random.nextInt() % 9999;
            fp = Integer.toString(randomNumber) + fp;
            this.fingerprint = fp;
        }

    }

    /**
     * Returns active products sorted by name, optionally narrowed by a substring match on the
     * name; it uses daoSession directly, so it needs an attached session.
     */
    public List<Product> getAvailableProducts(String filterName) {

        QueryBuilder<Product> queryBuilder = daoSession.getProductDao().queryBuilder()
                .orderAsc(ProductDao.Properties.Name);

        queryBuilder = queryBuilder.where(ProductDao.Properties.Active.eq(true));
        if (filterName != null) {
            queryBuilder = queryBuilder.where(ProductDao.Properties.Name.like("%" + filterName + "%"));
        }
        // In autoventa mode only products whose code appears in a ProductInWarehouse row with
        // User_stock_assignment above zero are kept.
        if (autoventa) {
            List<ProductInWarehouse> allProductsInFridge = daoSession.getProductInWarehouseDao().queryBuilder()
                    .where(ProductInWarehouseDao.Properties.User_stock_assignment.gt(0))
                    .list();

            List<String> productsCodes = new ArrayList<>();

            for (ProductInWarehouse productInWarehouse : allProductsInFridge) {
                productsCodes.add(productInWarehouse.getProduct_code());

            }

            queryBuilder = queryBuilder.where(ProductDao.Properties.Code.in(productsCodes));
        }

        return queryBuilder.list();

    }


    /**
     * Deletes every persisted line and bonus line from the database one by one, then clears both
     * caches so the next access re-queries; temp lines remain.
     */
    public void removeLines() {
        for (RequestLine requestLine : getLines()) {
            requestLine.delete();
        }
        for (BonusLine bonusline : getBonusLines()) {
            bonusline.delete();
        }
        // The resets come after the loops because the loops iterate over the cached lists that the
        // resets drop.
        resetLines();
        resetBonusLines();
    }

    /**
     * A LinkedHashMap keeps product taxes in the order they are first met, with the IVA entry
     * added last.
     */
    public HashMap<String, Float> getTotalTaxesByType() {
        HashMap<String, Float> taxes = new LinkedHashMap<>();
        priceListIncludeTaxes();

        // Product taxes are computed for every line that has a product, exempt lines included;
        // lines without a measurement unit or product are skipped.
        for (RequestLine requestLine : this.getAllLines()) {
            if (requestLine.getProductMeasurementUnit() == null
                    || requestLine.getProductMeasurementUnit().getProduct() == null) {
                continue;
            }
            for (ProductTax tax : requestLine.getProductMeasurementUnit().getProduct().getTaxesInDB()) {
                // Each tax adds net * percentage / 100 under its name; two lines netting 1000 and
                // 2000 with a 10% tax give 300 for that name.
                float amount = requestLine.getNetPrice() * tax.getPercentage() / 100;
                if (!taxes.containsKey(tax.getName())) {
                    taxes.put(tax.getName(), amount);
                } else {
                    float oldAmount = taxes.get(tax.getName());
                    taxes.put(tax.getName(), oldAmount + amount);
                }
            }
        }

        // put replaces any product tax already stored under the same name with the computed IVA.
        taxes.put("IVA", this.getIVA());
        return taxes;
    }

    /**
     * Full billing is checked before partial, so a fully billed request never reports the partial
     * state.
     */
    public String getBilledStatus() {
        if (this.isBilled()) {
            return "Facturado";
        }
        if (this.isPartiallyBilled()) {
            return "Parcial";
        }
        return "Sin factura";
    }

    /**
     * Mirrors getBilledStatus so the text and its color always match.
     */
    public int getBilledStatusColor() {
        if (this.isBilled()) {
            return R.color.green;
        }
        if (this.isPartiallyBilled()) {
            return R.color.yellow;
        }

        return R.color.av_red;
    }

    /**
     * Returns the live list; lines added through it skip addTempLine and so are not flagged as
     * temp.
     */
    public List<RequestLine> getTempLines() {
        return tempLines;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    // KEEP METHODS END

    public boolean getAutoventa() {
        return this.autoventa;
    }

    public void setAutoventa(boolean autoventa) {
        this.autoventa = autoventa;
    }

    public Double getOriginationLat() {
        return originationLat;
    }

    public void setOriginationLat(Double originationLat) {
        this.originationLat = originationLat;
    }

    public Double getOriginationLng() {
        return originationLng;
    }

    public void setOriginationLng(Double originationLng) {
        this.originationLng = originationLng;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRequestDao() : null;
    }

    public float getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(float shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Parses created_at as a timestamp with a zone offset and shows day, month, year, hours and
     * minutes; if parsing fails the raw string is returned unchanged.
     */
    public String getCreated_atDisplay() {
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ssZ");
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyy HH:mm");
            return formatter.format(parser.parse(this.created_at));
        } catch (Exception err) {
            return this.created_at;
        }
    }

    public long getScheduled_visit_id() {
        return scheduled_visit_id;
    }

    public Invoice[] getInvoices() {
        return invoices;
    }

    public void setInvoices(Invoice[] invoices) {
        this.invoices = invoices;
    }

    /**
     * The dispatch address price list takes priority, then the client's; with neither available
     * the prices are treated as excluding taxes.
     */
    public boolean priceListIncludeTaxes() {
        // the dispatchAddress priceList has priority over the client one
        // and we know if a price includes taxes from it
        if (getDispatchAddress() != null && getDispatchAddress().getPriceList() != null) {
            return getDispatchAddress().getPriceList().getPrices_include_taxes();
        }
        if (getClient() != null && getClient().getPrice_list() != null) {
            return getClient().getPrice_list().getPrices_include_taxes();
        }
        return false;
    }

    /**
     * Unlike getNetPrice, this also sums exempt lines, skipping only lines of the given product.
     */
    private float getNetPriceExcludingProduct(Product product) {
        float net = 0;

        for (RequestLine requestLine : getAllLines()) {
            if (isLineOfProduct(requestLine, product)) {
                continue;
            }
            net += requestLine.getNetPrice();
        }
        return net;
    }

    /**
     * False when the line has no measurement unit or product; the given product and its id must be
     * non-null, or the comparison fails.
     */
    public boolean isLineOfProduct(RequestLine requestLine, Product product) {
        return requestLine.getProductMeasurementUnit() != null
                && requestLine.getProductMeasurementUnit().getProduct() != null
                && product.getId().compareTo(requestLine.getProductMeasurementUnit().getProduct().getId()) == 0;
    }

    /**
     * Delegates to ShippingManager with the product so shipping is estimated as if that product
     * were not in the request.
     */
    private float getEstimateShippingFeeExcludingProduct(Product product) {
        return new ShippingManager(daoSession).estimateShippingFeeExcludingProduct(this, product);
    }

    /**
     * No separate exempt amount is added because getNetPriceExcludingProduct already includes
     * exempt lines.
     */
    public float getTotalPriceExcludingProduct(Product product) {
        HashMap<String, Float> taxesByType = getTotalTaxesByTypeExcludingProduct(product);
        float taxesTotal = 0;
        for (String taxName : taxesByType.keySet()) {
            taxesTotal += taxesByType.get(taxName);
        }
        return this.getNetPriceExcludingProduct(product) +
                taxesTotal +
                this.getEstimateShippingFeeExcludingProduct(product);
    }

    /**
     * Builds the same product-tax map as getTotalTaxesByType but skips lines of the given product
     * and computes IVA from its own running net.
     */
    public HashMap<String, Float> getTotalTaxesByTypeExcludingProduct(Product product) {
        HashMap<String, Float> taxes = new LinkedHashMap<>();
        priceListIncludeTaxes();
        float ivaNet = 0;

        for (RequestLine requestLine : this.getAllLines()) {
            if (isLineOfProduct(requestLine, product)) {
                continue;
            }
            // Non-exempt lines count toward the IVA base before the product check below, so a line
            // without a product still adds to IVA.
            if (!requestLine.isExempt()) {
                ivaNet += requestLine.getNetPrice();
            }
            if (requestLine.getProductMeasurementUnit() == null
                    || requestLine.getProductMeasurementUnit().getProduct() == null) {
                continue;
            }
            for (ProductTax tax : requestLine.getProductMeasurementUnit().getProduct().getTaxesInDB()) {
                float amount = requestLine.getNetPrice() * tax.getPercentage() / 100;
                if (!taxes.containsKey(tax.getName())) {
                    taxes.put(tax.getName(), amount);
                } else {
                    float oldAmount = taxes.get(tax.getName());
                    taxes.put(tax.getName(), oldAmount + amount);
                }
            }
        }

        // With a remaining non-exempt net of 8000 and a shipping estimate of 1000 excluding the
        // product, IVA is 9000 * 0.19 = 1710.
        taxes.put("IVA", (ivaNet + this.getEstimateShippingFeeExcludingProduct(product)) * IVA_RATE);
        return taxes;
    }

    public Long getPayment_condition_id() {
        return payment_condition_id;
    }

    public void setPayment_condition_id(Long payment_condition_id) {
        this.payment_condition_id = payment_condition_id;
    }

    /** To-one relationship, resolved on first access. */
    public PaymentCondition getPaymentCondition() {
        Long __key = this.payment_condition_id;
        if (paymentCondition__resolvedKey == null || !paymentCondition__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PaymentCondition paymentConditionNew = daoSession.getPaymentConditionDao().load(__key);
            synchronized (this) {
                paymentCondition = paymentConditionNew;
                paymentCondition__resolvedKey = __key;
            }
        }
        return paymentCondition;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setPaymentCondition(PaymentCondition paymentCondition) {
        synchronized (this) {
            this.paymentCondition = paymentCondition;
            payment_condition_id = paymentCondition == null ? null : paymentCondition.getId();
            paymentCondition__resolvedKey = payment_condition_id;
        }
    }

    public void setScheduled_visit_id(long scheduled_visit_id) {
        this.scheduled_visit_id = scheduled_visit_id;
    }

    public Long getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(Long invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getInvoice_signature() {
        return invoice_signature;
    }

    public void setInvoice_signature(String invoice_signature) {
        this.invoice_signature = invoice_signature;
    }

    /**
     * Builds the ticket header as newline-terminated lines; the client's legal name is used when
     * present, otherwise its name, and getClient must resolve to a non-null client.
     */
    public String getPrintableHeader(DispatchAddress fiscalAddress,
            DispatchAddress dispatchAddress) {
        String ticketRaw = "";
        ticketRaw += String.format("Cliente: %s\n", getClient().getLegal_name() != null
                ? getClient().getLegal_name()
                : getClient().getName());
        // The fiscal address and dispatch lines are printed only when those addresses are given.
        if (fiscalAddress != null) {
            ticketRaw += String.format("%s\n", fiscalAddress.getDisplayAddress());
        }

        ticketRaw += String.format("RUT: %s\n", getClient().getRut());
        ticketRaw += String.format("Giro: %s\n", getClient().getActivity());
        if (dispatchAddress != null) {
            ticketRaw += String.format("Despacho: %s\n", dispatchAddress.getDisplayAddress());
        }
        

        return ticketRaw;
    }

    public Boolean getLocalInvoiceUploaded() {
        return localInvoiceUploaded;
    }

    public void setLocalInvoiceUploaded(Boolean localInvoiceUploaded) {
        this.localInvoiceUploaded = localInvoiceUploaded;
    }

    public String getInvoice_error() {
        return invoice_error;
    }

    public void setInvoice_error(String invoice_error) {
        this.invoice_error = invoice_error;
    }

    public boolean getInvoice_is_receipt() {
        return invoice_is_receipt;
    }

    public void setInvoice_is_receipt(boolean invoice_is_receipt) {
        this.invoice_is_receipt = invoice_is_receipt;
    }

    public Boolean getForce_mobile_invoice() {
        return force_mobile_invoice;
    }

    public void setForce_mobile_invoice(Boolean force_mobile_invoice) {
        this.force_mobile_invoice = force_mobile_invoice;
    }

    public String getSales_document_type() {
        return sales_document_type;
    }

    public void setSales_document_type(String sales_document_type) {
        this.sales_document_type = sales_document_type;
    }

    public String getDispatch_comment() {
        return dispatch_comment;
    }

    public void setDispatch_comment(String dispatch_comment) {
        this.dispatch_comment = dispatch_comment;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public RequestFollowUpComment[] getFollow_up_comments() {
        return follow_up_comments;
    }

    public Boolean getSuggestion_generated() {
        return suggestion_generated;
    }

    public void setSuggestion_generated(Boolean suggestion_generated) {
        this.suggestion_generated = suggestion_generated;
    }

    public Long getAssigned_warehouse_id() {
        return assigned_warehouse_id;
    }

    public void setAssigned_warehouse_id(Long assigned_warehouse_id) {
        this.assigned_warehouse_id = assigned_warehouse_id;
    }

    /** To-one relationship, resolved on first access. */
    public Warehouse getAssignedWarehouse() {
        // Same reload rule as the other to-one getters: a missing or changed assigned_warehouse_id
        // triggers a fresh load.
        Long __key = this.assigned_warehouse_id;
        if (assignedWarehouse__resolvedKey == null
                || !assignedWarehouse__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Warehouse assignedWarehouseNew = daoSession.getWarehouseDao().load(__key);
            synchronized (this) {
                assignedWarehouse = assignedWarehouseNew;
                assignedWarehouse__resolvedKey = __key;
            }
        }
        return assignedWarehouse;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setAssignedWarehouse(Warehouse assignedWarehouse) {
        synchronized (this) {
            this.assignedWarehouse = assignedWarehouse;
            // Keeps the foreign key and the resolved key in step with the warehouse object; null
            // clears both.
            assigned_warehouse_id = assignedWarehouse == null ? null
                    : assignedWarehouse.getId();
            assignedWarehouse__resolvedKey = assigned_warehouse_id;
        }
    }

    public Long getTruck_id() {
        return truck_id;
    }

    public void setTruck_id(Long truck_id) {
        this.truck_id = truck_id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<BonusLine> getBonusLines() {
        if (bonusLines == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Bonus lines are looked up by android_id, the same key used for request lines.
            List<BonusLine> bonusLinesNew = daoSession.getBonusLineDao()
                    ._queryRequest_BonusLines(android_id);
            synchronized (this) {
                // The second check inside the lock keeps a list another thread may have stored
                // first.
                if (bonusLines == null) {
                    bonusLines = bonusLinesNew;
                }
            }
        }
        return bonusLines;
    }

    /** Resets a to-many relationship, making the next get call to query for a
     * fresh result. */
    public synchronized void resetBonusLines() {
        // Changes nothing in the database; it only forces the next getBonusLines to query again.
        bonusLines = null;
    }


    /**
     * Gives a separate ArrayList copy of the cached bonus lines.
     */
    public ArrayList<BonusLine> getBonusLinesAsArrayList() {
        ArrayList<BonusLine> list = new ArrayList<>();
        ListIterator<BonusLine> listIt = this.getBonusLines().listIterator();
        while (listIt.hasNext()) {
            list.add(listIt.next());
        }
        return list;
    }

    // creates a map of the bonuslines, where the key is the PMU id
    public HashMap<Long, Float> getBonusLinePMUComposition() {
        // Quantities are summed per measurement-unit id, so bonus lines for unit 7 with quantities
        // 2 and 3 become a single entry 7 -> 5.
        HashMap<Long, Float> bonusLinesToUpload = new HashMap<>();
        for (BonusLine bonusLine : getBonusLines()) {
            if (!bonusLinesToUpload.containsKey(bonusLine.getProduct_measurement_unit_id())) {
                bonusLinesToUpload.put(bonusLine.getProduct_measurement_unit_id(), bonusLine.getQuantity());
            } else {
                float oldQuantity = bonusLinesToUpload.get(bonusLine.getProduct_measurement_unit_id());
                bonusLinesToUpload.put(bonusLine.getProduct_measurement_unit_id(), oldQuantity + bonusLine.getQuantity());
            }
        }
        return bonusLinesToUpload;
    }

    public Long getCode_discount_id() {
        return code_discount_id;
    }

    public void setCode_discount_id(Long code_discount_id) {
        this.code_discount_id = code_discount_id;
    }
}
