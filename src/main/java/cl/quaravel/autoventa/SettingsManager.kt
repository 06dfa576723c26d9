/*
 * Stores the catalog ordering choice in the private "catalogConf" preferences; name ordering is
 * always the opposite of code ordering.
 */
package cl.quaravel.autoventa

import android.content.Context
import android.content.SharedPreferences

class SettingsManager(var context: Context) {
    internal val confSharedPreferences: SharedPreferences
        get() = context.getSharedPreferences("catalogConf", Context.MODE_PRIVATE)

    /**
     * This defaults to false, so name ordering applies until it is changed.
     */
    val ordersByCode: Boolean
        get() = confSharedPreferences.getBoolean(SP_ORDER_BY_CODE, false)

    val ordersByName: Boolean
        get() = ordersByCode.not()

    fun setOrderByCode(value: Boolean) {
        // commit() writes synchronously before returning.
        confSharedPreferences.edit().putBoolean(SP_ORDER_BY_CODE, value).commit()
    }


}
