/*
 * Loads every discount record of the registered entity classes from the database and keeps those
 * whose applicator accepts the request. It can then sum their amounts, collect their explanations
 * or apply them to the lines. Each public method calls compoundFilteredDiscounts again, so the
 * records are reloaded from the database on every call. The request is fixed at construction and
 * shared by all methods.
 */
package cl.quaravel.autoventa.model.discounts.strategies;

import android.content.Context;

import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscount;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.model.discounts.ApplicationStrategyInterface;
import cl.quaravel.autoventa.model.discounts.RequestDiscountInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class BaseDiscountsStrategy implements ApplicationStrategyInterface {

	// Aquí se insertan todas las clases de los nuevos descuentos,
	// mientras exista una clase de sus aplicadores en
	// cl.quaravel.autoventa.model.discounts.applicators
	final Class<?>[] discountsClasses = { MUVolumenDiscount.class };
	protected Request request;

	public BaseDiscountsStrategy(Request r) {
		this.request = r;
	}

	/**
	 * Amounts are added in the order returned by compoundFilteredDiscounts; when no discount
	 * applies the result is 0.
	 */
	@Override
	public float getDiscount(Context context) {
		float discount = 0.0F;
		RequestDiscountInterface[] rdis = compoundFilteredDiscounts(context);
		for (RequestDiscountInterface discountInterface : rdis) {
			discount += discountInterface.getApplicator().getDiscount(request);
		}
		return discount;
	}

	@Override
	public RequestDiscountInterface[] compoundFilteredDiscounts(Context context) {
		List<RequestDiscountInterface> rdis = new ArrayList<RequestDiscountInterface>();
		for (Class<?> discountClass : discountsClasses) {
			// Each class is passed to the session's getDao and all of its rows are loaded. Every
			// row is cast to RequestDiscountInterface, so each registered entity class must
			// implement it or a ClassCastException is thrown.
			for (ListIterator<?> iterator = DBWrapper.getDaoSession(context)
					.getDao(discountClass).loadAll().listIterator(); iterator
					.hasNext();) {
				RequestDiscountInterface rdi = (RequestDiscountInterface) iterator
						.next();
				if (rdi.getApplicator().isApplicable(request)) {
					rdis.add(rdi);
				}
			}
		}
		// Copies the list into an array in the same order: first the order of discountsClasses,
		// then the load order within each class.
		int count = rdis.size();
		RequestDiscountInterface[] array = new RequestDiscountInterface[count];
		for (int i = 0; i < count; i++) {
			array[i] = rdis.get(i);
		}
		return array;
	}

	@Override
	public String[] explainDiscount(Context context) {
		RequestDiscountInterface[] rdis = compoundFilteredDiscounts(context);

		// Holds one entry per applicable discount, in the same order as compoundFilteredDiscounts.
		String[] explanations = new String[rdis.length];

		int p = 0;
		for (RequestDiscountInterface discountInterface : rdis) {
			explanations[p] = discountInterface.getApplicator().getExplanation(
					request);
			p++;
		}
		return explanations;
	}

	@Override
	public void applyDiscounts(Context context) {
		RequestDiscountInterface[] rdis = compoundFilteredDiscounts(context);
		// Null line discounts are set to 0 before any applicator runs. Every line therefore ends
		// with a numeric discount, including lines no applicator matches.
		for (RequestLine requestLine : request.getAllLines()) {
			if (requestLine.getDiscount() == null) {
				requestLine.setDiscount(0.0F);
			}
		}
		for (RequestDiscountInterface discountInterface : rdis) {
			discountInterface.getApplicator().apply(request);
		}
	}
}
