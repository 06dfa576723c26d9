/*
 * Applies a volume discount to request lines sold in one measurement unit. It sums the quantities
 * of the eligible lines, picks the highest range whose limit that sum reaches, and takes that
 * range's percentage of each matching line's price. The chosen range is cached in applicableRange
 * on the first lookup that finds one, and isApplicable, getDiscount, apply and getExplanation all
 * reuse it, so an instance should serve one request only. Lines with no measurement unit, or whose
 * product is excluded from discounts, are skipped throughout.
 */
package cl.quaravel.autoventa.model.discounts.applicators;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.MUVolumenDiscountRangeDao;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscount;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscountRange;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.model.discounts.RequestDiscountApplicatorInterface;

public class MUVolumeDiscountApplicator implements
		RequestDiscountApplicatorInterface {

	private MUVolumenDiscount discountModel;
	private MUVolumenDiscountRange applicableRange;
	private DaoSession ds;

	public MUVolumeDiscountApplicator(DaoSession ds,
			MUVolumenDiscount discountModel) {
		this.ds = ds;
		this.discountModel = discountModel;
	}

	@Override
	public void apply(Request request) {
		MUVolumenDiscountRange range = getApplicableRange(request);
		if (range == null) {
			return;
		}
		for (RequestLine line : request.getLinesAsArrayList()) {
			if (line.getProductMeasurementUnit() == null) {
				continue;
			}
			if (line.getProductMeasurementUnit()
					.getMeasurement_unit_id()
					.longValue() == this.discountModel
					.getMeasurement_unit_id().longValue()) {
				// Si el producto de la linea está excluida de descuentos
				if (line.getProductMeasurementUnit().getProduct()
						.getExclude_from_discounts()) {
					continue;
				}
				
				// The discount is a percentage of the line price: a price of 2000 with a range
				// discount of 5 gives 2000 × 0.05 = 100. setDiscount replaces any earlier value on
				// the line.
				line.setDiscount(line.getPrice() * (range.getDiscount()/100.0F));
			}
		}
	}

	/**
	 * Returns the cached range when one is set; otherwise it computes the range. If the client's
	 * price list differs from the discount's, every line is skipped, the total stays 0 and no
	 * range is chosen.
	 */
	private MUVolumenDiscountRange getApplicableRange(Request request) {

		float totalQuantity = 0.0f;
		if (applicableRange == null) {
			for (RequestLine line : request.getAllLines()) {
				if (line.getProductMeasurementUnit() == null) {
					continue;
				}

				// Si el pedido no tiene la misma lista de precios que el
				// descuento
				if (!request.getClient().getPrice_list_id()
						.equals(discountModel.getPrice_list_id())) {
					continue;
				}
				if (line.getProductMeasurementUnit()
						.getMeasurement_unit_id()
						.longValue() != discountModel
						.getMeasurement_unit_id().longValue()) {
					continue;
				}
				// Si el producto de la linea está excluida de descuentos
				if (line.getProductMeasurementUnit().getProduct()
						.getExclude_from_discounts()) {
					continue;
				}
				totalQuantity += line.getQuantity();
			}

			// Ranges are only queried when the total is positive. They are read for this discount
			// in descending Limit order, so the first one with limit ≤ total is the largest
			// reached. With limits 100, 50 and 10 and a total of 60, 100 fails and 50 is chosen.
			// If the total is below every limit, nothing is cached and null is returned.
			if (totalQuantity > 0.0f) {
				// Rangos ordenados de mayor a menor límite: se toma el primero alcanzado
				for (MUVolumenDiscountRange range : ds
						.getMUVolumenDiscountRangeDao()
						.queryBuilder()
						.where(MUVolumenDiscountRangeDao.Properties.Volumen_discount_id
								.eq(this.discountModel.getId())).orderDesc(
								MUVolumenDiscountRangeDao.Properties.Limit)
						.build().list()) {
					if (totalQuantity >= range.getLimit()) {
						applicableRange = range;
						break;
					}
				}
			}
		}
		return applicableRange;

	}

	@Override
	public boolean isApplicable(Request request) {
		return getApplicableRange(request) != null;
	}

	@Override
	public float getDiscount(Request request) {
		float totalDiscount = 0.0f;
		MUVolumenDiscountRange range = getApplicableRange(request);
		if (range == null)
			return totalDiscount;
		// Uses the same line filter and formula as apply but only sums, leaving the lines
		// untouched. Two matching lines priced 1000 and 3000 at 10% give 100 + 300 = 400. It reads
		// applicableRange, which getApplicableRange has just set whenever range is non-null.
		for (RequestLine line : request.getAllLines()) {
			if (line.getProductMeasurementUnit() == null) {
				continue;
			}
			if (line.getProductMeasurementUnit()
					.getMeasurement_unit_id()
					.longValue() != discountModel
					.getMeasurement_unit_id()) {
				continue;
			}
			// Si el producto de la linea está excluida de descuentos
			if (line.getProductMeasurementUnit().getProduct()
					.getExclude_from_discounts()) {
				continue;
			}
			totalDiscount += line.getPrice()
					* (applicableRange.getDiscount() / 100.0F);
		}
		return totalDiscount;
	}

	@Override
	public String getExplanation(Request request) {
		// null when no range applies; otherwise the text stored on the chosen range.
		String explanation = null;
		if (getApplicableRange(request) == null)
			return explanation;
		return applicableRange.getExplanation();
	}

}
