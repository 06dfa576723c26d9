/*
 * Holds one line of a request as a greenDAO entity that can also be filled from JSON, and derives
 * its net, unit and tax-inclusive amounts from the stored price, discount, quantity and dispatch
 * fee. The tax rate comes from the linked product measurement unit, or from the session VAT when
 * no unit resolves. Whether prices already include tax comes from the linked request. The request,
 * measurement unit, sales note and compositions are loaded lazily through the DaoSession set by
 * __setDaoSession, so those getters and delete, update and refresh need an attached entity first.
 * The relation setters keep each foreign key, cached object and resolved key in step.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestLineDao;
import cl.quaravel.autoventa.model.RequestLineInterface;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.greenrobot.greendao.DaoException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestLine  implements RequestLineInterface
{

    /**
     * Local key: setRequest links a request by its android id, and getCompositions queries
     * compositions by this value, not by id.
     */
    private Long android_id;
    private Long id;
    private float quantity;
    private Float price;
    private Float net_dispatch_fee;
    private Float discount;
    private Long request_android_id;
    private Long product_measurement_unit_id;
    private Long sales_note_id;
    private boolean billed;
    private float sellerDiscountPercentage;
    private String metadata;
    /**
     * product_name through allows_decimal_returns are not assigned by either constructor; they are
     * filled only after construction.
     */
    private String product_name;
    private String measurement_unit_name;
    private Float returned_quantity;
    private float net_amount;
    private float vat_amount;
    private float tax_amount;
    private Long returntype_id;
    private Boolean allows_decimal_returns;
    private Long code_discount_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Transient flag, excluded from Java serialization, that callers set and read through setTemp
     * and isTemp; nothing else in this class reads it.
     */
    private transient boolean isTemp;
    private SalesNote salesNote;
    /**
     * Key the cached salesNote was loaded for; getSalesNote reloads whenever it differs from
     * sales_note_id, and the request and measurement unit keys below work the same way.
     */
    private transient Long salesNote__resolvedKey;

    private Request request;

    private transient Long request__resolvedKey;

    private ProductMeasurementUnit productMeasurementUnit;

    private transient Long productMeasurementUnit__resolvedKey;

    /** Used for active entity operations. */
    private transient RequestLineDao myDao;

    /**
     * Null means not yet loaded; getCompositions fills it once and resetCompositions clears it
     * again.
     */
    private List<RequestLineComposition> compositions;

    public RequestLine() {
    }

    public RequestLine(Long android_id) {
        this.android_id = android_id;
    }

    /**
     * Full constructor for the persisted columns in this order; fields such as net_amount or
     * product_name keep their defaults.
     */
    public RequestLine(Long android_id, Long id, float quantity, Float price, Float net_dispatch_fee, Float discount, Long request_android_id, Long product_measurement_unit_id, Long sales_note_id, boolean billed, float sellerDiscountPercentage, String metadata, Long code_discount_id) {
        this.android_id = android_id;
        this.id = id;
        this.quantity = quantity;
        this.price = price;
        this.net_dispatch_fee = net_dispatch_fee;
        this.discount = discount;
        this.request_android_id = request_android_id;
        this.product_measurement_unit_id = product_measurement_unit_id;
        this.sales_note_id = sales_note_id;
        this.billed = billed;
        this.sellerDiscountPercentage = sellerDiscountPercentage;
        this.metadata = metadata;
        this.code_discount_id = code_discount_id;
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

    @Override
    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    @Override
    public Float getPrice() {
        return price;
    }

    @Override
    public float getNetPrice(){
        // Reads the price-list tax flag only when a request key is set, so a line without one
        // skips the lookup and is treated as tax-exclusive; a detached entity whose request key is
        // not yet resolved throws DaoException here.
        boolean priceListIncludeTaxes = (getRequest_android_id() != null && getRequest() != null)? getRequest().priceListIncludeTaxes() : false;
        // Price must be non-null since it is unboxed here; a null discount counts as zero.
        float netPrice = price - (discount == null? 0 : discount);
        // Example: price 1190, discount 119, total tax 0.19 on a tax-inclusive list give (1190 -
        // 119) / 1.19 = 900; on a tax-exclusive list the result stays 1071.
        return (priceListIncludeTaxes)? netPrice / ((float) 1.0 + getTotalTaxPercentage()) :  netPrice;
    }


    /**
     * Same tax removal as getNetPrice but applied to the price alone, ignoring the discount; price
     * 1190 at 0.19 on a tax-inclusive list gives 1000.
     */
    public float getNetTotalPrice() {
        boolean priceListIncludeTaxes = (getRequest_android_id() != null && getRequest() != null)? getRequest().priceListIncludeTaxes() : false;
        return (priceListIncludeTaxes) ? this.price / ((float) 1.0 + getTotalTaxPercentage()) : this.price;
    }

    public float getNetDiscount() {
        boolean priceListIncludeTaxes = (getRequest_android_id() != null && getRequest() != null) ? getRequest().priceListIncludeTaxes() : false;
        // A null discount yields 0 either way; otherwise the discount is divided by 1 + total tax
        // only for tax-inclusive lists, so 119 at 0.19 gives 100.
        return (this.discount != null)? (priceListIncludeTaxes) ?  this.discount / ((float) 1.0 + getTotalTaxPercentage()) : this.discount : 0;
    }


    /**
     * Returns a fraction, since callers add it to 1; when no measurement unit resolves, the
     * session VAT replaces the unit's own combined rate.
     */
    public float getTotalTaxPercentage() {
        if (getProductMeasurementUnit() == null) {
            return SessionHelper.getVATPercentage();
        } else {
            return getProductMeasurementUnit().getTotalTaxPercentage();
        }
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    @Override
    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public Long getRequest_android_id() {
        return request_android_id;
    }

    public void setRequest_android_id(Long request_android_id) {
        this.request_android_id = request_android_id;
    }

    public Long getProduct_measurement_unit_id() {
        return product_measurement_unit_id;
    }

    public void setProduct_measurement_unit_id(Long product_measurement_unit_id) {
        this.product_measurement_unit_id = product_measurement_unit_id;
    }

    /** To-one relationship, resolved on first access. */
    public Request getRequest() {
        Long __key = this.request_android_id;
        // Reloads when nothing was resolved yet or when the foreign key changed since the last
        // load, so a direct change to request_android_id is picked up on the next call.
        if (request__resolvedKey == null || !request__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the paired assignment of object and key is
            // synchronized, so the two always change together.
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
            // Taking the key from the passed object and recording it as resolved lets the next
            // getRequest return this object without a database load; null clears the link.
            request_android_id = request == null ? null : request.getAndroid_id();
            request__resolvedKey = request_android_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Override
    public ProductMeasurementUnit getProductMeasurementUnit() {
        Long __key = this.product_measurement_unit_id;
        // Same lazy resolution as getRequest, keyed by product_measurement_unit_id.
        if (productMeasurementUnit__resolvedKey == null || !productMeasurementUnit__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnit productMeasurementUnitNew = daoSession.getProductMeasurementUnitDao().load(__key);
            synchronized (this) {
                productMeasurementUnit = productMeasurementUnitNew;
                productMeasurementUnit__resolvedKey = __key;
            }
        }
        return productMeasurementUnit;
    }

    public void setProductMeasurementUnit(ProductMeasurementUnit productMeasurementUnit) {
        synchronized (this) {
            this.productMeasurementUnit = productMeasurementUnit;
            // Keeps the foreign key equal to the unit's id, so pricing methods that call
            // getProductMeasurementUnit reuse this object.
            product_measurement_unit_id = productMeasurementUnit == null ? null : productMeasurementUnit.getId();
            productMeasurementUnit__resolvedKey = product_measurement_unit_id;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Without the DAO bound by __setDaoSession the entity cannot be written, so a detached
        // instance fails here and in update and refresh.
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

    public float getUnitPrice() {
        // Zero quantity returns 0 instead of dividing by zero; otherwise the price is split per
        // unit, so price 1000 over quantity 4 gives 250.
        return (0 !=  quantity) ? price / quantity : 0 ;
    }

    @Override
    public boolean getBilled() {
        return billed;
    }

    public void setBilled(boolean billed) {
        this.billed = billed;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Binds this line's own DAO from the same session; passing null clears both, after which
        // relation loads and the active entity operations throw DaoException.
        myDao = daoSession != null ? daoSession.getRequestLineDao() : null;
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }


    public float getSellerDiscountPercentage() {
        return sellerDiscountPercentage;
    }

    public void setSellerDiscountPercentage(float sellerDiscountPercentage) {
        this.sellerDiscountPercentage = sellerDiscountPercentage;
    }


    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getMeasurement_unit_name() {
        return measurement_unit_name;
    }

    public void setMeasurement_unit_name(String measurement_unit_name) {
        this.measurement_unit_name = measurement_unit_name;
    }

    public Float getReturned_quantity() {
        return returned_quantity;
    }

    public void setReturned_quantity(Float returned_quantity) {
        this.returned_quantity = returned_quantity;
    }

    public float getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(float net_amount) {
        this.net_amount = net_amount;
    }

    public float getUnitNet_amount() {
        // Only a positive quantity divides; zero or a negative quantity returns net_amount
        // unchanged, so 900 over 3 gives 300 but 900 over 0 gives 900.
        return (this.quantity > 0) ? this.net_amount / this.quantity : this.net_amount;
    }

    @Override
    public Float getNet_dispatch_fee() {
        return net_dispatch_fee;
    }

    public void setNet_dispatch_fee(Float net_dispatch_fee) {
        this.net_dispatch_fee = net_dispatch_fee;
    }

    public float getTotalPrice() {
        // Multiplies back by quantity, so for a nonzero quantity this equals the taxed price plus
        // the fee with VAT; zero quantity gives 0.
        return getTotalUnitPrice() * this.quantity;
    }

    public float getTotalUnitPrice() {
        // The price is taxed at the line's total tax rate while the dispatch fee is taxed at
        // session VAT only, and a null fee counts as zero. Example: price 1000, tax 0.19, fee 100,
        // VAT 0.19, quantity 2 give (1190 + 119) / 2 = 654.5.
        return (0 != this.quantity) ? (this.price  * ((float) 1.0 + getTotalTaxPercentage()) + (this.net_dispatch_fee == null ? 0 : this.net_dispatch_fee) * ((float) 1.0 + SessionHelper.getVATPercentage()) ) / this.quantity : 0;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public Long getSales_note_id() {
        return sales_note_id;
    }

    public void setSales_note_id(Long sales_note_id) {
        this.sales_note_id = sales_note_id;
    }

    public SalesNote getSalesNote() {
        Long __key = this.sales_note_id;
        // Same lazy resolution as getRequest, keyed by sales_note_id.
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
            // Links by the sales note's id, not by an android id.
            sales_note_id = salesNote == null ? null : salesNote.getId();
            salesNote__resolvedKey = sales_note_id;
        }
    }

    public float getVat_amount() {
        return vat_amount;
    }

    public float getTax_amount() {
        return tax_amount;
    }

    public Long getReturntype_id() {
        return returntype_id;
    }

    public void setReturntype_id(Long returntype_id) {
        this.returntype_id = returntype_id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RequestLineComposition> getCompositions() {
        if (compositions == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query is keyed on android_id, so the line must carry its local key before
            // compositions are read.
            List<RequestLineComposition> compositionsNew = daoSession.getRequestLineCompositionDao()._queryRequestLine_Compositions(android_id);
            synchronized (this) {
                // Rechecked under the lock so that when two threads load at once, the first stored
                // list wins and the other result is dropped.
                if(compositions == null) {
                    compositions = compositionsNew;
                }
            }
        }
        return compositions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCompositions() {
        // Clearing under the instance lock keeps it from interleaving with the store in
        // getCompositions.
        compositions = null;
    }

    public Boolean getAllows_decimal_returns() {
        return allows_decimal_returns;
    }

    public void setAllows_decimal_returns(Boolean allows_decimal_returns) {
        this.allows_decimal_returns = allows_decimal_returns;
    }

    public Long getCode_discount_id() {
        return code_discount_id;
    }

    public void setCode_discount_id(Long code_discount_id) {
        this.code_discount_id = code_discount_id;
    }

    public boolean isExempt() {
        // A missing measurement unit or product counts as not exempt; resolving the unit still
        // needs an attached entity.
        Boolean condition = (this.getProductMeasurementUnit() != null && this.getProductMeasurementUnit().getProduct() != null)
                ? this.getProductMeasurementUnit().getProduct().getExempt() : Boolean.FALSE;

        // A null exempt flag on the product is also treated as false.
        return (condition != null && condition.booleanValue()) ? true : false;
    }

}
