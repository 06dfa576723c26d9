package cl.quaravel.autoventa.model.discounts;

public interface RequestDiscountInterface {
	/**
	 * Returns the applicator for a specific type on a Request
	 * @return
	 */
	public RequestDiscountApplicatorInterface getApplicator();
}
