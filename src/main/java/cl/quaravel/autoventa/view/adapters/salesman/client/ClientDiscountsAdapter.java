/*
 * Binds a list of client discounts to list rows that show the product name, an optional validity
 * range and the discount percentage. The super constructor gets only a layout, so the adapter
 * keeps its own list and overrides getCount and getItem to read from it. getView reuses a recycled
 * row when it is given one, and otherwise inflates a new one.
 */
package cl.quaravel.autoventa.view.adapters.salesman.client;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.dao.ClientDiscount;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ClientDiscountsAdapter extends ArrayAdapter<ClientDiscount> {

    private final Context context;
    private final ArrayList<ClientDiscount> arrayList;

    /**
     * No list is passed to super, so the base adapter's own storage stays empty, and every count
     * and item lookup goes through arrayList.
     */
    public ClientDiscountsAdapter(Context cntxt, ArrayList <ClientDiscount> arrayList) {
        super(cntxt, R.layout.client_item);

        this.context = cntxt;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public ClientDiscount getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row may still hold another discount's state, so the due date's visibility is
        // set on both branches below rather than left as the layout default.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.client_discount_list_item, parent, false);
        }

        TextView productName = (TextView)convertView.findViewById(R.id.discount_product_name);
        TextView dueDate = (TextView)convertView.findViewById(R.id.discount_due_date);
        TextView itemDiscount = (TextView)convertView.findViewById(R.id.discount_percentage);

        ClientDiscount discount = getItem(position);

        productName.setText(discount.getProduct().getName());


        // The validity line is hidden only when both ends are null; if either end is present, the
        // line is shown.
        if(discount.getValid_from()==null && discount.getValid_to()==null){
            dueDate.setVisibility(View.GONE);
        }else{
            dueDate.setVisibility(View.VISIBLE);

            // The parser expects the zone as a numeric offset such as -0300, which
            // SimpleDateFormat's Z reads; the output is day/month/year.
            SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            try {
                String displayDate;

                // When only valid_to is set, the from part is an empty string, so the text becomes
                // "Válido  hasta dd/MM/yyyy" with two spaces between the words.
                displayDate = String.format(
                        "Válido %s %s",
                        ((discount.getValid_from() != null) ? "desde " + formatter.format(dateParser.parse(discount.getValid_from())) : ""),
                        ((discount.getValid_to() != null) ? "hasta " + formatter.format(dateParser.parse(discount.getValid_to())) : "")
                );

                dueDate.setText(displayDate);
            } catch (ParseException e) {

                // If parsing fails, the error is only logged and the row keeps whatever validity
                // text it already had.
                Log.e("av-debt", e.getMessage());
            } catch (NullPointerException e) {

                Log.e("av-debt", e.getMessage());
            }

        }

        // %% prints a literal percent sign, so 12.5 gives "12.50%", and the decimal separator
        // follows the default locale.
        itemDiscount.setText(String.format("%.2f%%", discount.getPercentage()));



        return convertView;
    }
}
