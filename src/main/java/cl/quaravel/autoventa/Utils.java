/*
 * Formats and rounds money using the session user's locale, and looks up translated strings. Every
 * currency formatting call builds a new DecimalFormat from the locale's pattern and separators.
 * The rounding helpers read the currency decimal count. As a result, every method here except
 * getFormatSymbols and getShortNameByDocumentTypeId needs a session user.
 */
package cl.quaravel.autoventa;

import android.content.Context;
import android.content.res.Resources;

import cl.quaravel.autoventa.model.locale.LocaleInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public abstract class Utils {

    public static String getAsChileanPesos(float value) {
        return getAsLocaleCurrency(value);
    }

    public static String getAsChileanPesos(BigDecimal value) {
        return getAsLocaleCurrency(value);
    }

    public static String getAsLocaleCurrency(float value) {
        LocaleInterface locale = SessionHelper.getLocale();
        DecimalFormatSymbols formatSymbols = Utils.getFormatSymbols(locale);
        return new DecimalFormat(locale.getCurrencyFormat(), formatSymbols).format(value);
    }

    public static String getAsLocaleCurrency(BigDecimal value) {
        LocaleInterface locale = SessionHelper.getLocale();
        DecimalFormatSymbols formatSymbols = Utils.getFormatSymbols(locale);
        return new DecimalFormat(locale.getCurrencyFormat(), formatSymbols).format(value);
    }

    public static DecimalFormatSymbols getFormatSymbols(LocaleInterface l) {
        DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
        // Only the first character of each separator string is used, and an empty string throws
        // StringIndexOutOfBoundsException.
        formatSymbols.setDecimalSeparator(l.getCurrencyDecimalSeparator().charAt(0));
        formatSymbols.setGroupingSeparator(l.getCurrencyThousandsSeparator().charAt(0));
        formatSymbols.setCurrencySymbol(l.getCurrencySymbol());
        return formatSymbols;
    }

    public static float getAsFloat(BigDecimal value) {
        // DOWN truncates toward zero. With 2 decimals, 1.239 becomes 1.23 and -1.239 becomes
        // -1.23.
        BigDecimal roundedValue = value.setScale(SessionHelper.getCurrencyDecimals(), RoundingMode.DOWN);
        return roundedValue.floatValue();
    }

    public static BigDecimal getRoundedValue(float value) {
        int decimals = SessionHelper.getCurrencyDecimals();

        // Going through Float.toString keeps the short decimal form, so 0.1f becomes 0.1 rather
        // than its exact binary expansion. HALF_UP then turns 2.345 into 2.35 with 2 decimals.
        BigDecimal parsedValue = new BigDecimal(Float.toString(value));
        return parsedValue.setScale(decimals, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Adds values from an array after rounding them to the desired decimal places
     *
     * @return The BigDecimal representation of the sum of the rounded values
     */
    public static BigDecimal addRoundedValues(float... values) {
        // Each value is rounded before it is added. With 0 decimals, 1.4 + 1.4 gives 1 + 1 = 2,
        // not the 3 that rounding 2.8 would give. With no values the sum is zero.
        BigDecimal sum = BigDecimal.ZERO;
        for (float value : values) {
            BigDecimal roundedValue = getRoundedValue(value);
            sum = sum.add(roundedValue);
        }
        return sum;
    }

    public static String translate(Context context, String key) {
        // Reads and parses the whole translations resource on every call. The locale's language
        // code selects the inner object, and the key selects its string.
        JsonObject translations = Utils.loadTranslations(context);
        JsonObject localeTranslations = translations.getAsJsonObject(SessionHelper.getLocale().getLanguageCode());
        return localeTranslations.get(key).getAsString();
    }

    private static JsonObject loadTranslations(Context context) {
        int resourceId = R.raw.translations;
        String json = null;
        try {
            Resources resources = context.getResources();
            InputStream is = resources.openRawResource(resourceId);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, JsonObject.class);
    }

    public static String getShortNameByDocumentTypeId(Integer documentTypeId) {
        // A null id or any id not listed below gives the generic label.
        if (documentTypeId == null) {
            return "Documento";
        }
        switch (documentTypeId) {
            case 38:
            case 39:
                return "Boleta";
            case 33:
            case 34:
                return "Factura";
            case 52:
                return "Guía";
            default:
                return "Documento";
        }
    }

}
