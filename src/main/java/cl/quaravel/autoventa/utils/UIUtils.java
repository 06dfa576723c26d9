package cl.quaravel.autoventa.utils;

import android.view.View;

public class UIUtils {

    /**
     * Shows the first view and hides the second one.
     */
    public static void exchangeVisibility(View shown, View hidden) {
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }
}
