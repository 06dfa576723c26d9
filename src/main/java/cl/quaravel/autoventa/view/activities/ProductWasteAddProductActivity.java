/*
 * Lets the user pick, from a searchable list, product and measurement unit pairs the session user
 * holds in stock, and record a wasted quantity for each on one product waste record. initViews
 * loads the DAO session, the user and the waste record, binds an adapter over the shared pmus list
 * and fills it with an empty filter; search text refills the same list. Tapping a row opens
 * ProductWasteDefineQuantitiesActivity_ for a result, and a returned quantity is saved through
 * ProductWasteRepository.addWastedQ before the list is redrawn.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductDao;
import cl.quaravel.autoventa.db.ProductMeasurementUnitDao;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.ProductWasteRepository;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductWaste;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.view.adapters.ProductWastePMUAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

public class ProductWasteAddProductActivity 
extends SearchActivity{

	private ProductWastePMUAdapter adapter;
	private AlertDialog dialog;

	/*
	 * Estas dos dependencias vienen con AndroidAnnotation
	 */
	AVDao dao;
	
    /**
     * Id of the ProductWaste to load; it is set from the intent extras before initViews runs.
     */
    Long productWasteId;
	
	DaoSession ds;
	ProductWaste productWaste;
	SessionUser user;
	
	ListView list;

	/**
	 * Backing list shared with the adapter: populatePmus mutates this same instance and then
	 * notifies, so reassigning it would leave the adapter on the old list.
	 */
	private ArrayList<ProductMeasurementUnit> pmus = new ArrayList<ProductMeasurementUnit>();
	/**
	 * Request code that ties the define-quantities result back to onActivityResult.
	 */
	public static final int DEFINE_Q_ACTIVITY=2413;
	
	protected void initViews() {
		
		ds = dao.getSession();
		user = SessionHelper.getSessionUser();
		productWaste = ds.getProductWasteDao().load(productWasteId);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The adapter has to exist before populatePmus, which ends by calling notifyDataSetChanged
		// on it.
		adapter = new ProductWastePMUAdapter(this, pmus, ds, productWaste);
		list.setAdapter(adapter);
		// An empty filter gives the pattern "%%", which matches every non-null name or code.
		populatePmus("");
		
	}

	public void finishActivity(){
		finish();
	}
	
	public void exit(){
		finish();
	}
	
	private void populatePmus(String filter) {
		pmus.clear();
		QueryBuilder<ProductMeasurementUnit> qb = ds.getProductMeasurementUnitDao().queryBuilder();
		// Joins each unit row to its product so the filter and ordering can use product columns; a
		// match on either name or code is enough, and % or _ typed by the user act as SQL
		// wildcards.
		Join<ProductMeasurementUnit, Product> j = qb.join(ProductMeasurementUnitDao.Properties.Product_id, Product.class, ProductDao.Properties.Id);
		j.whereOr(ProductDao.Properties.Name.like("%" + filter + "%"), ProductDao.Properties.Code.like("%" + filter + "%"));
		// orderRaw needs the join's table prefix to reach the product's name column.
		qb.orderRaw(String.format("%s.\"%s\" ASC",j.getTablePrefix(), ProductDao.Properties.Name.columnName));
		Iterator<ProductMeasurementUnit> i = qb.listIterator();
		while (i.hasNext()) {
			ProductMeasurementUnit pmu = i.next();
			
			// que tenga un producto
			if (pmu.getProduct() != null) {
				
				// que tenga unidades en stock
				if (ProductRepository.getProductUserStockForMU(this, pmu.getId(), user) > 0) {
					pmus.add(pmu);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onSearchRequested(String newText) {
		populatePmus(newText);
	}
	
	@Override
	protected int getMenuResource() {
		return R.menu.menu_search;
	}

	public void pmuClicked(int position) {
		ProductMeasurementUnit pmu = adapter.getItem(position);
		Intent intent = new Intent(this, ProductWasteDefineQuantitiesActivity_.class);
		// The define screen receives the waste's android id and the chosen unit id and reads both
		// back as Long values.
		intent.putExtra(ProductWasteDefineQuantitiesActivity_.PRODUCT_WASTE_ID_EXTRA, productWaste.getAndroid_id());
		intent.putExtra(ProductWasteDefineQuantitiesActivity_.PMU_ID_EXTRA, pmu.getId());
		startActivityForResult(intent, DEFINE_Q_ACTIVITY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for this request code with RESULT_OK are saved; q and pmuId fall back to 0
		// when their extras are missing.
		if (requestCode == DEFINE_Q_ACTIVITY && resultCode == Activity.RESULT_OK) {
			float q = data.getFloatExtra(ProductWasteDefineQuantitiesActivity_.WASTED_Q, 0);
			Long pmuId = data.getLongExtra(ProductWasteDefineQuantitiesActivity_.WASTED_PMU_ID, 0);
			ProductWasteRepository.addWastedQ(ds, productWaste, q, pmuId);
			adapter.notifyDataSetChanged();
		}
	}
	
}
