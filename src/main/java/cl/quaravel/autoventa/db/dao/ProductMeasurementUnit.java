package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.MeasurementUnitDao;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductInListDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.ProductTax;
import cl.quaravel.autoventa.db.RequestLineDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductMeasurementUnit {

    public static String DISPATCH_FEE_METHOD_PMU_COST = "pmu_cost";
    public static String DISPATCH_FEE_METHOD_PMU_PERCENTAGE = "pmu_percentage";
    public static String DISPATCH_FEE_METHOD_VOLUMETRIC_WIGHT = "volumetric_cost";

    @Id
    private Long id;

    private Boolean is_default;
    private Float equivalence;
    private Long product_id;
    private Long measurement_unit_id;
    private Float net_shipping_fee;

    private Float shipping_percentage;
    private Float max_discount;
    private String bar_code;
    private Integer exact_multiple;
    private Float minimum_purchase;
    private float volumetric_weight;
    private Long real_pmu_id;
    private boolean virtual;
    private Float virtual_equivalence;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 224960801)
    private transient ProductMeasurementUnitDao myDao;

    @Generated(hash = 592040153)
    private transient Long product__resolvedKey;

    @ToOne(joinProperty = "product_id")
    private Product product;

    
    @Generated(hash = 1838597056)
    private transient Long measurementUnit__resolvedKey;

    @ToOne(joinProperty = "measurement_unit_id")
    private MeasurementUnit measurementUnit;

    
    @ToMany(referencedJoinProperty = "pmu_id")
    private List<ProductInList> products_in_list;

    
    @ToMany(referencedJoinProperty = "pmu_id")
    private List<RequestLine> requestLines;

    @Generated(hash = 745821720)
    public ProductMeasurementUnit() {
    }

    public ProductMeasurementUnit (Long id) {
        this.id = id;
    }

    public ProductMeasurementUnit (Long id, Boolean is_default,
            Float equivalence, Long product_id, Long measurement_unit_id,
            Float net_shipping_fee, Float shipping_percentage,
            Float max_discount, String bar_code, Integer exact_multiple,
            Float minimum_purchase, float volumetric_weight, Long real_pmu_id,
            boolean virtual, Float virtual_equivalence) {

        this.id = id;
        this.is_default = is_default;
        this.equivalence = equivalence;
        this.product_id = product_id;
        this.measurement_unit_id = measurement_unit_id;
        this.net_shipping_fee = net_shipping_fee;
        this.shipping_percentage = shipping_percentage;
        this.max_discount = max_discount;
        this.bar_code = bar_code;
        this.exact_multiple = exact_multiple;
        this.minimum_purchase = minimum_purchase;
        this.volumetric_weight = volumetric_weight;
        this.real_pmu_id = real_pmu_id;
        this.virtual = virtual;
        this.virtual_equivalence = virtual_equivalence;

    }

    public Long getId () {
        return this.id;
    }

    public void setId (Long id) {
        this.id = id;
    }

    public Boolean getIs_default () {
        return this.is_default;
    }

    public void setIs_default (Boolean is_default) {
        this.is_default = is_default;
    }

    public Float getEquivalence () {
        return this.equivalence;
    }

    public void setEquivalence (Float equivalence) {
        this.equivalence = equivalence;
    }

    public Long getProduct_id () {
        return this.product_id;
    }

    public void setProduct_id (Long product_id) {
        this.product_id = product_id;
    }

    public Long getMeasurement_unit_id () {
        return this.measurement_unit_id;
    }

    public void setMeasurement_unit_id (Long measurement_unit_id) {
        this.measurement_unit_id = measurement_unit_id;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1493501429)
    public Product getProduct() {
        Long __key = this.product_id;
        if (product__resolvedKey == null || !product__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductDao targetDao = daoSession.getProductDao();
            Product productNew = targetDao.load(__key);
            synchronized (this) {
                product = productNew;
                product__resolvedKey = __key;
            }
        }
        return product;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1297946357)
    public void setProduct(Product product) {
        synchronized (this) {
            this.product = product;
            product_id = product == null ? null : product.getId();
            product__resolvedKey = product_id;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1092686414)
    public MeasurementUnit getMeasurementUnit() {
        Long __key = this.measurement_unit_id;
        if (measurementUnit__resolvedKey == null || !measurementUnit__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MeasurementUnitDao targetDao = daoSession.getMeasurementUnitDao();
            MeasurementUnit measurementUnitNew = targetDao.load(__key);
            synchronized (this) {
                measurementUnit = measurementUnitNew;
                measurementUnit__resolvedKey = __key;
            }
        }
        return measurementUnit;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1733247143)
    public void setMeasurementUnit(MeasurementUnit measurementUnit) {
        synchronized (this) {
            this.measurementUnit = measurementUnit;
            measurement_unit_id = measurementUnit == null ? null : measurementUnit.getId();
            measurementUnit__resolvedKey = measurement_unit_id;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 231990945)
    public List<ProductInList> getProducts_in_list() {
        if (products_in_list == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductInListDao targetDao = daoSession.getProductInListDao();
            List<ProductInList> products_in_listNew = targetDao._queryProductMeasurementUnit_Products_in_list(id);
            synchronized (this) {
                if (products_in_list == null) {
                    products_in_list = products_in_listNew;
                }
            }
        }
        return products_in_list;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 416418015)
    public synchronized void resetProducts_in_list() {
        products_in_list = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 2099217253)
    public List<RequestLine> getRequestLines() {
        if (requestLines == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RequestLineDao targetDao = daoSession.getRequestLineDao();
            List<RequestLine> requestLinesNew = targetDao._queryProductMeasurementUnit_RequestLines(id);
            synchronized (this) {
                if (requestLines == null) {
                    requestLines = requestLinesNew;
                }
            }
        }
        return requestLines;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1079289964)
    public synchronized void resetRequestLines() {
        requestLines = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 340373442)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductMeasurementUnitDao() : null;
    }

    public float getVolumetric_weight() {
        return volumetric_weight;
    }

    public void setVolumetric_weight(float volumetric_weight) {
        this.volumetric_weight = volumetric_weight;
    }

    /**
     * Valida que la cantidad seleccionada sea múltiplo de la cantidad exacta (si está configurada)
     *
     * @param q Cantidad a comprar
     * @return Validación
     */
    public boolean validateQtyByMultiple(float q) {
        if (this.exact_multiple == null) {
            return true;

        } else {
            if ((0 == q % this.exact_multiple)) {
                return true;

            } else {
                return false;
            }
        }

    }

    /**
     * Valida que la cantidad seleccionada sea igual o mayor al mínimo de
     * compras configurado
     *
     * @param q Cantidad a comprar
     * @return Validación
     */
    public boolean validateMinimumPurchase(float q) {
        if (this.minimum_purchase == null) {
            return true;

        } else {
            if (Float.compare(this.minimum_purchase, q) <= 0) {
                return true;

            } else {
                return false;
            }
        }

    }

    public Float getNet_shipping_fee() {
        return net_shipping_fee;
    }

    public void setNet_shipping_fee(Float net_shipping_fee) {
        this.net_shipping_fee = net_shipping_fee;
    }

    public Float getShipping_percentage() {
        return shipping_percentage;
    }

    public void setShipping_percentage(Float shipping_percentage) {
        this.shipping_percentage = shipping_percentage;
    }

    public float getTotalTaxPercentage() {

        if (this.getProduct() == null) return SessionHelper.getVATPercentage();

        if (this.getProduct().getExempt() != null) {
            if (this.getProduct().getExempt()) return 0;
        }


        float percentage = 0;

        for (ProductTax productTax : this.getProduct().getTaxesInDB()) {

            percentage = percentage + productTax.getPercentage() / 100;

        }

        if (this.getProduct().getExclude_from_vat() != null && this.getProduct().getExclude_from_vat()) {
            return percentage;

        } else {
            percentage = percentage + SessionHelper.getVATPercentage();
        }

        return percentage;

    }

    public Float getMax_discount () {
        return this.max_discount;
    }

    public void setMax_discount (Float max_discount) {
        this.max_discount = max_discount;
    }

    public String getBar_code () {
        return this.bar_code;
    }

    public void setBar_code (String bar_code) {
        this.bar_code = bar_code;
    }

    public Integer getExact_multiple () {
        return this.exact_multiple;
    }

    public void setExact_multiple (Integer exact_multiple) {
        this.exact_multiple = exact_multiple;
    }

    public Float getMinimum_purchase () {
        return this.minimum_purchase;
    }

    public void setMinimum_purchase (Float minimum_purchase) {
        this.minimum_purchase = minimum_purchase;
    }

    public Long getReal_pmu_id() {
        return this.real_pmu_id;
    }

    public void setReal_pmu_id(Long real_pmu_id) {
        this.real_pmu_id = real_pmu_id;
    }

    public boolean getVirtual() {
        return this.virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public Float getVirtual_equivalence() {
        return this.virtual_equivalence;
    }

    public void setVirtual_equivalence(Float virtual_equivalence) {
        this.virtual_equivalence = virtual_equivalence;
    }

}
