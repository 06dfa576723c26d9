/*
 * Stores, reads and removes one string token in a private SharedPreferences file, through static
 * methods that each take a Context. getToken returns null when no token is stored. setToken and
 * deleteToken write with commit, so the change is on disk before they return.
 */
package cl.quaravel.autoventa;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the API token that login receives, in the app's private preferences.
 */
public class AVVault {

    private static final String VAULT = "av_vault";
    private static final String TOKEN = "api_token";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(VAULT, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return getPreferences(context).getString(TOKEN, null);
    }

    public static void setToken(Context context, String token) {
        getPreferences(context).edit().putString(TOKEN, token).commit();
    }

    public static void deleteToken(Context context) {
        getPreferences(context).edit().remove(TOKEN).commit();
    }
}
