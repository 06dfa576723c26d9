/*
 * Checked exception raised when a discount code fails its eligibility check.
 */
package cl.quaravel.autoventa.model.codeDiscount;

public class NotApplicableCodeDiscountException extends Exception {

    public NotApplicableCodeDiscountException(String message) {
        super(message);
    }
}
