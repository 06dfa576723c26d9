/*
 * Binds the payment creation form: a LinearLayout root holding an amount input, a comment input, a
 * payment type spinner and a group of check-related views. That group is a bank spinner, a date
 * input, a number input and a LinearLayout named checkOnly. inflate builds the form and passes the
 * root to bind. bind resolves all seven children in a fixed order and throws at the first one that
 * is absent.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class PaymentCreateDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final Spinner checkBank;

  @NonNull
  public final EditText checkDate;

  @NonNull
  public final EditText checkNumber;

  /**
   * A LinearLayout reference, separate from the three check inputs; bind requires it like every
   * other child.
   */
  @NonNull
  public final LinearLayout checkOnly;

  @NonNull
  public final EditText comment;

  @NonNull
  public final Spinner typeSpinner;

  private PaymentCreateDataBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull Spinner checkBank, @NonNull EditText checkDate, @NonNull EditText checkNumber,
      @NonNull LinearLayout checkOnly, @NonNull EditText comment, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkBank = checkBank;
    this.checkDate = checkDate;
    this.checkNumber = checkNumber;
    this.checkOnly = checkOnly;
    this.comment = comment;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCreateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PaymentCreateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_create_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCreateDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: amount, check bank, check date, check number, checkOnly,
    // comment, type spinner. When several are absent, the error names the earliest one in that
    // order.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.check_bank;
      // The variable type decides the cast. If the view with this id is not a Spinner, this line
      // throws ClassCastException rather than the missing-view error.
      Spinner checkBank = ViewBindings.findChildViewById(rootView, id);
      if (checkBank == null) {
        break missingId;
      }

      id = R.id.check_date;
      EditText checkDate = ViewBindings.findChildViewById(rootView, id);
      if (checkDate == null) {
        break missingId;
      }

      id = R.id.check_number;
      EditText checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.check_only;
      LinearLayout checkOnly = ViewBindings.findChildViewById(rootView, id);
      if (checkOnly == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The root cast throws
      // ClassCastException if the form's root is not a LinearLayout.
      return new PaymentCreateDataBinding((LinearLayout) rootView, amount, checkBank, checkDate,
          checkNumber, checkOnly, comment, typeSpinner);
    }
    // A form without the check number field, for example, fails with "Missing required view with
    // ID: cl.quaravel.autoventa:id/check_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
