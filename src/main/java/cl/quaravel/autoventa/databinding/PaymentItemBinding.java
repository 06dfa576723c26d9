/*
 * Holds the views of one payment row: a currency-formatted amount, client name, date and invoice
 * number texts, and an uploading icon. The row's root is a LinearLayout. inflate creates the row
 * and optionally attaches it before passing the root to bind. bind resolves the five children in
 * field order and either returns a holder with every field non-null or throws naming the first
 * missing id.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class PaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyValueView paymentAmount;

  @NonNull
  public final TextView paymentClientName;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentInvoiceNumber;

  /**
   * An ImageView reference; bind requires it to be present like the text fields.
   */
  @NonNull
  public final ImageView paymentUploading;

  private PaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyValueView paymentAmount, @NonNull TextView paymentClientName,
      @NonNull TextView paymentDate, @NonNull TextView paymentInvoiceNumber,
      @NonNull ImageView paymentUploading) {
    this.rootView = rootView;
    this.paymentAmount = paymentAmount;
    this.paymentClientName = paymentClientName;
    this.paymentDate = paymentDate;
    this.paymentInvoiceNumber = paymentInvoiceNumber;
    this.paymentUploading = paymentUploading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the row itself, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id set to that lookup's id, so the error names
    // exactly the first missing child.
    missingId: {
      id = R.id.payment_amount;
      // If the view with this id exists but is not a CurrencyValueView, this assignment throws
      // ClassCastException instead of the missing-view error.
      CurrencyValueView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_client_name;
      TextView paymentClientName = ViewBindings.findChildViewById(rootView, id);
      if (paymentClientName == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_invoice_number;
      TextView paymentInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.payment_uploading;
      ImageView paymentUploading = ViewBindings.findChildViewById(rootView, id);
      if (paymentUploading == null) {
        break missingId;
      }

      // Reaching here means all five children were found. The root cast throws ClassCastException
      // if the row's root is not a LinearLayout.
      return new PaymentItemBinding((LinearLayout) rootView, paymentAmount, paymentClientName,
          paymentDate, paymentInvoiceNumber, paymentUploading);
    }
    // For example, a row without its date view fails with "Missing required view with ID:
    // cl.quaravel.autoventa:id/payment_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
