/*
 * Prices one product measurement unit inside a request for a given number of cases. It adds a
 * shipping fee estimated by ShippingManager to the discounted net product price from
 * ProductMeasurementUnitRepository. The request, unit and session are fixed at construction and
 * shared by both methods, and every call queries both sources again.
 */
package cl.quaravel.autoventa.calculator;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;

public class PMUInRequestCalculator {

    Request request;
    ProductMeasurementUnit pmu;
    DaoSession ds;
    ShippingManager shippingManager;
    public PMUInRequestCalculator(Request request, ProductMeasurementUnit pmu, DaoSession ds) {
        this.request = request;
        this.pmu = pmu;
        this.ds = ds;
        this.shippingManager = new ShippingManager(ds);
    }

    /**
     * Tax is applied twice and in different ways: VAT goes on the shipping fee, and the unit's own
     * total tax percentage goes on the product price. With shipping 100, a VAT percentage of 0.19,
     * a net price of 1000 and a tax percentage of 0.2, the result is 100 + 19 + 1000 + 200 = 1319.
     */
    public float getTotalPrice(float integerNumberOfCases){
        float shippingFee = this.shippingManager.estimatePMUNetShippingFee(this.pmu, this.request, integerNumberOfCases);
        float vat = SessionHelper.getVATPercentage() * shippingFee;
        float productNetPrice = ProductMeasurementUnitRepository.getNetPriceWithDiscountForMUInRequest(this.pmu, this.request, this.ds, integerNumberOfCases);
        float taxAmounts = pmu.getTotalTaxPercentage() * productNetPrice;
        return shippingFee + vat + productNetPrice + taxAmounts;
    }

    /**
     * Return the cost of the product plus the shipping fee, but without taxes.
     * @param integerNumberOfCases
     */
    public float getNetPrice(float integerNumberOfCases){
        float shippingFee = this.shippingManager.estimatePMUNetShippingFee(this.pmu, this.request, integerNumberOfCases);
        float pmuNetPriceWithDiscount = ProductMeasurementUnitRepository.getNetPriceWithDiscountForMUInRequest(this.pmu, this.request, this.ds, integerNumberOfCases);        
        return shippingFee + pmuNetPriceWithDiscount;
    }
}
