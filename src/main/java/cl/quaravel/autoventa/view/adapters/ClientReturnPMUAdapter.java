/*
 * Each row queries the database for its unit's line in this return whenever the row is drawn. The
 * list therefore shows lines saved after the adapter was built as soon as it is redrawn.
 */
package cl.quaravel.autoventa.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.databinding.LiClientReturnPmuBinding;
import cl.quaravel.autoventa.db.ClientReturnLineDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.ClientReturnLine;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;

import java.util.ArrayList;

/** Units of a client return, each with the quantity and amount returned of it (0 when it has no line yet). */
public class ClientReturnPMUAdapter extends ArrayAdapter<ProductMeasurementUnit> {

    private final DaoSession ds;
    private final Long clientReturnAndroidId;

    public ClientReturnPMUAdapter(Context context, ArrayList<ProductMeasurementUnit> arrayList, DaoSession ds, Long clientReturnAndroidId) {
        super(context, R.layout.li_client_return_pmu, arrayList);
        this.ds = ds;
        this.clientReturnAndroidId = clientReturnAndroidId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound to its binding again rather than inflated anew.
        LiClientReturnPmuBinding row = convertView == null
                ? LiClientReturnPmuBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : LiClientReturnPmuBinding.bind(convertView);
        ProductMeasurementUnit pmu = getItem(position);
        // The query runs for every row drawn and expects at most one line per return and unit.
        ClientReturnLine line = ds.getClientReturnLineDao().queryBuilder()
                .where(ClientReturnLineDao.Properties.Client_return_android_id.eq(clientReturnAndroidId),
                        ClientReturnLineDao.Properties.Pmu_id.eq(pmu.getId()))
                .unique();
        row.pmuProduct.setText(String.format("%s (%s)", pmu.getProduct().getName(), pmu.getMeasurementUnit().getName()));
        row.pmuQ.setText(line == null ? "0" : String.valueOf(line.getQuantity()));
        row.pmuTotal.setValue(line == null ? 0 : line.getTotalAmount());
        return row.getRoot();
    }
}
