package cl.quaravel.autoventa.utils;

import android.view.View;
import android.widget.EditText;

public class UIUtils {

    /**
     * Shows the first view and hides the second one.
     */
    public static void exchangeVisibility(View shown, View hidden) {
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }

    /**
     * The field's trimmed text; an empty required field is marked "Obligatorio" and refused with an
     * IllegalStateException, which the form's save catches.
     */
    public static String fieldText(EditText field, boolean required) {
        String value = field.getText().toString().trim();
        if (required && value.isEmpty()) {
            field.setError("Obligatorio");
            throw new IllegalStateException();
        }
        return value;
    }
}
