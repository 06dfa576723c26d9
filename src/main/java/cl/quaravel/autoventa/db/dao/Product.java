/*
 * Describes a sellable product as loaded from JSON and kept by greenDAO, with a lazy link to its
 * category and a lazily loaded list of per-product measurement units. The relation getters, the
 * DAO shortcuts and getTaxesInDB all need a session attached through __setDaoSession, and they
 * throw DaoException without one. getAvailableMeasurementUnits builds on
 * getProductMeasurementUnits, so it queries the database on first use and then reuses the cached
 * list until resetProductMeasurementUnits is called. The taxes field is separate from the session:
 * its getter and setter only touch the field, while getTaxesInDB runs a fresh query each time.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductTax;
import cl.quaravel.autoventa.db.ProductTaxDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Unknown JSON keys are ignored rather than causing deserialization to fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Product {

    private Long id;
    private String name;
    private String code;
    private String description;
    private String brand;
    private String supplier;
    private Long category_id;
    private Boolean active;
    private Boolean highlighted;
    private Boolean exempt;
    private Boolean uses_batches;
    private Boolean exclude_from_vat;
    private String image_url;
    /**
     * Primitive, unlike the other flags, so it reads false when never set instead of null.
     */
    private boolean allow_sale_without_stock;
    private Boolean exclude_from_discounts;
    /**
     * Boxed, so null is possible and is distinct from a maximum of zero.
     */
    private Float maxDiscount;
    /**
     * Not a constructor argument; the full constructor leaves this null, and nothing in this class
     * loads it from the session.
     */
    private List<ProductTax> taxes;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductDao myDao;

    private ProductCategory productCategory;
    /**
     * Key the cached category was loaded for; it is compared with category_id on each
     * getProductCategory call.
     */
    private transient Long productCategory__resolvedKey;

    private List<ProductMeasurementUnit> productMeasurementUnits;

    public Product() {
    }

    public Product(Long id, String name, String code, String description, String brand, String supplier, Long category_id, Boolean active, Boolean highlighted, Boolean exempt, Boolean uses_batches, Boolean exclude_from_vat, String image_url, boolean allow_sale_without_stock, Boolean exclude_from_discounts, Float maxDiscount) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
        this.brand = brand;
        this.supplier = supplier;
        this.category_id = category_id;
        this.active = active;
        this.highlighted = highlighted;
        this.exempt = exempt;
        this.uses_batches = uses_batches;
        this.exclude_from_vat = exclude_from_vat;
        this.image_url = image_url;
        this.allow_sale_without_stock = allow_sale_without_stock;
        this.exclude_from_discounts = exclude_from_discounts;
        this.maxDiscount = maxDiscount;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductDao() : null;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getHighlighted() {
        return highlighted;
    }

    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
    }

    public Boolean getExempt() {
        return exempt;
    }

    public void setExempt(Boolean exempt) {
        this.exempt = exempt;
    }

    public Boolean getUses_batches() {
        return uses_batches;
    }

    public void setUses_batches(Boolean uses_batches) {
        this.uses_batches = uses_batches;
    }

    public Boolean getExclude_from_vat() {
        return exclude_from_vat;
    }

    public void setExclude_from_vat(Boolean exclude_from_vat) {
        this.exclude_from_vat = exclude_from_vat;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public boolean getAllow_sale_without_stock() {
        return allow_sale_without_stock;
    }

    public void setAllow_sale_without_stock(boolean allow_sale_without_stock) {
        this.allow_sale_without_stock = allow_sale_without_stock;
    }

    public Boolean getExclude_from_discounts() {
        return exclude_from_discounts;
    }

    public void setExclude_from_discounts(Boolean exclude_from_discounts) {
        this.exclude_from_discounts = exclude_from_discounts;
    }

    public Float getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(Float maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public List<ProductTax> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<ProductTax> taxes) {
        this.taxes = taxes;
    }

    /** To-one relationship, resolved on first access. */
    public ProductCategory getProductCategory() {
        Long __key = this.category_id;
        // Reloads whenever no key is cached or category_id has changed. For example, if the cache
        // was filled for 3 and setCategory_id(4) is then called, the next call loads 4. While
        // category_id is null, every call queries again.
        if (productCategory__resolvedKey == null || !productCategory__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductCategory productCategoryNew = daoSession.getProductCategoryDao().load(__key);
            synchronized (this) {
                productCategory = productCategoryNew;
                productCategory__resolvedKey = __key;
            }
        }
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        synchronized (this) {
            this.productCategory = productCategory;
            // Keeps category_id in step with the assigned object and marks it resolved, so no
            // query follows. A null category clears the id.
            category_id = productCategory == null ? null : productCategory.getId();
            productCategory__resolvedKey = category_id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ProductMeasurementUnit> getProductMeasurementUnits() {
        if (productMeasurementUnits == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries by this product's id. If two threads race, the list stored first under the
            // lock is the one kept.
            List<ProductMeasurementUnit> productMeasurementUnitsNew = daoSession.getProductMeasurementUnitDao()._queryProduct_ProductMeasurementUnits(id);
            synchronized (this) {
                if(productMeasurementUnits == null) {
                    productMeasurementUnits = productMeasurementUnitsNew;
                }
            }
        }
        return productMeasurementUnits;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProductMeasurementUnits() {
        productMeasurementUnits = null;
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

    /** The taxes stored for this product (the taxes field only holds what the server sent). */
    public List<ProductTax> getTaxesInDB() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Runs a new query on every call, selecting tax rows whose ProductId equals this id.
        // Nothing is cached and the taxes field is not changed.
        return daoSession.getProductTaxDao().queryBuilder().where(ProductTaxDao.Properties.ProductId.eq(id)).list();
    }

    /** The measurement units the product is sold in. */
    public List<MeasurementUnit> getAvailableMeasurementUnits() {
        List<MeasurementUnit> units = new ArrayList<>();
        // Goes through the cached unit list, so it throws when the product is detached, and it
        // reflects database changes only after resetProductMeasurementUnits.
        for (ProductMeasurementUnit pmu : getProductMeasurementUnits()) {
            // Entries whose getMeasurementUnit() returns null are skipped. The order follows the
            // cached list, and repeated units are not removed.
            if (pmu.getMeasurementUnit() != null) {
                units.add(pmu.getMeasurementUnit());
            }
        }
        // Returns a new list, empty when the product has no units, so changing it does not alter
        // the cached relation.
        return units;
    }

}
