/*
 * Binds the group_payments_list_item layout to an amount shown in a CurrencyValueView and a bill
 * number TextView under a root LinearLayout. inflate builds the tree and bind looks up amount
 * first, then bill_number, returning the holder only when both exist.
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

public final class GroupPaymentsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CurrencyValueView, so the view with id amount must be that type or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CurrencyValueView amount;

  @NonNull
  public final TextView billNumber;

  private GroupPaymentsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyValueView amount, @NonNull TextView billNumber) {
    this.rootView = rootView;
    this.amount = amount;
    this.billNumber = billNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupPaymentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupPaymentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; addView below runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.group_payments_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupPaymentsListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // If amount is missing, the block exits immediately and the message names amount, even when
    // bill_number is missing too.
    missingId: {
      id = R.id.amount;
      CurrencyValueView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bill_number;
      TextView billNumber = ViewBindings.findChildViewById(rootView, id);
      if (billNumber == null) {
        break missingId;
      }

      return new GroupPaymentsListItemBinding((LinearLayout) rootView, amount, billNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
