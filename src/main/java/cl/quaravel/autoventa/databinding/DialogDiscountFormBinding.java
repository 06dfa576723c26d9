/*
 * Binds the dialog_discount_form layout: inflate creates the views and bind looks up the
 * discount_percentage EditText under the root LinearLayout, returning both wrapped in one object
 * or throwing if the field is absent.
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

public final class DialogDiscountFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input field found by id under the root; the binding exposes it directly and does not read or
   * validate its text.
   */
  @NonNull
  public final EditText discountPercentage;

  private DialogDiscountFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText discountPercentage) {
    this.rootView = rootView;
    this.discountPercentage = discountPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discount_form, parent, false);
    // With attachToParent true, parent must be non-null; the view is added only after inflation,
    // so the layout params from inflate still apply.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountFormBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.discount_percentage;
      EditText discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new DialogDiscountFormBinding((LinearLayout) rootView, discountPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
