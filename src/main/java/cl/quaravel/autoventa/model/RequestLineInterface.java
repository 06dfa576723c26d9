package cl.quaravel.autoventa.model;

import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;

/**
 * Este es una interfaz para poder tener un objeto comun para poder hacer
 * ambos minimo y poder hacer los calculos usando la misma "unidad de medida"
 */
public interface RequestLineInterface {
    Float getDiscount();

    float getNetPrice();

    Float getPrice();

    ProductMeasurementUnit getProductMeasurementUnit();

    boolean getBilled();

    float getQuantity();

    Float getNet_dispatch_fee();

}
