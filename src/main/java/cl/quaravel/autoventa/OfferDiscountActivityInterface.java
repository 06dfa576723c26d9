/*
 * Callbacks through which a discount dialog reports an offered discount, with or without a note,
 * or a cancellation.
 */
package cl.quaravel.autoventa;

public interface OfferDiscountActivityInterface {

    public void onDiscountOffered(float discount);

    public void onDiscountOffered(float discount, String note);

    public void onDiscountCanceled();

}
