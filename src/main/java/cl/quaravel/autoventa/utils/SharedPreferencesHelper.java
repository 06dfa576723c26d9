/*
 * Reads and writes four keys in the app's default shared preferences. Each call looks up the
 * preferences again from the given context, and writes use commit(), which saves before returning.
 */
package cl.quaravel.autoventa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The values the app keeps between sessions in the default shared preferences.
 */
public class SharedPreferencesHelper {

    /**
     * The truck and warehouse ids are stored as strings and only read here; each getter returns
     * null until a value is saved.
     */
    private static final String SALES_TRUCK_ID = "sales_truck_id";
    private static final String DEFAULT_WAREHOUSE_ID = "default_warehouse_id";
    private static final String LAST_PUBLISHED_REQUEST_ANDROID_ID = "last_published_request_android_id";
    private static final String ACTIVE_CARRIER_DISPATCH_ID = "active_carrier_dispatch_id";

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getSalesTruckId(Context context) {
        return getPreferences(context).getString(SALES_TRUCK_ID, null);
    }

    public static String getDefaultWarehouseId(Context context) {
        return getPreferences(context).getString(DEFAULT_WAREHOUSE_ID, null);
    }

    /**
     * Returns 0 when the key is absent, the same value it returns right after
     * deleteLastPublishedRequestAndroidId.
     */
    public static long getLastPublishedRequestAndroidId(Context context) {
        return getPreferences(context).getLong(LAST_PUBLISHED_REQUEST_ANDROID_ID, 0L);
    }

    /**
     * putLong takes a primitive, so a null androidId is unboxed and throws NullPointerException
     * before anything is written.
     */
    public static void setLastPublishedRequestAndroidId(Context context, Long androidId) {
        getPreferences(context).edit().putLong(LAST_PUBLISHED_REQUEST_ANDROID_ID, androidId).commit();
    }

    public static void deleteLastPublishedRequestAndroidId(Context context) {
        getPreferences(context).edit().remove(LAST_PUBLISHED_REQUEST_ANDROID_ID).commit();
    }

    /**
     * Returns 0 until a dispatch id is stored. This key has no delete method here, so it can only
     * be overwritten.
     */
    public static long getActiveCarrierDispatchId(Context context) {
        return getPreferences(context).getLong(ACTIVE_CARRIER_DISPATCH_ID, 0L);
    }

    public static void setActiveCarrierDispatchId(Context context, Long dispatchId) {
        getPreferences(context).edit().putLong(ACTIVE_CARRIER_DISPATCH_ID, dispatchId).commit();
    }
}
