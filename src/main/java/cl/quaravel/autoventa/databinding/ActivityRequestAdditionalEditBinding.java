/*
 * Holds typed references to fourteen views of the activity_request_additional_edit layout under a
 * RelativeLayout root: four spinners, four LinearLayout wrappers, five EditText fields and one
 * floating action button. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves the ids one at a time in a fixed order and stops at the first one that is absent.
 * Because every field is final, callers read the views directly and need a new binding if the view
 * tree is replaced.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityRequestAdditionalEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor from a view that bind
   * has already found, so it is never null.
   */
  @NonNull
  public final Spinner assignedWarehouseSpinner;

  @NonNull
  public final LinearLayout assignedWarehouseWrapper;

  /**
   * Bound to button_confirm. Its declared type must match the layout element, because the generic
   * lookup casts on assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton buttonConfirm;

  @NonNull
  public final LinearLayout dispatchDate;

  @NonNull
  public final Spinner documentTypeSpinner;

  @NonNull
  public final LinearLayout documentTypeWrapper;

  @NonNull
  public final LinearLayout paymentConditionWrapper;

  @NonNull
  public final Spinner paymentConditionsSpinner;

  @NonNull
  public final EditText requestComments;

  @NonNull
  public final EditText requestDispatchComment;

  /**
   * Bound to request_edit_dispatch_date. It is a separate view from dispatchDate, which is a
   * LinearLayout bound to dispatch_date.
   */
  @NonNull
  public final EditText requestEditDispatchDate;

  /**
   * Bound to request_edit_extras. It is a Spinner even though it sits among the text fields, so
   * code using it must treat it as a selection control, not as editable text.
   */
  @NonNull
  public final Spinner requestEditExtras;

  @NonNull
  public final EditText requestOcExpirationDate;

  @NonNull
  public final EditText requestPurchaseOrder;

  /**
   * bind passes these arguments by position. Swapping two parameters of the same type, such as two
   * Spinners or two EditTexts, would still compile but would store the wrong views.
   */
  private ActivityRequestAdditionalEditBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner assignedWarehouseSpinner,
      @NonNull LinearLayout assignedWarehouseWrapper,
      @NonNull FloatingActionButton buttonConfirm, @NonNull LinearLayout dispatchDate,
      @NonNull Spinner documentTypeSpinner, @NonNull LinearLayout documentTypeWrapper,
      @NonNull LinearLayout paymentConditionWrapper, @NonNull Spinner paymentConditionsSpinner,
      @NonNull EditText requestComments, @NonNull EditText requestDispatchComment,
      @NonNull EditText requestEditDispatchDate, @NonNull Spinner requestEditExtras,
      @NonNull EditText requestOcExpirationDate, @NonNull EditText requestPurchaseOrder) {
    this.rootView = rootView;
    this.assignedWarehouseSpinner = assignedWarehouseSpinner;
    this.assignedWarehouseWrapper = assignedWarehouseWrapper;
    this.buttonConfirm = buttonConfirm;
    this.dispatchDate = dispatchDate;
    this.documentTypeSpinner = documentTypeSpinner;
    this.documentTypeWrapper = documentTypeWrapper;
    this.paymentConditionWrapper = paymentConditionWrapper;
    this.paymentConditionsSpinner = paymentConditionsSpinner;
    this.requestComments = requestComments;
    this.requestDispatchComment = requestDispatchComment;
    this.requestEditDispatchDate = requestEditDispatchDate;
    this.requestEditExtras = requestEditExtras;
    this.requestOcExpirationDate = requestOcExpirationDate;
    this.requestPurchaseOrder = requestPurchaseOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestAdditionalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestAdditionalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is done by hand below, so both
    // inflate paths give bind the layout's own root.
    View root = inflater.inflate(R.layout.activity_request_additional_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestAdditionalEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this fixed order. If several are missing, only the first one
      // reached is reported; for example, if assigned_warehouse_spinner and request_comments are
      // both absent, only assigned_warehouse_spinner appears, so fixing it may expose the next.
      id = R.id.assigned_warehouse_spinner;
      Spinner assignedWarehouseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (assignedWarehouseSpinner == null) {
        break missingId;
      }

      id = R.id.assigned_warehouse_wrapper;
      LinearLayout assignedWarehouseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (assignedWarehouseWrapper == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      FloatingActionButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.dispatch_date;
      LinearLayout dispatchDate = ViewBindings.findChildViewById(rootView, id);
      if (dispatchDate == null) {
        break missingId;
      }

      id = R.id.document_type_spinner;
      Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.document_type_wrapper;
      LinearLayout documentTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeWrapper == null) {
        break missingId;
      }

      id = R.id.payment_condition_wrapper;
      LinearLayout paymentConditionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentConditionWrapper == null) {
        break missingId;
      }

      id = R.id.payment_conditions_spinner;
      Spinner paymentConditionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentConditionsSpinner == null) {
        break missingId;
      }

      id = R.id.request_comments;
      EditText requestComments = ViewBindings.findChildViewById(rootView, id);
      if (requestComments == null) {
        break missingId;
      }

      id = R.id.request_dispatch_comment;
      EditText requestDispatchComment = ViewBindings.findChildViewById(rootView, id);
      if (requestDispatchComment == null) {
        break missingId;
      }

      id = R.id.request_edit_dispatch_date;
      EditText requestEditDispatchDate = ViewBindings.findChildViewById(rootView, id);
      if (requestEditDispatchDate == null) {
        break missingId;
      }

      id = R.id.request_edit_extras;
      Spinner requestEditExtras = ViewBindings.findChildViewById(rootView, id);
      if (requestEditExtras == null) {
        break missingId;
      }

      id = R.id.request_oc_expiration_date;
      EditText requestOcExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (requestOcExpirationDate == null) {
        break missingId;
      }

      id = R.id.request_purchase_order;
      EditText requestPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (requestPurchaseOrder == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException even when all fourteen children were found.
      return new ActivityRequestAdditionalEditBinding((RelativeLayout) rootView,
          assignedWarehouseSpinner, assignedWarehouseWrapper, buttonConfirm, dispatchDate,
          documentTypeSpinner, documentTypeWrapper, paymentConditionWrapper, paymentConditionsSpinner,
          requestComments, requestDispatchComment, requestEditDispatchDate, requestEditExtras,
          requestOcExpirationDate, requestPurchaseOrder);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
