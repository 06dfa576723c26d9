/*
 * Defines the preference key that SettingsManager uses for the code-ordering flag.
 */
@file:JvmName("SettingsManagerKt")

package cl.quaravel.autoventa

val SP_ORDER_BY_CODE = "order_by_code"
