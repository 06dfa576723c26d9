/*
 * Lists products for a request, showing each product's total net price in that request and
 * highlighting the rows whose total is above zero. The total is queried from the repository each
 * time a row is bound, so it reflects the request's current lines.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.Request;

import java.text.NumberFormat;
import java.util.ArrayList;

public class ProductForRequestListAdapter extends ArrayAdapter<Product> {

    private final Context context;
    private NumberFormat formatter = NumberFormat.getCurrencyInstance();

    private Request request;

    public ProductForRequestListAdapter(Context context, ArrayList<Product> list, Request request){
        super(context, R.layout.client_item, list);
        this.context = context;
        this.request = request;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(convertView == null){
            convertView = inflater.inflate(R.layout.product_for_request_item, parent, false);
        }

        TextView productName = (TextView) convertView.findViewById(R.id.product_for_request_item_name);
        TextView productPrice = (TextView) convertView.findViewById(R.id.product_for_request_item_price);

        Product product = getItem(position);

        // Computed from the request's lines on every bind; a product not yet in the request is
        // expected to give 0, which selects the normal background.
        float price = RequestRepository.getTotalNetPriceForProductInRequest(DBWrapper.getDaoSession(context), product, request);


        // Both branches set a background, so a recycled row never keeps the previous product's
        // highlight.
        if(0 < price) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.av_highlight));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.av_bg));
        }


        productName.setText(product.getName());
        productPrice.setText(formatter.format(price));

        return convertView;
    }

}
