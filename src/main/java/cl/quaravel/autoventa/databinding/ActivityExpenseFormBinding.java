/*
 * Binds the activity_expense_form layout, with a LinearLayout root, to typed references for its
 * ten required child views. The inflate overloads build the view tree and hand it to bind, which
 * looks up the children one by one. An instance exists only when every id resolved; the first
 * missing id stops the lookup and is reported by resource name in a NullPointerException.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityExpenseFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addPhoto;

  @NonNull
  public final EditText amount;

  @NonNull
  public final EditText date;

  /**
   * form is found by a child lookup, so it is a LinearLayout inside the root, separate from the
   * view getRoot returns.
   */
  @NonNull
  public final LinearLayout form;

  @NonNull
  public final ImageView invoiceImage;

  @NonNull
  public final RelativeLayout invoiceImageWrapper;

  @NonNull
  public final EditText invoiceNumber;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText reason;

  @NonNull
  public final ImageView removeInvoiceImage;

  /**
   * Private; bind calls it only after all ten children resolved, so every field it sets is
   * non-null.
   */
  private ActivityExpenseFormBinding(@NonNull LinearLayout rootView, @NonNull Button addPhoto,
      @NonNull EditText amount, @NonNull EditText date, @NonNull LinearLayout form,
      @NonNull ImageView invoiceImage, @NonNull RelativeLayout invoiceImageWrapper,
      @NonNull EditText invoiceNumber, @NonNull ProgressBar progress, @NonNull EditText reason,
      @NonNull ImageView removeInvoiceImage) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.amount = amount;
    this.date = date;
    this.form = form;
    this.invoiceImage = invoiceImage;
    this.invoiceImageWrapper = invoiceImageWrapper;
    this.invoiceNumber = invoiceNumber;
    this.progress = progress;
    this.reason = reason;
    this.removeInvoiceImage = removeInvoiceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so getRoot() must be placed in a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_expense_form, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error message.
    int id;
    // Ids are resolved in field order. Example: add_photo, amount and date resolve but form does
    // not, so id holds R.id.form when the block is left and invoice_image through
    // remove_invoice_image are never looked up.
    missingId: {
      id = R.id.add_photo;
      Button addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.invoice_image;
      ImageView invoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceImage == null) {
        break missingId;
      }

      id = R.id.invoice_image_wrapper;
      RelativeLayout invoiceImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (invoiceImageWrapper == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      EditText invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.remove_invoice_image;
      ImageView removeInvoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (removeInvoiceImage == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes only after all lookups, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivityExpenseFormBinding((LinearLayout) rootView, addPhoto, amount, date, form,
          invoiceImage, invoiceImageWrapper, invoiceNumber, progress, reason, removeInvoiceImage);
    }
    // Converts the int id left by the failed lookup into a resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
