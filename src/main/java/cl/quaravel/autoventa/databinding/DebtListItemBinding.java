/*
 * Binds the debt_list_item layout, giving typed access to its LinearLayout root and nine child
 * views: three CurrencyValueViews, five TextViews and one Button. Either inflate overload inflates
 * the layout, optionally adds it to a parent, and then calls bind; bind can also be called
 * directly on a view that already carries this layout. bind resolves the nine ids in a fixed order
 * and builds the object only after every one is found. The first missing id ends the lookups and
 * is reported through a NullPointerException.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class DebtListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine view fields are public, final and non-null after construction. The three amount
   * fields are CurrencyValueView, and the date, number and payment-status fields are plain
   * TextView.
   */
  @NonNull
  public final CurrencyValueView clientDebtBillDebtAmount;

  @NonNull
  public final TextView clientDebtBillDueDate;

  @NonNull
  public final TextView clientDebtBillEmittedAt;

  @NonNull
  public final TextView clientDebtBillNumber;

  @NonNull
  public final CurrencyValueView clientDebtBillPayedAmount;

  @NonNull
  public final CurrencyValueView clientDebtBillTotalAmount;

  @NonNull
  public final TextView clientDebtHasPendingPayments;

  @NonNull
  public final TextView clientDebtHasRejectedPayments;

  /**
   * This is the only Button in the layout, bound under R.id.pay_button, and it is the last view
   * looked up in bind.
   */
  @NonNull
  public final Button payButton;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Arguments are
   * stored in the same order as they are declared.
   */
  private DebtListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyValueView clientDebtBillDebtAmount, @NonNull TextView clientDebtBillDueDate,
      @NonNull TextView clientDebtBillEmittedAt, @NonNull TextView clientDebtBillNumber,
      @NonNull CurrencyValueView clientDebtBillPayedAmount,
      @NonNull CurrencyValueView clientDebtBillTotalAmount,
      @NonNull TextView clientDebtHasPendingPayments,
      @NonNull TextView clientDebtHasRejectedPayments, @NonNull Button payButton) {
    this.rootView = rootView;
    this.clientDebtBillDebtAmount = clientDebtBillDebtAmount;
    this.clientDebtBillDueDate = clientDebtBillDueDate;
    this.clientDebtBillEmittedAt = clientDebtBillEmittedAt;
    this.clientDebtBillNumber = clientDebtBillNumber;
    this.clientDebtBillPayedAmount = clientDebtBillPayedAmount;
    this.clientDebtBillTotalAmount = clientDebtBillTotalAmount;
    this.clientDebtHasPendingPayments = clientDebtHasPendingPayments;
    this.clientDebtHasRejectedPayments = clientDebtHasRejectedPayments;
    this.payButton = payButton;
  }

  /**
   * Returns the exact view that bind received, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebtListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes cannot be applied, so the item is returned
    // detached with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebtListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout parameters. Because
    // attachToRoot is false, the call returns the item root itself and not the parent.
    View root = inflater.inflate(R.layout.debt_list_item, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException. The
    // view is added before bind runs, so a missing child is detected only after attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebtListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the failed view. Example:
    // with client_debt_bill_number absent, the first three lookups succeed, id is left as
    // R.id.client_debt_bill_number, and the five later lookups, including pay_button, never run.
    missingId: {
      id = R.id.client_debt_bill_debt_amount;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to the declared local type, so a mismatched view class fails with ClassCastException
      // instead.
      CurrencyValueView clientDebtBillDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtBillDebtAmount == null) {
        break missingId;
      }

      id = R.id.client_debt_bill_due_date;
      TextView clientDebtBillDueDate = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtBillDueDate == null) {
        break missingId;
      }

      id = R.id.client_debt_bill_emitted_at;
      TextView clientDebtBillEmittedAt = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtBillEmittedAt == null) {
        break missingId;
      }

      id = R.id.client_debt_bill_number;
      TextView clientDebtBillNumber = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtBillNumber == null) {
        break missingId;
      }

      id = R.id.client_debt_bill_payed_amount;
      CurrencyValueView clientDebtBillPayedAmount = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtBillPayedAmount == null) {
        break missingId;
      }

      id = R.id.client_debt_bill_total_amount;
      CurrencyValueView clientDebtBillTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtBillTotalAmount == null) {
        break missingId;
      }

      id = R.id.client_debt_has_pending_payments;
      TextView clientDebtHasPendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtHasPendingPayments == null) {
        break missingId;
      }

      id = R.id.client_debt_has_rejected_payments;
      TextView clientDebtHasRejectedPayments = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtHasRejectedPayments == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // This line runs only when all nine lookups succeeded. The cast requires the item's root to
      // be a LinearLayout.
      return new DebtListItemBinding((LinearLayout) rootView, clientDebtBillDebtAmount,
          clientDebtBillDueDate, clientDebtBillEmittedAt, clientDebtBillNumber,
          clientDebtBillPayedAmount, clientDebtBillTotalAmount, clientDebtHasPendingPayments,
          clientDebtHasRejectedPayments, payButton);
    }
    // Resolves the failing numeric id to its package:type/entry name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so a caller binding a layout
    // without these ids gets a runtime crash unless it catches that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
