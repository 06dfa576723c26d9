/*
 * Shows one row per measurement unit of a product, where the user types a quantity; each row shows
 * the unit price in this request and the user's stock for that unit. For every row, getView looks
 * up the product-unit pairing, any existing request line, the stock limit and the price through
 * the repositories. A TextWatcher kept in the row's tag checks the typed value against the limit
 * and records the text in muQ, keyed by unit id, which callers read through getMuQ.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestLineRepository;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SessionUser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class MeasurementUnitQuantityDefinitionListAdapter extends ArrayAdapter<MeasurementUnit> {

    private final Context context;
    private final ArrayList<MeasurementUnit> arrayList;
    /**
     * Currency formatting follows the device's default locale.
     */
    private NumberFormat formatter = NumberFormat.getCurrencyInstance();
    /**
     * Maps a MeasurementUnit id to the raw text typed for it. Values are stored even when they
     * exceed the stock limit, because the watcher only sets an error.
     */
    HashMap<Long, String> muQ = new HashMap<>();
    private Product product;
    private Request request;
    SessionUser user;

    public MeasurementUnitQuantityDefinitionListAdapter(Context context, Product product, ArrayList<MeasurementUnit> arrayList, Request request, SessionUser user){
        super(context, R.layout.client_item);
        this.context = context;
        this.arrayList = arrayList;
        this.request = request;
        this.product = product;
        this.user = user;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public MeasurementUnit getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View row = convertView;
        if(row == null){
            row = inflater.inflate(R.layout.mu_quantity_definition_item, parent, false);
        }

        EditText q = (EditText) row.findViewById(R.id.mu_quantity);
        TextView name = (TextView) row.findViewById(R.id.mu_quantity_name);
        TextView price = (TextView) row.findViewById(R.id.mu_unit_price);

        final MeasurementUnit mu = arrayList.get(position);

        // The unit id is set as the tag before any setText call, so every watcher update below is
        // stored under this row's unit, not the recycled row's old one.
        q.setTag(mu.getId());

        ProductMeasurementUnit pmu = ProductMeasurementUnitRepository.getByProductMU(context, product, mu);

        RequestLine requestLine = RequestLineRepository.getByPMURequest(context, pmu, request);

        float valid_limit = ProductRepository.getProductUserStockForMU(context, pmu.getId(), user);

        // A recycled row already carries its watcher, which takes this unit's limit; only fresh rows get one
        if(convertView != null) {
            ((GenericTextWatcher) row.getTag()).validLimit = valid_limit;
            // Clearing the text fires the watcher with an empty string, which returns early, so
            // muQ is not changed.
            q.setText(null);
        }else {
            GenericTextWatcher textWatcher = new GenericTextWatcher(q, valid_limit);
            q.addTextChangedListener(textWatcher);
            row.setTag(textWatcher);
        }


        // Prefills the quantity from an existing request line; this setText fires the watcher and
        // so also writes the value into muQ.
        if(requestLine != null) {
            q.setText(String.valueOf(requestLine.getQuantity()));
        }

        float finalUnitPrice = ProductRepository.getPriceForMUInRequest(context, pmu, request);

        // A unit price of exactly zero disables input for that unit.
        if(Float.compare(0f, finalUnitPrice) == 0) {
            q.setEnabled(false);
        } else {
            q.setEnabled(true);
        }

        name.setText(mu.getName());

        price.setText( formatter.format(finalUnitPrice));

        TextView stock =  (TextView) row.findViewById(R.id.mu_stock);
        // A limit of -1 means no limit, so no stock text is shown. Otherwise the stock is cut to a
        // whole number: 4.7 shows as "4".
        if(valid_limit != -1) {

            stock.setText(String.format("En Stock: %d %s", (int) valid_limit, mu.getName()));
        } else {
            stock.setText(null);
        }

        return row;
    }

    public HashMap<Long, String> getMuQ() {
        return muQ;
    }


    /**
     * One watcher per row view, reused across rebinds. getView updates validLimit, and the unit id
     * is read from the EditText tag at each change.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;
        private float validLimit;

        public GenericTextWatcher(View view, float validLimit) {
            this.view = view;
            this.validLimit = validLimit;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Empty text returns early, so muQ keeps whatever was last stored for this unit.
            if(editable.toString().isEmpty()) {
                return;
            }

            // The check runs for any limit above -1, so a limit of 0 is enforced. With limit 5,
            // typing "6" sets the error and "5" clears it.
            if(Float.compare(validLimit, -1f) > 0) {
                if(Float.compare(Float.valueOf(editable.toString()), validLimit) > 0) {
                    ((EditText) view).setError("Debe ser menor al stock disponible.");
                } else {
                    ((EditText) view).setError(null);
                }
            } else {
                ((EditText) view).setError(null);
            }

            muQ.put((Long) view.getTag(), editable.toString());
        }
    }
}
