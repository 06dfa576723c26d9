/*
 * Stores the stock of one product measurement unit in one warehouse, with batch, expiry,
 * assignment totals and aisle, row and position location, as a greenDAO entity that Jackson can
 * fill while ignoring unknown JSON keys. The warehouse and measurement unit relations load lazily
 * through the attached DaoSession and are cached against the key they were loaded for. The static
 * applyUserStockChanges overloads pass each line of a sale request or a waste record to
 * subtractLocalStock. That method draws the quantity down across matching rows in the local
 * database and writes each changed row back straight away. Which column is drawn down depends on
 * whether a sales truck id is stored in shared preferences.
 */
package cl.quaravel.autoventa.db.dao;

import android.content.Context;

import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductInWarehouseDao;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductInWarehouse {

    private Long id;

    private Float stock;

    private String batch;

    private Date batch_expiration_date;

    private Long product_measurement_unit_id;

    private Long warehouse_id;

    private Float total_stock_assignment;

    /**
     * Primitive, unlike the other stock amounts, so it defaults to 0 and is never null;
     * subtractLocalStock decrements it when no sales truck is set.
     */
    private float user_stock_assignment;

    private Float total_stock;

    private String product_code;

    private String product_name;

    private String measurement_unit_name;

    private int updated_timestamp;

    private String aisle;

    private String row_id;

    private String position;

    private Warehouse warehouse;

    private ProductMeasurementUnit product_measurement_unit;

    /**
     * Not set by the full constructor; callers assign it separately.
     */
    private Float selected_for_request;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductInWarehouseDao myDao;

    /**
     * Key the cached product_measurement_unit was loaded for; a mismatch with
     * product_measurement_unit_id triggers a reload.
     */
    private transient Long product_measurement_unit__resolvedKey;

    private transient Long warehouse__resolvedKey;


    public ProductInWarehouse() {
    }

    public ProductInWarehouse(Long id) {
        this.id = id;
    }

    public ProductInWarehouse(Long id, Float stock, String batch,
                              Date batch_expiration_date, Long product_measurement_unit_id,
                              Long warehouse_id, Float total_stock_assignment, float user_stock_assignment,
                              Float total_stock, String product_code, String product_name, int updated_timestamp,
                              String aisle, String row_id, String position) {
        this.id = id;
        this.stock = stock;
        this.batch = batch;
        this.batch_expiration_date = batch_expiration_date;
        this.product_measurement_unit_id = product_measurement_unit_id;
        this.warehouse_id = warehouse_id;
        this.total_stock_assignment = total_stock_assignment;
        this.user_stock_assignment = user_stock_assignment;
        this.total_stock = total_stock;
        this.product_code = product_code;
        this.product_name = product_name;
        this.updated_timestamp = updated_timestamp;
        this.aisle = aisle;
        this.row_id = row_id;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getStock() {
        return stock;
    }

    public void setStock(Float stock) {
        this.stock = stock;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public Date getBatch_expiration_date() {
        return batch_expiration_date;
    }

    public void setBatch_expiration_date(Date batch_expiration_date) {
        this.batch_expiration_date = batch_expiration_date;
    }

    public Long getProduct_measurement_unit_id() {
        return product_measurement_unit_id;
    }

    public void setProduct_measurement_unit_id(Long product_measurement_unit_id) {
        this.product_measurement_unit_id = product_measurement_unit_id;
    }

    public Long getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(Long warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public Warehouse getWarehouse() {
        // Reloads only when warehouse_id differs from the key last loaded. A detached entity
        // throws only when a load is needed, so a warehouse given through setWarehouse is returned
        // without touching the session.
        Long __key = this.warehouse_id;
        if (warehouse__resolvedKey == null || !warehouse__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Warehouse warehouseNew = daoSession.getWarehouseDao().load(__key);
            synchronized (this) {
                warehouse = warehouseNew;
                warehouse__resolvedKey = __key;
            }
        }
        return warehouse;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setWarehouse(Warehouse warehouse) {
        synchronized (this) {
            this.warehouse = warehouse;
            // Updates the foreign key and the resolved key together, so the getter treats the
            // object as already loaded.
            warehouse_id = warehouse == null ? null : warehouse.getId();
            warehouse__resolvedKey = warehouse_id;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public Float getTotal_stock_assignment() {
        return this.total_stock_assignment;
    }

    public void setTotal_stock_assignment(Float total_stock_assignment) {
        this.total_stock_assignment = total_stock_assignment;
    }

    public float getUser_stock_assignment() {
        return this.user_stock_assignment;
    }

    public void setUser_stock_assignment(float user_stock_assignment) {
        this.user_stock_assignment = user_stock_assignment;
    }

    public Float getTotal_stock() {
        return this.total_stock;
    }

    public void setTotal_stock(Float total_stock) {
        this.total_stock = total_stock;
    }

    public String getProduct_code() {
        return this.product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public ProductMeasurementUnit getProduct_measurement_unit() {
        // Same key-matched lazy load as getWarehouse, keyed on product_measurement_unit_id.
        Long __key = this.product_measurement_unit_id;
        if (product_measurement_unit__resolvedKey == null
                || !product_measurement_unit__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductMeasurementUnit product_measurement_unitNew = daoSession.getProductMeasurementUnitDao().load(__key);
            synchronized (this) {
                product_measurement_unit = product_measurement_unitNew;
                product_measurement_unit__resolvedKey = __key;
            }
        }
        return product_measurement_unit;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setProduct_measurement_unit(ProductMeasurementUnit product_measurement_unit) {
        synchronized (this) {
            this.product_measurement_unit = product_measurement_unit;
            product_measurement_unit_id = product_measurement_unit == null ? null : product_measurement_unit.getId();
            product_measurement_unit__resolvedKey = product_measurement_unit_id;
        }
    }


    /**
     * Only requests flagged as autoventa reduce local stock, and other requests leave it
     * untouched. Lines are subtracted in order, each with its own query and updates.
     */
    public static void applyUserStockChanges(Context context, Request request) {
        if (request.getAutoventa()) {
            for (RequestLine line : request.getLines()) {
                subtractLocalStock(context, line.getProductMeasurementUnit(), line.getQuantity());
            }
        }
    }

    /**
     * Every waste line is subtracted, with no flag check.
     */
    public static void applyUserStockChanges(Context context, ProductWaste waste) {
        for (ProductWasteLine line : waste.getLines()) {
            subtractLocalStock(context, line.getPmu(), line.getQuantity());
        }
    }

    /**
     * Subtracts quantity from the rows of pmu that still hold stock, draining them one by one
     * until the quantity is covered. Example: with rows holding 5 and 10 and a quantity of 8, the
     * first row drops to 0 and 3 remains; the second row drops to 7 and the loop stops. If the
     * rows together hold less than the quantity, they all end at 0 and the rest is dropped. Rows
     * are taken in the order the query returns them, since no ordering is set.
     */
    public static void subtractLocalStock(Context context, ProductMeasurementUnit pmu, float quantity) {
        DaoSession daoSession = DBWrapper.getDaoSession(context);
        // With no sales truck id, the user's assigned stock is drawn down. With an id, the stock
        // column is used instead, and the query below filters on the same column.
        String sales_truck = SharedPreferencesHelper.getSalesTruckId(context);

        // A virtual unit holds no stock of its own, so the quantity is converted to real units and
        // the real unit's rows are used. Example: an equivalence of 12 turns a quantity of 2 into
        // 24 of the real unit.
        if (pmu.getVirtual()) {
            //update the quantity
            quantity = quantity * pmu.getVirtual_equivalence();
            // get the pmu, because its need the real pmu
            pmu = daoSession.getProductMeasurementUnitDao().load(pmu.getReal_pmu_id());
        }

        QueryBuilder<ProductInWarehouse> queryBuilder = daoSession.getProductInWarehouseDao().queryBuilder();
        queryBuilder.where(ProductInWarehouseDao.Properties.Product_measurement_unit_id.eq(pmu.getId()));

        if (sales_truck == null) {
            queryBuilder.where(ProductInWarehouseDao.Properties.User_stock_assignment.gt(0));
        } else {
            queryBuilder.where(ProductInWarehouseDao.Properties.Stock.gt(0));
        }

        List<ProductInWarehouse> list_pos = queryBuilder.list();

        for (ProductInWarehouse pos : list_pos) {
            float pos_stock = 0;
            // obtenemos el usuario stock o el stock, dependiendo si el item pertenece o no a unn sales_truck
            if (sales_truck == null) {
                pos_stock = pos.getUser_stock_assignment();
            } else {
                pos_stock = pos.getStock();
            }

            // Stays 0 when the row holds less than the remaining quantity, so a row that only
            // partly covers it is emptied and never made negative.
            float new_stock = 0;
            if (pos_stock > 0) {
                // si no hay suficiente stn pos para sustraer la cantidad, restamos el user_stock_assignment
                if (!(quantity > pos_stock)) {
                    new_stock = pos_stock - quantity;
                }

                if (sales_truck == null) {
                    pos.setUser_stock_assignment(new_stock);
                }else{
                    pos.setStock(new_stock);
                }

                // Each row is written at once, so rows drained before an exception stay updated.
                daoSession.getProductInWarehouseDao().update(pos);

            }
            // The whole row amount is subtracted even when less was needed, so a zero or negative
            // quantity only signals that the subtraction is complete.
            quantity = quantity - pos_stock;
            if (quantity <= 0) {
                break;
            }
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh then throw.
        myDao = daoSession != null ? daoSession.getProductInWarehouseDao() : null;
    }

    public int getUpdated_timestamp() {
        return this.updated_timestamp;
    }

    public void setUpdated_timestamp(int updated_timestamp) {
        this.updated_timestamp = updated_timestamp;
    }

    public String getMeasurement_unit_name() {
        return this.measurement_unit_name;
    }

    public void setMeasurement_unit_name(String measurement_unit_name) {
        this.measurement_unit_name = measurement_unit_name;
    }

    public String getAisle() {
        return this.aisle;
    }

    public void setAisle(String aisle) {
        this.aisle = aisle;
    }

    public String getRow_id() {
        return this.row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Joins the parts that are set in aisle, row and position order, with Spanish labels. Missing
     * parts become empty strings, but the separating spaces remain. Example: an aisle of "3" with
     * no row or position gives "Pasillo: 3." followed by two spaces.
     */
    public String getLocationString() {
        return String.format("%s %s %s",
                getAisle() != null ? "Pasillo: " + getAisle() + "." : "",
                getRow_id() != null ? "Fila: " + getRow_id() + "." : "",
                getPosition() != null ? "Posición: " + getPosition() + "." : "");
    }

    public Float getSelected_for_request() {
        return selected_for_request;
    }

    public void setSelected_for_request(Float selected_for_request) {
        this.selected_for_request = selected_for_request;
    }

}
