/*
 * Gives typed access to the dialog_buttons layout: inflate builds the view tree and passes its
 * root to bind, which finds the accept and cancel TextViews by id and keeps them with the root
 * LinearLayout. Both inflate overloads end in bind, so a layout missing either child fails the
 * same way.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptDialog;

  @NonNull
  public final TextView cancelDialog;

  private DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptDialog,
      @NonNull TextView cancelDialog) {
    this.rootView = rootView;
    this.acceptDialog = acceptDialog;
    this.cancelDialog = cancelDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout params for that
    // parent; when attachToParent is true parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // A null lookup breaks here with id holding the missing view; if accept_dialog exists but
    // cancel_dialog does not, the exception names cancel_dialog.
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

      return new DialogButtonsBinding((LinearLayout) rootView, acceptDialog, cancelDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
