/*
 * Wraps the views of the activity_posregister_payment layout so callers can reach the amount
 * input, the change display and its wrapper, the requested amount and the payment type spinner as
 * typed fields. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and hand its root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up each required view in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPosregisterPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText posRegisterPaymentAmount;

  @NonNull
  public final TextView posRegisterPaymentChange;

  @NonNull
  public final LinearLayout posRegisterPaymentChangeWrapper;

  @NonNull
  public final TextView posRegisterPaymentRequestAmount;

  @NonNull
  public final Spinner posRegisterPaymentType;

  private ActivityPosregisterPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText posRegisterPaymentAmount, @NonNull TextView posRegisterPaymentChange,
      @NonNull LinearLayout posRegisterPaymentChangeWrapper,
      @NonNull TextView posRegisterPaymentRequestAmount, @NonNull Spinner posRegisterPaymentType) {
    this.rootView = rootView;
    this.posRegisterPaymentAmount = posRegisterPaymentAmount;
    this.posRegisterPaymentChange = posRegisterPaymentChange;
    this.posRegisterPaymentChangeWrapper = posRegisterPaymentChangeWrapper;
    this.posRegisterPaymentRequestAmount = posRegisterPaymentRequestAmount;
    this.posRegisterPaymentType = posRegisterPaymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosregisterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosregisterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root that bind
    // needs and not the parent. Attaching happens afterwards through addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_posregister_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosregisterPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a view is missing the break leaves id
    // holding that view's id. For example, if the amount field is found but
    // pos_register_payment_change is not, the error names pos_register_payment_change and the
    // later views are never looked up.
    missingId: {
      id = R.id.pos_register_payment_amount;
      EditText posRegisterPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (posRegisterPaymentAmount == null) {
        break missingId;
      }

      id = R.id.pos_register_payment_change;
      TextView posRegisterPaymentChange = ViewBindings.findChildViewById(rootView, id);
      if (posRegisterPaymentChange == null) {
        break missingId;
      }

      id = R.id.pos_register_payment_change_wrapper;
      LinearLayout posRegisterPaymentChangeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (posRegisterPaymentChangeWrapper == null) {
        break missingId;
      }

      id = R.id.pos_register_payment_request_amount;
      TextView posRegisterPaymentRequestAmount = ViewBindings.findChildViewById(rootView, id);
      if (posRegisterPaymentRequestAmount == null) {
        break missingId;
      }

      id = R.id.pos_register_payment_type;
      Spinner posRegisterPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (posRegisterPaymentType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field is non-null.
      return new ActivityPosregisterPaymentBinding((LinearLayout) rootView,
          posRegisterPaymentAmount, posRegisterPaymentChange, posRegisterPaymentChangeWrapper,
          posRegisterPaymentRequestAmount, posRegisterPaymentType);
    }
    // Turns the numeric id left by the failed step into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
