/*
 * Renders request lines, including bonus lines, as rows with quantity and unit, product name with
 * optional code, a price, and icons for billed state and discounts. Each row is inflated fresh, so
 * a color, visibility or listener set for one position never carries to another. Only RequestLine
 * items get a computed price, from repository queries on the database session; others show 0.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestLineRepository;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.BonusLine;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.model.RequestLineInterface;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.util.ArrayList;

public class RequestLineAdapter extends ArrayAdapter<RequestLineInterface> {

    private final Context context;
    /**
     * When true, a non-zero discount makes the discount icon visible and clickable.
     */
    boolean showDiscounts;
    /**
     * Only the four-argument constructor sets this; when true, the line's tax is added to the
     * shown price.
     */
    boolean showGrosPrice = false;
    private boolean showProductCode = false;


    public RequestLineAdapter(Context context, ArrayList<RequestLineInterface> arrayList, boolean showDiscounts) {

        super(context, R.layout.request_line_item, arrayList);
        this.context = context;
        this.showDiscounts = showDiscounts;
        // Read once at construction, so a changed preference only affects adapters created
        // afterwards.
        showProductCode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("view_product_codes", false);
    }

    public RequestLineAdapter(Context context, ArrayList<RequestLineInterface> arrayList, boolean showDiscounts, boolean showGrosPrice) {

        super(context, R.layout.request_line_item, arrayList);
        this.context = context;
        this.showDiscounts = showDiscounts;
        this.showGrosPrice = showGrosPrice;
        showProductCode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("view_product_codes", false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.request_line_item, parent, false);

        TextView tvQ = v.findViewById(R.id.request_line_item_quantity); //quantity

        TextView tvProduct = v.findViewById(R.id.request_line_item_product); //product

        CurrencyValueView tvPrice = v.findViewById(R.id.request_line_item_price); //price

        ImageView billedCheck = v.findViewById(R.id.request_billed_check);

        ImageView discountApplied = v.findViewById(R.id.request_line_with_discount);

        final RequestLineInterface rl = getItem(position);

        // Bonus lines are tinted light green; a RequestLine is set to white further down.
        if (rl instanceof BonusLine){
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.light_green));
        }

        //reading product and measurement unit data
        ProductMeasurementUnit pmu = rl.getProductMeasurementUnit();
        // One decimal in the default locale; without a pmu only the number is shown.
        String quantity = String.format("%.1f %s", rl.getQuantity(), (pmu != null) ? pmu.getMeasurementUnit().getName() : "");
        tvQ.setText(quantity);


        if (pmu != null) {
            String aux2 = "";
            String codeNameFormat = "%s - %s";

            // With codes on, code and name are joined as "code - name", e.g. "A12 - Rice".
            if (showProductCode){
                aux2 = String.format(codeNameFormat, pmu.getProduct().getCode(), pmu.getProduct().getName());
            }else{
                aux2 = pmu.getProduct().getName();
            }

            tvProduct.setText(aux2);
        } else {
            tvProduct.setText("Sin info");
        }

        //net price plus shipping and exempt price; tax added only when showing gross price
        float price = 0f;
        float shipping_net = (rl.getNet_dispatch_fee() == null)?0f:rl.getNet_dispatch_fee();
        float exempt_price = 0f;
        // Price is the net price without shipping, plus the net shipping fee (null counts as 0)
        // and the exempt price. Net 1000, shipping 100 and exempt 0 give 1100. With gross prices
        // on and a pmu present, the unit's total tax percentage times the line's net price is
        // added, so 0.19 over a net price of 1000 adds 190, for 1290.
        if (rl instanceof RequestLine) {
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            DaoSession ds = DBWrapper.getDaoSession(context);
            RequestLine rl_aux = (RequestLine) rl;
            exempt_price = RequestLineRepository.getRequestLineExemptPrice(DBWrapper.getDaoSession(context), rl_aux, true);
            price = RequestRepository.getRequestLineNetPriceExcludingShipping(ds, rl_aux) + shipping_net + exempt_price;
            if(showGrosPrice==true && pmu != null){
                price = price + (rl.getProductMeasurementUnit().getTotalTaxPercentage() * rl.getNetPrice());
            }
        }

        tvPrice.setValue(price);

        //billed product check
        if (rl.getBilled()) {
            // The billed icon is only made visible here; tapping it shows a toast saying the
            // product was billed.
            billedCheck.setVisibility(View.VISIBLE);
            billedCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "El producto fue facturado.", Toast.LENGTH_LONG).show();
                }
            });
        }

        //discount check
        if (showDiscounts &&  rl.getDiscount() != null && Float.compare(rl.getDiscount(), 0f) != 0) {
            // The discount is shown as an amount and as a share of the line price: 150 on a price
            // of 1000 reads 15.00%. The values are copied into finals so the listener keeps this
            // row's numbers.
            discountApplied.setVisibility(View.VISIBLE);
            final float auxDiscount = rl.getDiscount();
            final float auxPrice = rl.getPrice();
            discountApplied.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, String.format("Descuento aplicado: %s (%.2f%%)", Utils.getAsLocaleCurrency(auxDiscount), auxDiscount / auxPrice * 100f), Toast.LENGTH_LONG).show();
                }
            });
        }

        return v;
    }
}
