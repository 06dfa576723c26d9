/*
 * Binds the activity_define_price layout: a LinearLayout root with accept and cancel text views,
 * three price text views, two radio buttons inside a RadioGroup and an editable new-price field.
 * Both inflate overloads pass their root to bind. bind checks nine ids and keeps the result only
 * if every one is found, so each public field is non-null for the life of the binding. A missing
 * id ends bind with a NullPointerException naming it.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityDefinePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Accept and cancel are plain TextViews, not Buttons, so any click handling is attached to them
   * as ordinary views.
   */
  @NonNull
  public final TextView acceptDialog;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView currentPrice;

  /**
   * grossValues, netValues and toggle are each looked up from the root by their own id, not
   * through the RadioGroup. The group and the buttons are three separate references to views in
   * the same tree.
   */
  @NonNull
  public final RadioButton grossValues;

  @NonNull
  public final TextView listPrice;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final RadioButton netValues;

  @NonNull
  public final EditText newPrice;

  @NonNull
  public final RadioGroup toggle;

  private ActivityDefinePriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptDialog, @NonNull TextView cancelDialog,
      @NonNull TextView currentPrice, @NonNull RadioButton grossValues,
      @NonNull TextView listPrice, @NonNull TextView minPrice, @NonNull RadioButton netValues,
      @NonNull EditText newPrice, @NonNull RadioGroup toggle) {
    this.rootView = rootView;
    this.acceptDialog = acceptDialog;
    this.cancelDialog = cancelDialog;
    this.currentPrice = currentPrice;
    this.grossValues = grossValues;
    this.listPrice = listPrice;
    this.minPrice = minPrice;
    this.netValues = netValues;
    this.newPrice = newPrice;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefinePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in this call, and the root is added below only on request. A true
    // attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_define_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinePriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      id = R.id.current_price;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.gross_values;
      RadioButton grossValues = ViewBindings.findChildViewById(rootView, id);
      if (grossValues == null) {
        break missingId;
      }

      id = R.id.list_price;
      TextView listPrice = ViewBindings.findChildViewById(rootView, id);
      if (listPrice == null) {
        break missingId;
      }

      id = R.id.min_price;
      TextView minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.net_values;
      RadioButton netValues = ViewBindings.findChildViewById(rootView, id);
      if (netValues == null) {
        break missingId;
      }

      id = R.id.new_price;
      EditText newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      // toggle is the last of the nine checks, so it is reported only when every earlier view is
      // present.
      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new ActivityDefinePriceBinding((LinearLayout) rootView, acceptDialog, cancelDialog,
          currentPrice, grossValues, listPrice, minPrice, netValues, newPrice, toggle);
    }
    // Order decides the message: with both min_price and toggle missing, the text names min_price.
    // getResourceName gives the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
