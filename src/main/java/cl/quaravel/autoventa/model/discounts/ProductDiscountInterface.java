package cl.quaravel.autoventa.model.discounts;

public interface ProductDiscountInterface {
	/**
	 * Returns the discount percentage applied to the product
	 * @return
	 */
	public float getPercentage();
}
