/*
 * Runs either from main or as a JUnit test. It starts the login screen and prints its title, its
 * visible views and its visible menu items. When the autoventa.login property is set, it also logs
 * in and prints the home screen the same way. JobTest's per-test setup and teardown wrap the whole
 * run.
 */
package cl.quaravel.autoventa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cl.quaravel.autoventa.view.activities.LoginActivity_;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README): runs the app from its launcher in Robolectric against the API stand-in and prints what
 * each screen shows. With -Dautoventa.login and -Dautoventa.password it logs in and prints the home too.
 */
public class LaunchApp extends JobTest {

    public static void main(String[] args) {
        // Running the class through JUnitCore is what applies JobTest's @Before and @After. The
        // exit code is 0 when the run succeeds and 1 otherwise, after each failure's trace is
        // printed.
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        print(start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity_.class)));
        String email = System.getProperty("autoventa.login");
        if (email != null) {
            // With no autoventa.password property, the password typed is the empty string.
            print(login(email, System.getProperty("autoventa.password", "")));
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.getWindow().getDecorView(), "  ");
        Menu menu = shadowOf(screen).getOptionsMenu();
        // The menu is null for a screen with no options menu; the null check in the loop condition
        // then ends the loop before it starts.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) System.out.println("  [menu] " + menu.getItem(i).getTitle());
        }
    }

    private static void print(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText and Button are both TextViews, so they are tested first; otherwise they would
        // print as plain text without their tag. A TextView with no text prints nothing.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println(indent + "[field] " + field.getHint() + ": " + field.getText());
        } else if (view instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children get the same indent as their parent, so the printout is flat rather than
            // nested.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
