/*
 * Lets the user enter how much of one product and measurement unit to waste, capped by the user's
 * stock, and hands the value back to the caller as an activity result. initViews loads the waste
 * record and the unit, shows product, unit and stock, prefills an earlier quantity for the same
 * waste and unit, and wires the accept and cancel buttons. A text watcher flags invalid input, and
 * defineQuantity refuses to return while an error is shown. The result carries WASTED_Q and
 * WASTED_PMU_ID.
 */
package cl.quaravel.autoventa.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.ProductWasteLineDao;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductWaste;
import cl.quaravel.autoventa.db.dao.ProductWasteLine;
import cl.quaravel.autoventa.db.dao.SessionUser;

public class ProductWasteDefineQuantitiesActivity extends Activity{

	/**
	 * Result extra keys, read back by ProductWasteAddProductActivity.onActivityResult.
	 */
	public static final String WASTED_Q = "wasted_q";
	public static final String WASTED_PMU_ID = "wasted_pmu_id";
	
    Long productWasteId;
	Long pmuId;
	
	ProductWaste productWaste;
	ProductMeasurementUnit pmu;
	/**
	 * Stock the session user holds for this unit; it is the upper bound the watcher checks
	 * against.
	 */
	float pmuStock;
	SessionUser user;
	DaoSession ds;

	AVDao dao;
	
	TextView productTV;
	TextView muTV;
	EditText qET;
	TextView stockTV;
	
	protected void initViews() {
		ds = dao.getSession();
		user = SessionHelper.getSessionUser();
		productWaste = ds.getProductWasteDao().load(productWasteId);
		pmu = ds.getProductMeasurementUnitDao().load(pmuId);
		productTV.setText(pmu.getProduct().getName());
		muTV.setText(pmu.getMeasurementUnit().getName());
		
		this.findViewById(R.id.accept_dialog).setOnClickListener(v -> {
			/*
			 * Si pasa todas la validaciones, se acepta
			 */
			defineQuantity();
		});
		this.findViewById(R.id.cancel_dialog).setOnClickListener(v -> {
			cancel();
		});
		
		qET.addTextChangedListener(getTextWatcher());

		/*
		 * Definir las unidades de stock
		 */
		pmuStock = ProductRepository.getProductUserStockForMU(this, pmu.getId(), user);
		// One decimal, rounded half up, in the default locale's format; for example a stock of
		// 2.25 shows as 2.3.
		stockTV.setText(String.format("%.1f", pmuStock));
		
		
		/*
		 * Definir si esta repe
		 */
		ProductWasteLine existingLine = ds.getProductWasteLineDao().queryBuilder().where(
				ProductWasteLineDao.Properties.Product_waste_android_id.eq(productWasteId), 
				ProductWasteLineDao.Properties.Pmu_id.eq(pmuId)).unique();
		// unique() expects at most one line per waste and unit. The watcher is already attached
		// and pmuStock is set, so the prefilled quantity is checked against the current stock too.
		if(existingLine != null) {
			qET.setText(String.valueOf(existingLine.getQuantity()));
		}
		
	}
	
	private void cancel() {
		finish();
	}
	
	private void defineQuantity() {
		// An error set by the watcher blocks the result; the user gets a toast and stays on the
		// screen.
		if (qET.getError() != null) {
			Toast.makeText(this, "Revise el valor ingresado", Toast.LENGTH_LONG).show();
			return;
		}
		float q = 0;
		// Text that still fails to parse, such as an empty field or a lone "-", returns a quantity
		// of 0.
		try {
			q = Float.parseFloat(qET.getText().toString());
		} catch (NumberFormatException e) {
			
		}
		
		/*
		 * todo parece estar ok, se regresa el resultado
		 */
		Intent i = new Intent();
		i.putExtra(WASTED_Q, q);
		i.putExtra(WASTED_PMU_ID, pmuId);
		setResult(Activity.RESULT_OK, i);
		finish();
	}
	
	

	private TextWatcher getTextWatcher() {
		return new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,int arg3) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				
			}
			@Override
			public void afterTextChanged(Editable arg0) {
				// Empty text and a lone "-" are skipped without an error so a value can be typed
				// from scratch.
				String txt = qET.getText().toString();
				if(txt.isEmpty()){
					return;
				}
				/*
				 * Un '-' solo todavia no es un numero, no se valida
				 */
				if (txt.equals("-")) {
					return;
				}
				
				float val = 0;
				try {
					val = Float.parseFloat(txt);
				} catch (NumberFormatException e) {
					qET.setError("Valor inválido.");
					return;
				}
				
				// Values above the stock get an error: with a stock of 5.0, 5.5 is flagged while 5
				// passes because compare returns 0 for equal values.
				if (Float.compare(pmuStock, val) < 0) {
					qET.setError("Valor inválido.");
				}
				
			}
		};
	}

}
