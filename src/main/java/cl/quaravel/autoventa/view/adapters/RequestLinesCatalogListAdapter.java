/*
 * Builds the catalog rows shown while editing a request, one row per product. The text and price
 * show what that product already adds to the given request: the net plus exempt amount of its
 * lines in the request. The row is tinted when that amount is positive. A red stock badge appears
 * only for users allowed to see stock, and only when the product lacks stock for this request. The
 * class overrides only getProductView, so the parent adapter decides when rows are built, and the
 * inherited showCodes flag controls whether product codes are prefixed.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.util.ArrayList;

/**
 * Los productos en el catálogo se muestran con precios. Al lado del nombre del
 * producto se muestra el precio total (neto más exento) del mismo, es decir, lo que cuestan
 * todas las unidades seleccionadas de ese producto. Un indicador en rojo
 * señala que el producto está fuera del stock.
 */

public class RequestLinesCatalogListAdapter extends ProductCatalogListAdapter {
    /**
     * Every row build prices the products against this request, so rows built after it is replaced
     * use the new request.
     */
    public Request request;

    public RequestLinesCatalogListAdapter(Context context, Request request) {
        // The product list handed to the parent starts empty.
        super(context, new ArrayList<Product>());
        this.request = request;
    }

    @Override
    protected View getProductView(Product product, LayoutInflater inflater, ViewGroup parent) {

        // A new row is inflated on every call, so each row starts from the layout's default
        // visibilities.
        View rowView = inflater.inflate(R.layout.product_for_request_item, parent, false);

        TextView productNameTV = rowView.findViewById(R.id.product_for_request_item_name);
        CurrencyValueView priceCV = rowView.findViewById(R.id.product_for_request_item_price);
        TextView stockIndicatorTV = rowView.findViewById(R.id.product_for_request_stock_indicator);
        TextView exemptIndicatorTV = rowView.findViewById(R.id.product_for_request_exempt_indicator);
        TextView highlightedIndicatorTV = rowView.findViewById(R.id.product_for_request_highlighted_indicator);

        // The row total is the product's net amount plus its exempt amount within the request,
        // fetched with two repository queries on every row build. For example, net 1000 plus
        // exempt 200 gives 1200, which both tints the row and is shown as its price.
        float totalproductPrice = RequestRepository.getTotalNetPriceForProductInRequest(DBWrapper.getDaoSession(context), product, request) + RequestRepository.getTotalExemptPriceForProductInRequest(DBWrapper.getDaoSession(context), product, request);


        // A total above zero means the product already has value in the request, so the row is
        // highlighted. Zero or a negative total gets the normal background.
        if (Float.compare(totalproductPrice, 0f) > 0) {

            rowView.setBackgroundColor(getContext().getResources().getColor(R.color.av_highlight));

        } else {

            rowView.setBackgroundColor(getContext().getResources().getColor(R.color.av_bg));
        }

        //chequea el stock, si el producto no lo tiene, se marca en rojo
        SessionUser user = SessionHelper.getSessionUser();
        // The stock check runs only for users with auto venta enabled or stock visibility. Other
        // users never see the badge, whatever the stock is.
        if ((user.getAuto_venta_enabled() || user.canSeeStock())
                && !ProductRepository.hasStock(getContext(), SessionHelper.getSessionUser(), product, request)) {

            stockIndicatorTV.setVisibility(View.VISIBLE);
            stockIndicatorTV.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.av_red));

        } else {

            stockIndicatorTV.setVisibility(View.GONE);

        }

        // This badge is only ever switched on here. Because the row is freshly inflated, a
        // non-exempt product keeps the layout's default visibility.
        if (product.getExempt() != null && product.getExempt())
            exemptIndicatorTV.setVisibility(View.VISIBLE);

        // A null highlighted flag is treated as not highlighted, and the badge is hidden.
        if (product.getHighlighted() != null && true == product.getHighlighted()) {
            highlightedIndicatorTV.setVisibility(View.VISIBLE);
        } else {
            highlightedIndicatorTV.setVisibility(View.GONE);
        }


        String prodName = product.getName();

        // With codes on, code "A12" and name "Agua" display as "A12 - Agua".
        if (showCodes) prodName = String.format("%s - %s", product.getCode(), prodName);

        productNameTV.setText(prodName);

        // The price shown is the same request total used for the background test, not the
        // product's unit price.
        priceCV.setValue(totalproductPrice);

        return rowView;

    }

}
