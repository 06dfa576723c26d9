package cl.quaravel.autoventa.model.discounts;

import cl.quaravel.autoventa.db.dao.Request;

public interface RequestDiscountApplicatorInterface {
	/**
	 * Checks if the request meets the criteria to apply (or not) to its lines
	 * 
	 * @param request
	 */
	public boolean isApplicable(Request request);
	/**
	 * Returns the total monetary amount in discounts for the request and its lines
	 * 
	 * @param request
	 * @return
	 */
	public float getDiscount(Request request);
	/**
	 * Applies relevant discounts for the request and its lines
	 * 
	 * @param request
	 */
	public void apply(Request request);
	/**
	 * Returns the reason why the applicable discounts for the request, if any
	 * 
	 * @param request
	 * @return
	 */
	public String getExplanation(Request request);
}
