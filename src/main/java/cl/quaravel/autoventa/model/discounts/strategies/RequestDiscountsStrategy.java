/*
 * Keeps the base strategy's behaviour unchanged and only forwards the request to it.
 */
package cl.quaravel.autoventa.model.discounts.strategies;

import cl.quaravel.autoventa.db.dao.Request;

public class RequestDiscountsStrategy extends BaseDiscountsStrategy {

	public RequestDiscountsStrategy(Request r) {
		super(r);
	}

}
