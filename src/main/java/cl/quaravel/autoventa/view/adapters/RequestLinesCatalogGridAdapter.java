/*
 * Extends the product catalogue grid so each product card also lists its measurement units, with
 * the session user's stock and the price that applies within one request. When the request's net
 * total for the product is above zero, that total is also shown. The parent binds the card first,
 * then this class rebuilds the unit rows inside the holder's wrapper on every bind. It starts from
 * an empty product list.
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
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitRepository;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class RequestLinesCatalogGridAdapter extends ProductCatalogGridAdapter {

    private NumberFormat formatter = NumberFormat.getCurrencyInstance();
    public Request request;
    private DaoSession ds;

    public RequestLinesCatalogGridAdapter(Context context, Request request, DaoSession daoSession) {
        super(context, new ArrayList<Product>());
        this.request = request;
        this.ds = daoSession;
    }

    @Override
    public void onBindViewHolder(ProductCatalogGridAdapter.ProductViewHolder holder, int position) {

        // The parent binding runs first so the card's common fields are filled before unit rows
        // are added.
        super.onBindViewHolder(holder, position);

        Product p = getItem(position);

        //obtain mu wrapper
        ViewGroup productItemView = holder.getMeasurementUnitsWrapper();

        //clear previous created mu views
        productItemView.removeAllViews();

        // The wrapper was emptied just before this because holders are recycled and would
        // otherwise keep a previous product's unit rows. One row is inflated and appended per
        // available unit.
        for (MeasurementUnit mu : p.getAvailableMeasurementUnits()) {

            float muStock = 0f;

            // uniqueOrThrow fails when no pmu matches this product and unit. Any exception here is
            // swallowed and leaves stock at 0, so the unit is then labelled out of stock.
            try {
               ProductMeasurementUnit pmu = ds.getProductMeasurementUnitDao().queryBuilder().where(
                        ProductMeasurementUnitDao.Properties.Product_id.eq(p.getId()),
                        ProductMeasurementUnitDao.Properties.Measurement_unit_id.eq(mu.getId())).uniqueOrThrow();
                muStock = ProductRepository.getProductUserStockForMU(getContext(), pmu.getId(), SessionHelper.getSessionUser());
            } catch (Exception ex) {

            }

            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.content_product_card_mu, productItemView, false);

            TextView tvItemName = itemView.findViewById(R.id.mu_name);
            tvItemName.setText(mu.getName());

            // Only exactly zero stock turns the name red and appends "(SIN STOCK)"; any other
            // value, negative included, keeps the plain name.
            if (Float.compare(0f, muStock) == 0) {
                tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.av_red));
                tvItemName.setText(String.format("%s (SIN STOCK)", mu.getName()));
            }

            ProductMeasurementUnit currentPMU = ProductMeasurementUnitRepository.getByProductMU(getContext(), p, mu);

            // The price shown is the one the repository returns for this unit within the current
            // request.
            float price = ProductRepository.getPriceForMUInRequest(getContext(), currentPMU, request);

            CurrencyValueView priceText = itemView.findViewById(R.id.mu_price);
            priceText.setValue(price);

            productItemView.addView(itemView);
        }

        //obtain bottom section for current request item
        float linesSum = RequestRepository.getTotalNetPriceForProductInRequest(DBWrapper.getDaoSession(getContext()), p, request);
        //show total for this product in the request if needed
        if (linesSum > 0f) {
            // The bottom section with the product's net total in this request is made visible here
            // only when that total is above zero.
            holder.getBottomSectionView().setVisibility(View.VISIBLE);
            CurrencyValueView tvInitorder = holder.itemView.findViewById(R.id.total_request);
            tvInitorder.setValue(linesSum);
        }
    }
}
