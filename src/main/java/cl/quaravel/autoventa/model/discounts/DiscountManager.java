/*
 * Wraps one request and one discount strategy so callers can apply, total or describe the
 * request's discounts without handling the strategy themselves. The constructor picks the strategy
 * once. Each later call passes the stored Android context through to that strategy. The
 * explanation also adds the request's own discount, read from the request, after the strategy's
 * lines.
 */
package cl.quaravel.autoventa.model.discounts;

import android.content.Context;

import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.model.discounts.strategies.AllDiscountsStrategy;
import cl.quaravel.autoventa.model.discounts.strategies.RequestDiscountsStrategy;

public class DiscountManager {

	ApplicationStrategyInterface strategy;
	Context context;
	Request request;

	public final static String ALL_DISCOUNTS = "ALL_DISCOUNTS";
	public final static String REQUEST_LEVEL_DISCOUNTS = "REQUEST_LEVEL_DISCOUNTS";

	public DiscountManager(Context context, Request r) {
		strategy = new AllDiscountsStrategy(r);
		this.context = context;
		this.request = r;
	}

	/**
	 * level is compared exactly and case-sensitively against the two constants; ALL_DISCOUNTS
	 * gives the same strategy as the two-argument constructor.
	 */
	public DiscountManager(Context context, Request r, String level) {
		if (level.compareTo(ALL_DISCOUNTS) == 0) {
			strategy = new AllDiscountsStrategy(r);
		}
		if (level.compareTo(REQUEST_LEVEL_DISCOUNTS) == 0) {
			strategy = new RequestDiscountsStrategy(r);
		}
		this.context = context;
		this.request = r;
	}

	public void applyDiscounts() {
		strategy.applyDiscounts(context);
	}

	public float getDiscount() {
		return strategy.getDiscount(context);
	}

	/**
	 * Each strategy explanation is followed by a period and a newline, so {"A","B"} gives
	 * "A.\nB.\n". The request's own discount line comes last, formatted by
	 * Utils.getAsLocaleCurrency, with no trailing newline.
	 */
	public String getDiscountExplanation() {
		String[] explanation = strategy.explainDiscount(context);
		String output = "";
		for (int i = 0; i < explanation.length; i++) {
			output = output + explanation[i] + ".\n";
		}
		// Agregamos el descuento asociado al pedido
		if (request.getDiscount() != null){
			output = output + String.format("Descuento del pedido: %s",Utils.getAsLocaleCurrency(request.getDiscount().floatValue()));
		}
		return output;
	}

}
