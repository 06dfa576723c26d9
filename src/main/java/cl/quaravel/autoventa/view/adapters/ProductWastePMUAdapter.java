/*
 * Lists product measurement units for one product waste record, showing each product's name, the
 * session user's stock in that unit, and the quantity already recorded for the unit in this waste.
 * A single greenDAO query is prepared in the constructor and rebound in getView for each row, so
 * every row shares it.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.ClientReturnDao;
import cl.quaravel.autoventa.db.ClientReturnLineDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.ProductWasteLineDao;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductWaste;
import cl.quaravel.autoventa.db.dao.ProductWasteLine;

import java.util.ArrayList;

import org.greenrobot.greendao.query.Query;

public class ProductWastePMUAdapter extends ArrayAdapter<ProductMeasurementUnit> {

    private final Context context;
    private ProductWaste productWaste;
    private DaoSession ds;
    private Query<ProductWasteLine> productWasteLineQuery;
    private ClientReturnDao clientReturnDao;
    private ClientReturnLineDao clientReturnLineDao;

    public ProductWastePMUAdapter(Context context, ArrayList<ProductMeasurementUnit> arrayList, DaoSession ds, ProductWaste productWaste) {

        super(context, R.layout.li_product_waste_pmu, arrayList);

        this.context = context;
        this.clientReturnDao = ds.getClientReturnDao();
        this.clientReturnLineDao = ds.getClientReturnLineDao();
        this.productWaste = productWaste;
        this.ds = ds;

        // The two eq(0) values are placeholders at parameter positions 0 and 1, replaced before
        // each run in getView; limit(1) keeps the result to at most one line.
        this.productWasteLineQuery = ds.getProductWasteLineDao().queryBuilder()
                .where(ProductWasteLineDao.Properties.Product_waste_android_id.eq(0),
                        ProductWasteLineDao.Properties.Pmu_id.eq(0))
                .limit(1)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.li_product_waste_pmu, parent, false);
        }

        TextView tvQ = convertView.findViewById(R.id.pmu_q); //quantity
        TextView tvProduct = convertView.findViewById(R.id.pmu_product); //product
        TextView tvStock = convertView.findViewById(R.id.pmu_stock); //stock

        ProductMeasurementUnit pmu = getItem(position);

        // Positions follow the order of the where conditions: 0 is the waste's android id and 1 is
        // the pmu id.
        this.productWasteLineQuery.setParameter(0, this.productWaste.getAndroid_id());
        this.productWasteLineQuery.setParameter(1, pmu.getId());
        // Null when this unit has no line in the waste yet, which is displayed as "0" below.
        ProductWasteLine pwl = this.productWasteLineQuery.unique();
        if (pmu.getProduct() != null) {
            // Stock is looked up for the current session user; a stock of 3 in a unit named "box"
            // reads "3.0 box".
            float stock = ProductRepository.getProductUserStockForMU(context, pmu.getId(), SessionHelper.getSessionUser());
            tvProduct.setText(String.format("%s", pmu.getProduct().getName()));
            tvStock.setText(String.format("%.1f %s",
                    stock,
                    pmu.getMeasurementUnit().getName()));
            tvQ.setText((pwl == null)? "0" : String.valueOf(pwl.getQuantity()));
        } else {
            // Without a product the row is blanked, since a recycled view could still show another
            // unit's text.
            tvProduct.setText("");
            tvStock.setText("");
            tvQ.setText("");
        }

        return convertView;
    }
}
