package cl.quaravel.autoventa.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cl.quaravel.autoventa.Utils;

/**
 * TextView that shows an amount in the session locale's currency format and keeps the raw amount.
 */
public class CurrencyValueView extends AppCompatTextView {

    private float value;

    public CurrencyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        setText(Utils.getAsLocaleCurrency(value));
    }
}
