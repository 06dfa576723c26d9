package cl.quaravel.autoventa.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for a Chilean RUT (number and check digit), used by the client creation form.
 */
public class RUTEditText extends AppCompatEditText {

    public RUTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
