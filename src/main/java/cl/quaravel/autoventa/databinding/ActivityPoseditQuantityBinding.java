/*
 * Inflates or binds the activity_posedit_quantity layout, exposing its LinearLayout root, five
 * TextViews and one EditText as final fields. bind looks up the six children one by one, in
 * declaration order, and builds the binding only if all exist. Otherwise it throws
 * NullPointerException naming the first missing id. Both inflate overloads end in bind, so every
 * path yields either a complete binding or that exception.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPoseditQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * acceptDialog, cancelDialog and deleteDialog are typed as TextView, not Button. A Button under
   * these ids would still bind, since Button extends TextView.
   */
  @NonNull
  public final TextView acceptDialog;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView deleteDialog;

  @NonNull
  public final TextView posEditQProductName;

  /**
   * The only EditText here. A view of another type under pos_edit_q_quantity fails with
   * ClassCastException at lookup rather than returning null.
   */
  @NonNull
  public final EditText posEditQQuantity;

  @NonNull
  public final TextView posEditQUm;

  private ActivityPoseditQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptDialog, @NonNull TextView cancelDialog,
      @NonNull TextView deleteDialog, @NonNull TextView posEditQProductName,
      @NonNull EditText posEditQQuantity, @NonNull TextView posEditQUm) {
    this.rootView = rootView;
    this.acceptDialog = acceptDialog;
    this.cancelDialog = cancelDialog;
    this.deleteDialog = deleteDialog;
    this.posEditQProductName = posEditQProductName;
    this.posEditQQuantity = posEditQQuantity;
    this.posEditQUm = posEditQUm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoseditQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoseditQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_posedit_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoseditQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cancel_dialog is absent, accept_dialog resolves and id becomes cancel_dialog.
    // The block then breaks, and delete_dialog and the later views are never looked up.
    missingId: {
      id = R.id.accept_dialog;
      TextView acceptDialog = ViewBindings.findChildViewById(rootView, id);
      if (acceptDialog == null) {
        break missingId;
      }

      id = R.id.cancel_dialog;
      TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.delete_dialog;
      TextView deleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialog == null) {
        break missingId;
      }

      id = R.id.pos_edit_q_product_name;
      TextView posEditQProductName = ViewBindings.findChildViewById(rootView, id);
      if (posEditQProductName == null) {
        break missingId;
      }

      id = R.id.pos_edit_q_quantity;
      EditText posEditQQuantity = ViewBindings.findChildViewById(rootView, id);
      if (posEditQQuantity == null) {
        break missingId;
      }

      id = R.id.pos_edit_q_um;
      TextView posEditQUm = ViewBindings.findChildViewById(rootView, id);
      if (posEditQUm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityPoseditQuantityBinding((LinearLayout) rootView, acceptDialog, cancelDialog,
          deleteDialog, posEditQProductName, posEditQQuantity, posEditQUm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
