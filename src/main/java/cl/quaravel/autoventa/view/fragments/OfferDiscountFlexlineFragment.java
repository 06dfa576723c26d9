/*
 * Lets the user enter several percentage discounts for one product on one price list, then reports
 * their combined rate to the host activity. onViewCreated loads the price list and product from
 * the ids in the arguments, finds the price entry for the product's first measurement unit and
 * passes it to configureView. configureView parses that entry's JSON metadata into discounts and
 * adds one row with a text field for each discount. Each field is validated as the user types. On
 * accept, any field still flagged blocks submission; otherwise the values are compounded and the
 * rate is sent with a JSON list. A missing unit, price or metadata shows a toast and cancels.
 */
package cl.quaravel.autoventa.view.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.OfferDiscountActivityInterface;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfferDiscountFlexlineFragment extends Fragment {

    private PriceList priceList;
    private Product product;
    private ProductMeasurementUnit pmu;
    /**
     * Maps each discount parsed from the metadata to its input field. Keys match by identity,
     * because FlexlineDiscount defines no equals or hashCode.
     */
    private HashMap<FlexlineDiscount, EditText> flexlineDiscountEditTextHashMap = new HashMap<>();

    public OfferDiscountFlexlineFragment() {
        super(R.layout.offer_discount_flexline_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // requireArguments throws if no bundle was set, and a missing key yields 0.
        long priceListId = requireArguments().getLong("priceListId");
        long productId = requireArguments().getLong("productId");

        getView().findViewById(R.id.accept_dialog).setOnClickListener(v -> this.onDiscountOffered());
        getView().findViewById(R.id.cancel_dialog).setOnClickListener(v -> this.onDiscountCanceled());

        DaoSession daoSession = DBWrapper.getDaoSession(getActivity());

        priceList = daoSession.getPriceListDao().load(priceListId);
        product = daoSession.getProductDao().load(productId);

        List<ProductMeasurementUnit> pmus = product.getProductMeasurementUnits();

        if (pmus.size() == 0) {
            Toast.makeText(getActivity(), "Producto sin unidad de medida configuradas", Toast.LENGTH_LONG).show();
            // Cancelling only notifies a host that implements OfferDiscountActivityInterface, and
            // the return leaves the view unconfigured.
            this.onDiscountCanceled();
            return;
        }

        pmu = pmus.get(0);

        ProductInList pil = ProductRepository.getPIL(daoSession, pmu, priceList);

        if (pil == null) {
            Toast.makeText(getActivity(), "Producto sin precio configurado", Toast.LENGTH_LONG).show();
            this.onDiscountCanceled();
            return;
        }

        configureView(pil);
    }

    private void configureView(ProductInList pil) {

        String metadata = pil.getMetadata();

        if (metadata == null) {
            Toast.makeText(getActivity(), "No tiene impuestos configurados", Toast.LENGTH_LONG).show();
            this.onDiscountCanceled();
            return;
        }

        Gson gson = new Gson();
        // The metadata must be a JSON array of objects with description, max and order, and each
        // element becomes one input row.
        FlexlineDiscount[] flexlineDiscounts = gson.fromJson(metadata, FlexlineDiscount[].class);

        LinearLayout wrapper = getView().findViewById(R.id.flexline_discounts_wrapper);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (FlexlineDiscount flexlineDiscount: flexlineDiscounts) {

            View discountView = inflater.inflate(R.layout.li_flexline_discount, null);

            TextView descriptionTV = discountView.findViewById(R.id.discount_description);
            // Shows the description followed by the maximum with one decimal place.
            descriptionTV.setText(String.format("%s (max: %.1f)", flexlineDiscount.getDescription(), flexlineDiscount.getMax()));

            EditText discountET = discountView.findViewById(R.id.discount_percentage_et);

            // Must be stored before getTextWatcher is called, because it reads the field back from
            // this map.
            flexlineDiscountEditTextHashMap.put(flexlineDiscount, discountET);

            discountET.addTextChangedListener(getTextWatcher(flexlineDiscount));

            wrapper.addView(discountView);
        }
    }

    private void onDiscountCanceled() {
        if (getActivity() instanceof OfferDiscountActivityInterface) {
            ((OfferDiscountActivityInterface) getActivity()).onDiscountCanceled();
        }
    }


    private TextWatcher getTextWatcher(FlexlineDiscount flexlineDiscount) {

        EditText auxET = flexlineDiscountEditTextHashMap.get(flexlineDiscount);

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Clearing first lets a corrected value drop its earlier error. Accept checks
                // getError, so any error left here blocks submission.
                auxET.setError(null);

                String value = auxET.getText().toString();

                // An empty field or a lone minus sign is accepted while typing and is counted as
                // zero on accept.
                if (value.isEmpty() || value.equals("-")) {
                    // No importa
                } else {
                    float intValue;

                    try {
                        intValue = Float.parseFloat(value);
                    } catch (NumberFormatException exception) {
                        auxET.setError("Valor inválido.");
                        return;
                    }

                    // With max 15, typing 20 sets "Máximo posible es 15%", and the typed value
                    // stays in the field.
                    if (intValue > flexlineDiscount.getMax()) {
                        auxET.setError(String.format("Máximo posible es %.0f%%", flexlineDiscount.getMax()));
                    }

                    if (intValue < 0) {
                        auxET.setError("Descuento no puede ser menor que cero.");
                    }
                }
            }
        };
    }

    private void onDiscountOffered() {

        List<FlexlineDiscount> finalFlexlineDiscountList = new ArrayList<>();

        // Remaining price fraction. Each discount multiplies it, so the discounts compound rather
        // than add.
        float total = 1;

        for (FlexlineDiscount key: flexlineDiscountEditTextHashMap.keySet()) {
            EditText editText = flexlineDiscountEditTextHashMap.get(key);

            // Stops at the first flagged field and sends nothing to the activity.
            if (editText.getError() != null) {
                //existe un error
                Toast.makeText(getActivity(), "Revise los valores ingresados", Toast.LENGTH_LONG).show();
                return;
            }

            float value;

            if (editText.getText() == null || editText.getText().toString().compareTo("") == 0
                    || editText.getText().toString().equals("-")) {
                // Zero is recorded but not multiplied in, which leaves total unchanged, the same
                // as a factor of 1 would.
                value = 0;
            } else {
                value = Float.parseFloat(editText.getText().toString());

                // For example, 10 and 20 give total 0.9 × 0.8 = 0.72, so the combined discount
                // reported is 0.28, not 0.30.
                total *= (1 - (value / 100f));
            }

            // The entered value goes into the max slot, so the JSON carries the user's percentage
            // with each description and order. HashMap iteration order is not defined, so the list
            // may not follow the screen order, while order travels with each entry.
            FlexlineDiscount finalFlexlineDiscount = new FlexlineDiscount(key.getDescription(), value, key.getOrder());
            finalFlexlineDiscountList.add(finalFlexlineDiscount);
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(finalFlexlineDiscountList);

        // Passes the combined rate as a fraction (0.28 in the example above) along with the JSON
        // list. A host that does not implement the interface receives nothing.
        if (getActivity() instanceof OfferDiscountActivityInterface) {
            ((OfferDiscountActivityInterface) getActivity()).onDiscountOffered(1 - total, jsonString);
        }
    }

    /**
     * Mirrors one metadata entry: Gson fills description, max and order when parsing. The same
     * shape, with max holding the entered value, is written back on accept.
     */
    private class FlexlineDiscount {


        private String description;
        private float max;
        private int order;

        public FlexlineDiscount(String description, float max, int order) {
            this.description = description;
            this.max = max;
            this.order = order;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public float getMax() {
            return max;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
