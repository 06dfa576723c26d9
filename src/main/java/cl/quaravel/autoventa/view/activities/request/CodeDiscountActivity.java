/*
 * Applies a discount code to one order. onCreate loads the order from the requestId extra and
 * wires the search button. searchCode sends the trimmed code through CodeDiscountWSReader with
 * this activity as the listener, and both callbacks hide the progress again. A successful response
 * is refused if the code is depleted; otherwise it goes to CodeDiscountManager, and any exception
 * message appears on the field. Only a clean apply closes the screen.
 */
package cl.quaravel.autoventa.view.activities.request;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.dao.CodeDiscount;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.model.codeDiscount.CodeDiscountManager;
import cl.quaravel.autoventa.ws.CodeDiscountWSReader;
import cl.quaravel.autoventa.ws.RxRequestListener;

import org.springframework.web.client.HttpClientErrorException;

/**
 * Aplica un código de descuento al pedido: lo busca en el servidor, evalúa si el pedido lo
 * cumple y lo aplica.
 */
public class CodeDiscountActivity extends AppCompatActivity implements RxRequestListener<CodeDiscount> {

    EditText codeET;
    View progress;
    TextView progressTV;
    Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_discount);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The session check comes before any view lookup, so on failure the screen only logs out.
        if (!SessionHelper.hasValidSession(this)) {
            SessionHelper.logoutAndQuit(this);
            return;
        }

        request = DBWrapper.getDaoSession(this).getRequestDao().load(getIntent().getLongExtra("requestId", 0));

        codeET = findViewById(R.id.code_search_text);
        progress = findViewById(R.id.progress);
        progressTV = findViewById(R.id.progress_text);
        // Progress starts hidden and is shown only while a lookup is pending.
        showProgress(false);

        findViewById(R.id.code_search_button).setOnClickListener(v -> searchCode());
    }

    private void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progressTV.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void searchCode() {
        String code = codeET.getText().toString().trim();
        // Whitespace-only input counts as empty, so no request is sent.
        if (code.isEmpty()) {
            codeET.setError("Ingrese un código");
            return;
        }

        progressTV.setText("Buscando código...");
        showProgress(true);
        new CodeDiscountWSReader(code, this).send(this);
    }

    @Override
    public void onSuccessResponse(CodeDiscount codeDiscount) {
        showProgress(false);

        // A null depleted flag is treated as not depleted.
        if (codeDiscount.getDepleted() != null && codeDiscount.getDepleted()) {
            codeET.setError("Código agotado");
            return;
        }

        try {
            new CodeDiscountManager(this, request).applyCode(codeDiscount);
        } catch (Exception e) {
            // Any failure while applying keeps the screen open and shows the exception's message
            // as the field error.
            codeET.setError(e.getMessage());
            return;
        }

        Toast.makeText(this, "Descuento aplicado", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestFailed(Exception ex) {
        showProgress(false);
        // HttpClientErrorException means a 4xx reply and is shown as an invalid code. Any other
        // failure, such as no connection, is shown as a lookup error.
        codeET.setError(ex instanceof HttpClientErrorException ? "Código no válido" : "No se pudo consultar el código");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
