/*
 * Holds direct references to the views of the activity_delivery_form layout so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which resolves every
 * required child id in a fixed order and only then calls the private constructor. A returned
 * instance therefore has all fields non-null and fixed for its lifetime, while the first absent id
 * aborts with an exception naming it.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

/**
 * Implementing ViewBinding makes getRoot the one accessor for the root view, while the child views
 * are public final fields.
 */
public final class ActivityDeliveryFormBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it is given to LinearLayout, so
   * the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addImage;

  @NonNull
  public final Button addPayment;

  @NonNull
  public final Button addReturn;

  @NonNull
  public final Spinner cancellationType;

  @NonNull
  public final LinearLayout cancellationTypeWrapper;

  @NonNull
  public final EditText comments;

  @NonNull
  public final TextView dispatchClientName;

  @NonNull
  public final TextView dispatchClientRut;

  @NonNull
  public final Spinner dispatchResult;

  /**
   * invoiceAmount and returnedAmount use the app's CurrencyValueView type. findChildViewById is
   * generic, so a view of another class under that id fails with ClassCastException at the
   * assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final CurrencyValueView invoiceAmount;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView paymentRegistered;

  @NonNull
  public final LinearLayout paymentRelatedEntityInfoWrapper;

  @NonNull
  public final GridView photosGridView;

  @NonNull
  public final Button removePayment;

  @NonNull
  public final CurrencyValueView returnedAmount;

  @NonNull
  public final TextView returnsRegistered;

  /**
   * Private, so each instance is built by bind only after all seventeen child lookups have
   * succeeded; it stores the references without further checks.
   */
  private ActivityDeliveryFormBinding(@NonNull LinearLayout rootView, @NonNull Button addImage,
      @NonNull Button addPayment, @NonNull Button addReturn, @NonNull Spinner cancellationType,
      @NonNull LinearLayout cancellationTypeWrapper, @NonNull EditText comments,
      @NonNull TextView dispatchClientName, @NonNull TextView dispatchClientRut,
      @NonNull Spinner dispatchResult, @NonNull CurrencyValueView invoiceAmount,
      @NonNull TextView invoiceNumber, @NonNull TextView paymentRegistered,
      @NonNull LinearLayout paymentRelatedEntityInfoWrapper, @NonNull GridView photosGridView,
      @NonNull Button removePayment, @NonNull CurrencyValueView returnedAmount,
      @NonNull TextView returnsRegistered) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addPayment = addPayment;
    this.addReturn = addReturn;
    this.cancellationType = cancellationType;
    this.cancellationTypeWrapper = cancellationTypeWrapper;
    this.comments = comments;
    this.dispatchClientName = dispatchClientName;
    this.dispatchClientRut = dispatchClientRut;
    this.dispatchResult = dispatchResult;
    this.invoiceAmount = invoiceAmount;
    this.invoiceNumber = invoiceNumber;
    this.paymentRegistered = paymentRegistered;
    this.paymentRelatedEntityInfoWrapper = paymentRelatedEntityInfoWrapper;
    this.photosGridView = photosGridView;
    this.removePayment = removePayment;
    this.returnedAmount = returnedAmount;
    this.returnsRegistered = returnsRegistered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the root detached, and its layout_ attributes have no container
   * to be resolved against, so placing getRoot() in a hierarchy is up to the caller.
   */
  @NonNull
  public static ActivityDeliveryFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when attachToParent is true. The parent
    // is passed only so layout params are built for it. Attaching through the inflater would make
    // it return the parent instead of the layout root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_delivery_form, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error message.
    int id;
    // Lookups run in field order, so when several ids are missing only the first reached is
    // reported. Example: add_image and add_payment resolve but add_return does not, so the block
    // is left with id holding R.id.add_return and the fourteen later ids are never checked.
    missingId: {
      id = R.id.add_image;
      Button addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_payment;
      Button addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }

      id = R.id.add_return;
      Button addReturn = ViewBindings.findChildViewById(rootView, id);
      if (addReturn == null) {
        break missingId;
      }

      id = R.id.cancellation_type;
      Spinner cancellationType = ViewBindings.findChildViewById(rootView, id);
      if (cancellationType == null) {
        break missingId;
      }

      id = R.id.cancellation_type_wrapper;
      LinearLayout cancellationTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cancellationTypeWrapper == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.dispatch_client_name;
      TextView dispatchClientName = ViewBindings.findChildViewById(rootView, id);
      if (dispatchClientName == null) {
        break missingId;
      }

      id = R.id.dispatch_client_rut;
      TextView dispatchClientRut = ViewBindings.findChildViewById(rootView, id);
      if (dispatchClientRut == null) {
        break missingId;
      }

      id = R.id.dispatch_result;
      Spinner dispatchResult = ViewBindings.findChildViewById(rootView, id);
      if (dispatchResult == null) {
        break missingId;
      }

      id = R.id.invoice_amount;
      CurrencyValueView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.payment_registered;
      TextView paymentRegistered = ViewBindings.findChildViewById(rootView, id);
      if (paymentRegistered == null) {
        break missingId;
      }

      id = R.id.payment_related_entity_info_wrapper;
      LinearLayout paymentRelatedEntityInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentRelatedEntityInfoWrapper == null) {
        break missingId;
      }

      id = R.id.photos_grid_view;
      GridView photosGridView = ViewBindings.findChildViewById(rootView, id);
      if (photosGridView == null) {
        break missingId;
      }

      id = R.id.remove_payment;
      Button removePayment = ViewBindings.findChildViewById(rootView, id);
      if (removePayment == null) {
        break missingId;
      }

      id = R.id.returned_amount;
      CurrencyValueView returnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (returnedAmount == null) {
        break missingId;
      }

      id = R.id.returns_registered;
      TextView returnsRegistered = ViewBindings.findChildViewById(rootView, id);
      if (returnsRegistered == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to LinearLayout only
      // here, so a root of another type fails with ClassCastException after all children were
      // found.
      return new ActivityDeliveryFormBinding((LinearLayout) rootView, addImage, addPayment,
          addReturn, cancellationType, cancellationTypeWrapper, comments, dispatchClientName,
          dispatchClientRut, dispatchResult, invoiceAmount, invoiceNumber, paymentRegistered,
          paymentRelatedEntityInfoWrapper, photosGridView, removePayment, returnedAmount,
          returnsRegistered);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable name and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller of bind or inflate ever receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
