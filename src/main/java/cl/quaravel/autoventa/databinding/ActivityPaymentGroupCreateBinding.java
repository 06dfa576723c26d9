/*
 * Binds the payment-group creation layout: a ConstraintLayout root with a FloatingActionButton and
 * two TextViews for the client's name and rut. inflate reads activity_payment_group_create and
 * hands the tree to bind, which checks fab, then the name view, then the rut view, and throws on
 * the first one that is missing. When all three are found, the binding holds them as final fields,
 * and getRoot returns the root layout.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPaymentGroupCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same fab id as in the other layouts, resolved only within this tree.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView paymentCreateClientName;

  @NonNull
  public final TextView paymentCreateClientRut;

  /**
   * Reached only from bind, so none of the three views can be null.
   */
  private ActivityPaymentGroupCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull TextView paymentCreateClientName,
      @NonNull TextView paymentCreateClientRut) {
    this.rootView = rootView;
    this.fab = fab;
    this.paymentCreateClientName = paymentCreateClientName;
    this.paymentCreateClientRut = paymentCreateClientRut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params and, when attachToParent is true, as the container that
    // receives the root.
    View root = inflater.inflate(R.layout.activity_payment_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGroupCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order fab, client name, client rut; if the name and rut views are both
    // absent, only payment_create_client_name is reported.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityPaymentGroupCreateBinding((ConstraintLayout) rootView, fab,
          paymentCreateClientName, paymentCreateClientRut);
    }
    // Resolves the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
