/*
 * Binds the screen for adding payments to a payment group and exposes twelve of its views: two
 * ListViews with a header layout, two CurrencyValueView amounts, several wrapper layouts, client
 * name and rut TextViews, a document TextView and a ProgressBar. inflate loads
 * activity_payment_group_add_payment and passes the tree to bind, which finds each view by id in a
 * fixed order before calling the private constructor. The result is a binding in which every field
 * is non-null, with getRoot returning the ConstraintLayout that contains them.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class ActivityPaymentGroupAddPaymentBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; every public field below is a view inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout debtsListHeader;

  @NonNull
  public final ListView debtsListView;

  @NonNull
  public final TextView documentInfo;

  @NonNull
  public final LinearLayout documentInfoWrapper;

  /**
   * CurrencyValueView is a custom view from this app; bind requires the view with the group_amount
   * id to be of this type.
   */
  @NonNull
  public final CurrencyValueView groupAmount;

  @NonNull
  public final LinearLayout groupInfoWrapper;

  @NonNull
  public final TextView paymentCreateClientName;

  @NonNull
  public final TextView paymentCreateClientRut;

  @NonNull
  public final CurrencyValueView paymentsAmountTotal;

  @NonNull
  public final ListView paymentsListView;

  @NonNull
  public final LinearLayout paymentsWrapper;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private; its twelve view arguments come only from bind, which has null-checked each of them.
   */
  private ActivityPaymentGroupAddPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout debtsListHeader, @NonNull ListView debtsListView,
      @NonNull TextView documentInfo, @NonNull LinearLayout documentInfoWrapper,
      @NonNull CurrencyValueView groupAmount, @NonNull LinearLayout groupInfoWrapper,
      @NonNull TextView paymentCreateClientName, @NonNull TextView paymentCreateClientRut,
      @NonNull CurrencyValueView paymentsAmountTotal, @NonNull ListView paymentsListView,
      @NonNull LinearLayout paymentsWrapper, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.debtsListHeader = debtsListHeader;
    this.debtsListView = debtsListView;
    this.documentInfo = documentInfo;
    this.documentInfoWrapper = documentInfoWrapper;
    this.groupAmount = groupAmount;
    this.groupInfoWrapper = groupInfoWrapper;
    this.paymentCreateClientName = paymentCreateClientName;
    this.paymentCreateClientRut = paymentCreateClientRut;
    this.paymentsAmountTotal = paymentsAmountTotal;
    this.paymentsListView = paymentsListView;
    this.paymentsWrapper = paymentsWrapper;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGroupAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached, with no parent to supply layout params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGroupAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the conditional addView below attaches
    // the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_group_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGroupAddPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in this order, and the first null ends the block; if the layout lacked
    // both group_amount and progress, the message would name only group_amount.
    missingId: {
      id = R.id.debts_list_header;
      LinearLayout debtsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (debtsListHeader == null) {
        break missingId;
      }

      id = R.id.debts_list_view;
      ListView debtsListView = ViewBindings.findChildViewById(rootView, id);
      if (debtsListView == null) {
        break missingId;
      }

      id = R.id.document_info;
      TextView documentInfo = ViewBindings.findChildViewById(rootView, id);
      if (documentInfo == null) {
        break missingId;
      }

      id = R.id.document_info_wrapper;
      LinearLayout documentInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (documentInfoWrapper == null) {
        break missingId;
      }

      id = R.id.group_amount;
      // findChildViewById is generic, so the view it finds is cast to CurrencyValueView; a view of
      // another class with this id would throw ClassCastException here instead of reporting it as
      // missing.
      CurrencyValueView groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.group_info_wrapper;
      LinearLayout groupInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoWrapper == null) {
        break missingId;
      }

      id = R.id.payment_create_client_name;
      TextView paymentCreateClientName = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreateClientName == null) {
        break missingId;
      }

      id = R.id.payment_create_client_rut;
      TextView paymentCreateClientRut = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreateClientRut == null) {
        break missingId;
      }

      id = R.id.payments_amount_total;
      // A second CurrencyValueView, checked the same way as group_amount.
      CurrencyValueView paymentsAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentsAmountTotal == null) {
        break missingId;
      }

      id = R.id.payments_list_view;
      ListView paymentsListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsListView == null) {
        break missingId;
      }

      id = R.id.payments_wrapper;
      LinearLayout paymentsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentsWrapper == null) {
        break missingId;
      }

      // This layout's own progress id; the lookup searches only beneath this root.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityPaymentGroupAddPaymentBinding((ConstraintLayout) rootView, debtsListHeader,
          debtsListView, documentInfo, documentInfoWrapper, groupAmount, groupInfoWrapper,
          paymentCreateClientName, paymentCreateClientRut, paymentsAmountTotal, paymentsListView,
          paymentsWrapper, progress);
    }
    // id is whichever lookup failed, so the message names that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
