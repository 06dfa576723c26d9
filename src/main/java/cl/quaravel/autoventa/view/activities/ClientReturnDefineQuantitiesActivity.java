/*
 * Lets the user enter the quantity of one product measurement unit for a client return, and hands
 * back that quantity together with its net and tax totals. The return and the unit are loaded by
 * their ids. The unit net amount is an estimated shipping fee plus the discounted price from the
 * dispatch address's price list, and taxes are worked out separately for each of those two parts.
 * The typed quantity is checked as it changes and is pre-filled from an existing line. On accept,
 * the quantity, unit id and unit amounts multiplied by the quantity go back to the caller as
 * result extras.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.db.ClientReturnLineDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.DispatchAddressRepository;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.dao.ClientReturn;
import cl.quaravel.autoventa.db.dao.ClientReturnLine;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public class ClientReturnDefineQuantitiesActivity extends Activity {

    /**
     * Keys of the result intent extras, which the calling screen reads in onActivityResult.
     */
    public static final String RETURNED_Q = "returned_q";
    public static final String RETURNED_PMU_ID = "returned_pmu_id";
    public static final String RETURNED_NET_AMOUNT = "returned_net_amount";
    public static final String RETURNED_TAXES_AMOUNT = "returned_taxes_amount";

    TextView productTV;
    TextView muTV;
    EditText qET;
    CurrencyValueView unitPriceCV;

    /**
     * Both ids must be assigned before initViews runs, because it loads both records with them.
     */
    Long clientReturnId, pmuId;

    ClientReturn clientReturn;
    ProductMeasurementUnit pmu;
    AVDao dao;
    DaoSession ds;

    SessionUser user;

    /**
     * Per-unit amounts, computed once in initViews; defineQuantity multiplies them by the entered
     * quantity.
     */
    float netUnitAmount;
    float taxesUnitAmount;

    /**
     * The shipping and product parts are kept apart because setTaxesUnitAmount applies a different
     * tax rate to each.
     */
    float dispatchNetPrice;
    float productNetPrice;

    /**
     * Expects dao, both ids and the four view fields to be set already, since it dereferences all
     * of them.
     */
    protected void initViews(){

        ds = dao.getSession(); // obtiene el dao session

        user = SessionHelper.getSessionUser(); // obtiene el sessionuser

        clientReturn = ds.getClientReturnDao().load(clientReturnId);

        pmu = ds.getProductMeasurementUnitDao().load(pmuId);

        productTV.setText(pmu.getProduct().getName());
        muTV.setText(pmu.getMeasurementUnit().getName());

        findViewById(R.id.accept_dialog).setOnClickListener(v -> {
            defineQuantity();

        });

        findViewById(R.id.cancel_dialog).setOnClickListener(v -> {
            cancel();
        });

        // The watcher is attached before the pre-fill below, so a quantity loaded from an existing
        // line is checked too.
        qET.addTextChangedListener(getTextWatcher());

        // Order matters: the tax step reads the dispatchNetPrice and productNetPrice that the net
        // step stores.
        setNetUnitAmount();
        setTaxesUnitAmount();

        // The displayed unit price includes taxes; for example, a net of 1000 plus taxes of 190
        // shows 1190.
        unitPriceCV.setValue(netUnitAmount + taxesUnitAmount);

        // Looks for an existing line of this return for this unit; unique() expects at most one
        // match.
        ClientReturnLine line = ds.getClientReturnLineDao().queryBuilder()
                .where(ClientReturnLineDao.Properties.Client_return_android_id.eq(clientReturnId),
                        ClientReturnLineDao.Properties.Pmu_id.eq(pmuId)).unique();

        if (line != null){
            qET.setText(String.valueOf(line.getQuantity()));
        }
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field or a lone minus sign is skipped without an error, so a sign typed
                // before the digits is not flagged halfway.
                String val = qET.getText().toString();
                if (val.isEmpty() || val.equals("-"))
                    return;
                try {
                    // For example, "2.5" passes, "-3" gets the negative-value error and "abc"
                    // fails parsing and gets the same error.
                    float q = Float.parseFloat(val);
                    if (q < 0){
                        qET.setError("Valor inválido.");
                        return;
                    }
                } catch(NumberFormatException nfe) {
                    qET.setError("Valor inválido.");
                    return;
                }
            }
        };
    }

    private void defineQuantity() {

        // Relies on the error flag that the text watcher set, rather than checking the text again.
        if (qET.getError() != null) {
            Toast.makeText(this, "Revise el valor ingresado", Toast.LENGTH_LONG).show();
            return;
        }

        // If the field is empty or just "-", no error was set and parsing fails, so q stays 0 and
        // zero quantity and zero amounts are returned.
        float q = 0;
        try {
            q = Float.parseFloat(qET.getText().toString());
        } catch (NumberFormatException e) {
            // nothing
        }


        Intent i = new Intent();
        i.putExtra(RETURNED_Q, q);
        i.putExtra(RETURNED_PMU_ID, pmuId);
        // Totals are unit amount times quantity; for example, a net unit of 1000 and q of 2.5 give
        // 2500.
        i.putExtra(RETURNED_NET_AMOUNT, netUnitAmount * q);
        i.putExtra(RETURNED_TAXES_AMOUNT, taxesUnitAmount * q);
        setResult(RESULT_OK, i);

        finish();
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and makes no change.
     */
    private void cancel() {
        finish();
    }
    private void setNetUnitAmount(){

        // Estimates the net shipping fee for one unit of this PMU from the price list of the
        // return's dispatch address and its client.
        dispatchNetPrice = new ShippingManager(ds).estimatePMUNetShippingFee(pmu, DispatchAddressRepository.getPriceListForAddress(clientReturn.getDispatchAddress()), 0, clientReturn.getDispatchAddress().getClient());

        productNetPrice = ProductMeasurementUnitRepository.getPriceWithDiscountForMUInPriceList(pmu, clientReturn.getDispatchAddress().getClient(),
                DispatchAddressRepository.getPriceListForAddress(clientReturn.getDispatchAddress()), ds, 0, true);

        // For example, a shipping fee of 100 plus a product price of 1000 gives a net unit amount
        // of 1100.
        netUnitAmount = dispatchNetPrice + productNetPrice;
    }

    private void setTaxesUnitAmount(){
        // Both rates are used as plain multipliers: a product rate of 0.19 on 1000 gives 190, and
        // the VAT rate is applied only to the shipping part.
        float productTaxAmount = productNetPrice * pmu.getTotalTaxPercentage();
        float dispatchTaxAmount = dispatchNetPrice * SessionHelper.getVATPercentage();

        taxesUnitAmount = productTaxAmount + dispatchTaxAmount;
    }
}
