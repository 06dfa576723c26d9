/*
 * Wraps the dialog_price_setter layout: either inflate path produces the view tree and delegates
 * to bind, which requires a target_price EditText inside the root LinearLayout and pairs the two
 * in a holder with final fields.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class DialogPriceSetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found once during bind; the reference stays fixed for the binding's lifetime since the field
   * is final.
   */
  @NonNull
  public final EditText targetPrice;

  private DialogPriceSetterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText targetPrice) {
    this.rootView = rootView;
    this.targetPrice = targetPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceSetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached, and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceSetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_price_setter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceSetterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Only one lookup, so on failure id is always target_price and the message names it.
    missingId: {
      id = R.id.target_price;
      EditText targetPrice = ViewBindings.findChildViewById(rootView, id);
      if (targetPrice == null) {
        break missingId;
      }

      return new DialogPriceSetterBinding((LinearLayout) rootView, targetPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
