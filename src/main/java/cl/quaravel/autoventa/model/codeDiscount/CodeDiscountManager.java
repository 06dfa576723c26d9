/*
 * Pairs an evaluator and an applier that share the same context and Request. Codes are checked
 * through the evaluator and applied only when they pass, so nothing is written for a code that
 * fails.
 */
package cl.quaravel.autoventa.model.codeDiscount;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.CodeDiscount;
import cl.quaravel.autoventa.db.dao.Request;

public class CodeDiscountManager {

    private Context context;
    private Request request;
    private CodeDiscountEvaluator evaluator;
    private CodeDiscountApplier applier;

    public CodeDiscountManager(Context context, Request request) {
        this.context = context;
        this.request = request;
        this.evaluator = new CodeDiscountEvaluator(this.context, this.request);
        this.applier = new CodeDiscountApplier(this.context, this.request);
    }

    public boolean evalCode(CodeDiscount codeDiscount) {
        return this.evaluator.evalCode(codeDiscount);
    }

    /**
     * Evaluates again before applying, even if evalCode was already called. A code that fails
     * throws NotApplicableCodeDiscountException and leaves the request unchanged.
     */
    public void applyCode(CodeDiscount codeDiscount) throws Exception {

        if (!this.evalCode(codeDiscount)) {
            throw new NotApplicableCodeDiscountException("Código no aplicable");
        }

        this.applier.applyCode(codeDiscount);

    }

}
