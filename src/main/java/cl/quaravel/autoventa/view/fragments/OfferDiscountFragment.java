/*
 * Shows a discount entry screen where the user types a percentage, checks it live against a
 * maximum passed as a fraction in the arguments, and on accept converts it back to a fraction for
 * the host activity. onViewCreated reads the arguments, wires the two buttons and attaches a text
 * watcher that leaves an error on the field. onDiscountOffered refuses to continue while that
 * error is set, then repeats the parsing and range checks before calling
 * OfferDiscountActivityInterface. Cancel only forwards to the host's onDiscountCanceled, and only
 * when the host implements the interface.
 */
package cl.quaravel.autoventa.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cl.quaravel.autoventa.OfferDiscountActivityInterface;
import cl.quaravel.autoventa.R;

public class OfferDiscountFragment extends Fragment {

    /**
     * Both are fractions of 1, for example 0.15 for fifteen percent, while the EditText holds
     * percentages.
     */
    float maxDiscount;
    float discountOfferedPercentage;

    EditText dialogPercentageET;

    public OfferDiscountFragment() {
        super(R.layout.offer_discount_fragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        maxDiscount = requireArguments().getFloat("maxDiscount");
        // The default of 0 means no earlier offer, which leaves the field empty.
        discountOfferedPercentage = requireArguments().getFloat("discountOfferedPercentage", 0f);

        getView().findViewById(R.id.accept_dialog).setOnClickListener(v -> {
            onDiscountOffered();
        });

        getView().findViewById(R.id.cancel_dialog).setOnClickListener(v -> {
            onDiscountCanceled();
        });

        dialogPercentageET = getView().findViewById(R.id.discount_percentage);

        // si viene un descuento ofrecido se muestra por pantalla si este no es cero
        if (Float.compare(0f, discountOfferedPercentage)!=0){
            // The fraction is scaled to a percentage for display, so an offer of 0.1 appears as
            // about 10.
            dialogPercentageET.setText(""+discountOfferedPercentage*100f);
        }

        // se agrega el listener de cambios de texto para indicar al usuario si el descuento
        // ingresado es superior a el permitido antes de continuar
        dialogPercentageET.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                // Cleared on every edit so an error from earlier text stops blocking the accept
                // button once the text is corrected.
                dialogPercentageET.setError(null);
                String percentage = dialogPercentageET.getText().toString();
                // Empty text and a lone minus sign are partial input and get no error; negative
                // values pass here and are rejected only on accept.
                if (!percentage.isEmpty() && !percentage.equals("-")) {
                    float percentageValue;
                    try{
                        percentageValue = Float.parseFloat(percentage);
                    } catch (NumberFormatException ex){
                        dialogPercentageET.setError("Valor inválido.");
                        return;
                    }

                    // Compares in fraction form: with maxDiscount 0.15, typing 20 gives 0.2, which
                    // is above 0.15, so the field shows "Máximo posible es 15%".
                    if ((percentageValue / 100f) > maxDiscount) {
                        dialogPercentageET.setError(String.format("Máximo posible es %.0f%%", maxDiscount * 100f));
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    private void onDiscountOffered(){
        // Relies on the watcher's error state, so accept is refused for as long as the field shows
        // an error.
        if (dialogPercentageET.getError() != null){
            Toast.makeText(getActivity(),"Revise los valores ingresados", Toast.LENGTH_LONG).show();
            return;
        }

        if (dialogPercentageET.getText().toString().compareTo("")==0){
            Toast.makeText(getActivity(),"No registra descuento.", Toast.LENGTH_SHORT).show();
            return;
        }

        // descuento con la forma de porcentaje
        float offeredDiscount;
        try {
            // Divides the entered percentage by 100 to match the unit of maxDiscount, so 12.5
            // becomes 0.125.
            offeredDiscount = Float.parseFloat(dialogPercentageET.getText().toString()) / 100f;
        } catch (NumberFormatException ex) {
            Toast.makeText(getActivity(),"Revise los valores ingresados", Toast.LENGTH_LONG).show();
            return;
        }
        // validacion de que el valor sea menor al maximo permitido
        if (offeredDiscount > maxDiscount){
            Toast.makeText(getActivity(), "Descuento ofrecido supera el máximo", Toast.LENGTH_SHORT).show();
            return;
        }
        if (offeredDiscount < 0f){
            Toast.makeText(getActivity(), "Descuento ofrecido no puede ser negativo", Toast.LENGTH_SHORT).show();
            return;
        }
        Activity activity = getActivity();
        // If the host activity does not implement the interface, the accepted discount is not
        // passed anywhere.
        if (activity instanceof OfferDiscountActivityInterface){
            ((OfferDiscountActivityInterface)activity).onDiscountOffered(offeredDiscount);
        }
    }

    private void onDiscountCanceled() {
        Activity activity = getActivity();
        if (activity instanceof OfferDiscountActivityInterface){
            ((OfferDiscountActivityInterface)activity).onDiscountCanceled();
        }
    }
}
