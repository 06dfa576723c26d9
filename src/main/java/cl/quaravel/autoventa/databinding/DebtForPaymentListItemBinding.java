/*
 * Binds the debt_for_payment_list_item layout, giving typed access to its LinearLayout root, one
 * CurrencyValueView and two TextViews. Both inflate overloads end in bind, which can also be used
 * on an already inflated item view. bind looks up debt_amount, debt_bill_number and debt_due_date
 * in that order and constructs the binding only if all three are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class DebtForPaymentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and non-null once bind returns, so code holding the binding can use
   * it without null checks.
   */
  @NonNull
  public final CurrencyValueView debtAmount;

  @NonNull
  public final TextView debtBillNumber;

  @NonNull
  public final TextView debtDueDate;

  private DebtForPaymentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyValueView debtAmount, @NonNull TextView debtBillNumber,
      @NonNull TextView debtDueDate) {
    this.rootView = rootView;
    this.debtAmount = debtAmount;
    this.debtBillNumber = debtBillNumber;
    this.debtDueDate = debtDueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebtForPaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item keeps no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebtForPaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false for attachToRoot makes the inflated item the returned
    // view and sizes it for that parent. Attaching follows only when asked, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.debt_for_payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebtForPaymentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if debt_bill_number is missing, debt_amount is found, id becomes
    // R.id.debt_bill_number, and the break skips debt_due_date entirely.
    missingId: {
      id = R.id.debt_amount;
      CurrencyValueView debtAmount = ViewBindings.findChildViewById(rootView, id);
      if (debtAmount == null) {
        break missingId;
      }

      id = R.id.debt_bill_number;
      TextView debtBillNumber = ViewBindings.findChildViewById(rootView, id);
      if (debtBillNumber == null) {
        break missingId;
      }

      id = R.id.debt_due_date;
      TextView debtDueDate = ViewBindings.findChildViewById(rootView, id);
      if (debtDueDate == null) {
        break missingId;
      }

      // All three views were found by this point. The cast requires the item root to be a
      // LinearLayout.
      return new DebtForPaymentListItemBinding((LinearLayout) rootView, debtAmount, debtBillNumber,
          debtDueDate);
    }
    // The failing id is converted to its package:type/entry name so the message identifies it
    // clearly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
