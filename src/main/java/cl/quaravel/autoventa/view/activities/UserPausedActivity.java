package cl.quaravel.autoventa.view.activities;

import androidx.appcompat.app.AppCompatActivity;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * Shown instead of the home when the server reports the user as paused; the user can only leave to the login.
 */
@EActivity(R.layout.activity_user_paused)
public class UserPausedActivity extends AppCompatActivity {

    @Click(R.id.logout)
    void logout() {
        SessionHelper.logoutAndQuit(this);
    }
}
