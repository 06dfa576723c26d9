/*
 * Estimates net shipping fees for single measurement units and for whole requests, reading data
 * through the held DaoSession and settings from the session user. Per-unit fees follow the user's
 * dispatch fee method. They are either a percentage of the unit's discounted net price, or a fixed
 * fee taken, in order, from price-list metadata, the unit's own net fee, or the volumetric weight
 * brackets. A request total adds each line's stored dispatch fee or its bracket fee.
 * estimateDiscountPercentage combines the per-unit fee with prices and taxes to turn a typed unit
 * price into a discount fraction.
 */
package cl.quaravel.autoventa;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestManager;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.VolumetricWeightFee;

import java.util.List;

public class ShippingManager {

  private DaoSession ds;

  public ShippingManager(DaoSession ds) {

    this.ds = ds;
  }

  public float estimateShippingFee(Request request) {
    // Passing null excludes no product, so every line is counted. The Float result is unboxed on
    // return.
    return this.estimateShippingFeeExcludingProduct(request, null);
  }

  /**
   * Calculates the shipping fee for the MU as if it were being added to the request.
   */
  public Float estimatePMUNetShippingFee(ProductMeasurementUnit pmu) {
    return estimatePMUNetShippingFee(pmu, null, 0f);
  }

  /**
   * Calculates the shipping fee for the MU as if it were being added to the request.
   */
  public Float estimatePMUNetShippingFee(
    ProductMeasurementUnit pmu,
    Request request
  ) {
    return estimatePMUNetShippingFee(pmu, request, 0f);
  }

  /**
   * Calculates the shipping fee for the MU as if it were being added to the request.
   */
  public Float estimatePMUNetShippingFee(
    ProductMeasurementUnit pmu,
    Request request,
    float quantityInRequest
  ) {
    SessionUser sessionUser = SessionHelper.getSessionUser();

    // Percentage mode applies only when the user's method equals the PMU percentage constant. A
    // null method or any other value takes the fixed-fee branch, and a session user must be set in
    // both cases.
    if (
      sessionUser.getDispatch_fee_method() != null
        && sessionUser
          .getDispatch_fee_method()
          .compareTo(ProductMeasurementUnit.DISPATCH_FEE_METHOD_PMU_PERCENTAGE)
          == 0
    ) {
      // In percentage mode a unit with no percentage has no fee, and the fixed fees are not
      // consulted.
      if (pmu.getShipping_percentage() == null) {
        return 0f;
      }

      float priceWithDiscount = ProductMeasurementUnitRepository.getNetPriceWithDiscountForMUInRequest(
        pmu,
        request,
        ds,
        quantityInRequest
      );

      // The percentage is stored as a whole number. For example, a discounted net price of 200
      // with shipping_percentage 5 gives 200 * 0.05 = 10.
      float fee = priceWithDiscount * (pmu.getShipping_percentage() / 100f);
      return fee;
    } else {
      PriceList currentPL = RequestManager.getPriceListForRequest(
        request,
        ds
      );
      ProductInList productInList = ProductRepository.getPIL(
        ds,
        pmu,
        currentPL
      );
      // A dispatch fee in the price-list metadata for this unit takes precedence over the unit's
      // own net fee and over the weight brackets.
      if (
        productInList != null
          && productInList.getPILMetadata() != null
          && productInList.getPILMetadata().getDispatch_fee() != null
      ) {
        return productInList.getPILMetadata().getDispatch_fee();
      }

      if(pmu.getNet_shipping_fee() != null) {
        return pmu.getNet_shipping_fee();
      }

      List<VolumetricWeightFee> fees = ds
        .getVolumetricWeightFeeDao()
        .loadAll();
      // Uses the weight of one unit, not multiplied by any quantity. Bounds are inclusive at both
      // ends and the first matching bracket in load order wins. With overlapping brackets [0,5]
      // fee 2 and [5,10] fee 4, a weight of 5 costs 2.
      float volumetricWeight = pmu.getVolumetric_weight();
      for (VolumetricWeightFee fee : fees) {
        if (
          volumetricWeight >= fee.getLower_threshold()
            && volumetricWeight <= fee.getUpper_threshold()
        ) {
          return fee.getFee();
        }
      }
    }

    // If no bracket matches, including when the table is empty, the fee is zero.
    return 0f;
  }

  public Float estimateShippingFeeExcludingProduct(
    Request request,
    Product product
  ) {
    Client client = request.getClient();

    // A request with no client, or with a free-shipping client, has no shipping cost.
    if (client == null) {
      return 0f;
    }

    if (request.getClient().getFree_shipping()) {
      return 0f;
    }

    List<VolumetricWeightFee> fees = ds
      .getVolumetricWeightFeeDao()
      .loadAll();

    float estimatedFee = 0f;

    for (RequestLine requestLine : request.getAllLines()) {
      // Lines of the excluded product are skipped, so the total is what the request would cost
      // without that product.
      if (product != null && request.isLineOfProduct(requestLine, product)) {
        continue;
      }

      // A stored per-line fee is added as it is, and no bracket is looked up for that line.
      if (requestLine.getNet_dispatch_fee() != null) {
        estimatedFee += requestLine.getNet_dispatch_fee();
        continue;
      }

      // Line weight is the unit weight times the quantity. For example, 2.5 * 4 = 10 falls in a
      // [5,15] bracket with fee 3 and adds 3. A line without a unit keeps weight 0 and still pays
      // any bracket that contains 0.
      float lineVolumetricWeight = 0f;
      if (requestLine.getProductMeasurementUnit() != null) {
        lineVolumetricWeight = requestLine.getProductMeasurementUnit().getVolumetric_weight();
        lineVolumetricWeight *= requestLine.getQuantity();
      }

      for (VolumetricWeightFee fee : fees) {
        if (
          lineVolumetricWeight >= fee.getLower_threshold()
            && lineVolumetricWeight <= fee.getUpper_threshold()
        ) {
          estimatedFee += fee.getFee();
          break;
        }
      }
    }

    return estimatedFee;
  }

  /**
   * Turns a price per unit into a discount fraction of the full selling price, which is the fee
   * plus VAT on it, plus the discounted net price plus its taxes. With VAT 0.19, fee 10, net price
   * 100 and tax 0.19, the full price is 11.9 + 100 + 19 = 130.9, and a price of 120 gives 10.9 /
   * 130.9 ≈ 0.083.
   */
  public float estimateDiscountPercentage(
    ProductMeasurementUnit pmu,
    Request request,
    float pricePerMU
  ) {
    float shippingFee = this.estimatePMUNetShippingFee(pmu, request);
    float shippingFeeWithTaxes = shippingFee
      + SessionHelper.getVATPercentage() * shippingFee;

    float priceWithDiscountForMUInRequest = ProductMeasurementUnitRepository.getNetPriceWithDiscountForMUInRequest(
      pmu,
      request,
      this.ds,
      0f
    );
    float mSellingPrice =
      shippingFeeWithTaxes
        + priceWithDiscountForMUInRequest
        + pmu.getTotalTaxPercentage() * priceWithDiscountForMUInRequest;

    float discountAbsoluteValue = mSellingPrice - pricePerMU;
    float discountPercentage;
    // When the unit has its own net fee, the fee and its VAT are left out of the denominator,
    // giving 10.9 / (130.9 - 10 - 1.9) = 10.9 / 119 ≈ 0.092. The numerator includes the fee in
    // both cases.
    if (pmu.getNet_shipping_fee() != null) {
      discountPercentage = discountAbsoluteValue
        / (mSellingPrice - shippingFee - shippingFee * SessionHelper.getVATPercentage());
    } else {
      discountPercentage = discountAbsoluteValue / mSellingPrice;
    }

    return discountPercentage;
  }

  /**
   * Calculates the shipping fee for the MU in the given price list.
   */
  public Float estimatePMUNetShippingFee(
    ProductMeasurementUnit pmu,
    PriceList priceList,
    float quantityInRequest,
    Client client
  ) {
    SessionUser sessionUser = SessionHelper.getSessionUser();
    if (
      sessionUser.getDispatch_fee_method() != null
        && sessionUser
          .getDispatch_fee_method()
          .compareTo(ProductMeasurementUnit.DISPATCH_FEE_METHOD_PMU_PERCENTAGE)
          == 0
    ) {
      if (pmu.getShipping_percentage() == null) {
        return 0f;
      }

      // The price comes from the given price list and client instead of from a request.
      float priceWithDiscount = ProductMeasurementUnitRepository.getPriceWithDiscountForMUInPriceList(
        pmu,
        client,
        priceList,
        ds,
        quantityInRequest,
        true
      );

      float fee = priceWithDiscount * (pmu.getShipping_percentage() / 100f);
      return fee;
    } else {
      // Unlike the request variant, no price-list metadata is consulted, so the unit's own net fee
      // and then the weight brackets decide the fee.
      if(pmu.getNet_shipping_fee() != null) {
        return pmu.getNet_shipping_fee();
      }

      List<VolumetricWeightFee> fees = ds
        .getVolumetricWeightFeeDao()
        .loadAll();
      float volumetricWeight = pmu.getVolumetric_weight();
      for (VolumetricWeightFee fee : fees) {
        if (
          volumetricWeight >= fee.getLower_threshold()
            && volumetricWeight <= fee.getUpper_threshold()
        ) {
          return fee.getFee();
        }
      }
    }

    return 0f;
  }
}
