package cl.quaravel.autoventa.model.discounts;

import android.content.Context;

public interface ApplicationStrategyInterface {
	/**
	 * Compound a list of the applicable discounts that are set up on the database
	 * 
	 * @param context
	 * @return
	 */
	public RequestDiscountInterface[] compoundFilteredDiscounts(Context context);
	/**
	 * Explains the discounts to apply
	 * 
	 * @param context
	 * @return
	 */
	public String[] explainDiscount(Context context);
	/**
	 * Returns the total monetary amount in discounts for the request and its lines
	 * 
	 * @param context
	 * @return
	 */
	public float getDiscount(Context context);
	/**
	 * Applies all relevant discounts to the request and its lines
	 * 
	 * @param context
	 */
	public void applyDiscounts(Context context);
}
