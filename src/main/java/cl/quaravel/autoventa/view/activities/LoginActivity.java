package cl.quaravel.autoventa.view.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.AVVault;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.utils.UIUtils;
import cl.quaravel.autoventa.view.activities.carrier.CarrierHomeActivity;
import cl.quaravel.autoventa.view.activities.salesman.SalesmanHomeActivity;
import cl.quaravel.autoventa.view.activities.warehousekeeper.WarehouseKeeperHomeActivity_;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.APIHelper;

import com.google.gson.JsonObject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;

/**
 * The launcher: a stored session goes straight to the home of its role; otherwise the user logs in with e-mail and
 * password, the session user and its token are stored and the role's home opens with a full data update.
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends AppCompatActivity {

    @Bean
    AVDao dao;

    @ViewById
    EditText email;

    @ViewById
    EditText password;

    @ViewById(R.id.login_progress)
    ProgressBar progressBar;

    @ViewById(R.id.login_form)
    View loginForm;

    @AfterViews
    void initViews() {
        progressBar.setVisibility(View.GONE);
        if (SessionHelper.hasValidSession(this)) {
            openHome(SessionHelper.getSessionUser(), false);
        }
    }

    @Click(R.id.email_sign_in_button)
    void signIn() {
        email.setError(null);
        password.setError(null);
        String mail = email.getText().toString().trim();
        String pass = password.getText().toString();
        if (mail.isEmpty()) {
            email.setError("Ingresa tu correo");
            return;
        }
        if (pass.isEmpty()) {
            password.setError("Ingresa tu contraseña");
            return;
        }
        UIUtils.exchangeVisibility(progressBar, loginForm);
        login(mail, pass);
    }

    @Background
    void login(String mail, String pass) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", mail);
        credentials.addProperty("password", pass);
        try {
            onLoggedIn(APIHelper.getGSonRestTemplate().postForObject(APIConf.LOGIN_URL, credentials, SessionUser.class));
        } catch (HttpClientErrorException e) {
            onLoginFailed("Correo o contraseña incorrectos");
        } catch (RestClientException e) {
            onLoginFailed("No fue posible conectarse con el servidor");
        }
    }

    @UiThread
    void onLoggedIn(SessionUser user) {
        DaoSession session = dao.getSession();
        session.getSessionUserDao().deleteAll();
        session.getSessionUserDao().insert(user);
        AVVault.setToken(this, user.getToken());
        SessionHelper.setSessionUser(user);
        openHome(user, true);
    }

    @UiThread
    void onLoginFailed(String message) {
        UIUtils.exchangeVisibility(loginForm, progressBar);
        password.setError(message);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void openHome(SessionUser user, boolean forceUpdate) {
        Class<?> home;
        if (user.isSalesmanRole()) {
            home = SalesmanHomeActivity.class;
        } else if (user.isCarrierRole()) {
            home = CarrierHomeActivity.class;
        } else if (user.isWarehouseKeeperRole()) {
            home = WarehouseKeeperHomeActivity_.class;
        } else {
            SessionHelper.logout(this);
            onLoginFailed("Tu usuario no tiene acceso a la aplicación");
            return;
        }
        Intent intent = new Intent(this, home);
        intent.putExtra("forceUpdate", forceUpdate);
        startActivity(intent);
        finish();
    }
}
