/*
 * Binds the payment creation layout, rooted in a ScrollView. It exposes client name and client RUT
 * TextViews, a pending-payments TextView, an invoice number field with its label, and an amount,
 * description and wrapper for the related entity. Both inflate overloads inflate
 * R.layout.content_payment_create and pass the root to bind, which looks up the eight child ids in
 * declaration order and throws a NullPointerException naming the first absent one. A binding
 * returned from here therefore always holds all eight views.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class ContentPaymentCreateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ScrollView; it is the exact view that was passed to
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clientDebtHasPendingPayments;

  @NonNull
  public final EditText invoiceNumber;

  @NonNull
  public final TextView invoiceNumberLabel;

  @NonNull
  public final TextView paymentCreateClientName;

  @NonNull
  public final TextView paymentCreateClientRut;

  /**
   * Typed as the custom CurrencyValueView, so the view under payment_related_entity_amount must be
   * that class. The generic lookup is cast on assignment and fails with ClassCastException for any
   * other type.
   */
  @NonNull
  public final CurrencyValueView paymentRelatedEntityAmount;

  @NonNull
  public final TextView paymentRelatedEntityDescription;

  @NonNull
  public final LinearLayout paymentRelatedEntityInfoWrapper;

  private ContentPaymentCreateBinding(@NonNull ScrollView rootView,
      @NonNull TextView clientDebtHasPendingPayments, @NonNull EditText invoiceNumber,
      @NonNull TextView invoiceNumberLabel, @NonNull TextView paymentCreateClientName,
      @NonNull TextView paymentCreateClientRut,
      @NonNull CurrencyValueView paymentRelatedEntityAmount,
      @NonNull TextView paymentRelatedEntityDescription,
      @NonNull LinearLayout paymentRelatedEntityInfoWrapper) {
    this.rootView = rootView;
    this.clientDebtHasPendingPayments = clientDebtHasPendingPayments;
    this.invoiceNumber = invoiceNumber;
    this.invoiceNumberLabel = invoiceNumberLabel;
    this.paymentCreateClientName = paymentCreateClientName;
    this.paymentCreateClientRut = paymentCreateClientRut;
    this.paymentRelatedEntityAmount = paymentRelatedEntityAmount;
    this.paymentRelatedEntityDescription = paymentRelatedEntityDescription;
    this.paymentRelatedEntityInfoWrapper = paymentRelatedEntityInfoWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off during inflation so the inflater returns the layout root rather than
    // the parent. Passing the parent still lets it build layout params, and a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.content_payment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. If, say, invoice_number is missing, id stays
      // R.id.invoice_number, the exception names it, and the remaining six ids are never checked.
      id = R.id.client_debt_has_pending_payments;
      TextView clientDebtHasPendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (clientDebtHasPendingPayments == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      EditText invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoice_number_label;
      TextView invoiceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberLabel == null) {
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

      id = R.id.payment_related_entity_amount;
      CurrencyValueView paymentRelatedEntityAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentRelatedEntityAmount == null) {
        break missingId;
      }

      id = R.id.payment_related_entity_description;
      TextView paymentRelatedEntityDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentRelatedEntityDescription == null) {
        break missingId;
      }

      id = R.id.payment_related_entity_info_wrapper;
      LinearLayout paymentRelatedEntityInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentRelatedEntityInfoWrapper == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The ScrollView cast throws
      // ClassCastException if bind was given a root of another type.
      return new ContentPaymentCreateBinding((ScrollView) rootView, clientDebtHasPendingPayments,
          invoiceNumber, invoiceNumberLabel, paymentCreateClientName, paymentCreateClientRut,
          paymentRelatedEntityAmount, paymentRelatedEntityDescription,
          paymentRelatedEntityInfoWrapper);
    }
    // Converts the failed numeric id into its resource name so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
