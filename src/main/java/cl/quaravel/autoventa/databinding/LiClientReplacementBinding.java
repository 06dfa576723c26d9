/*
 * Binds one li_client_replacement row: three TextViews under a LinearLayout root. inflate builds
 * the row and passes it to bind, which finds the three children by ID in order and throws a
 * NullPointerException naming the first one not found.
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

/**
 * Binding de cada reemplazo de un cliente.
 */
public final class LiClientReplacementBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replacementDate;

  @NonNull
  public final TextView replacementProductName;

  @NonNull
  public final TextView replacementQuantity;

  private LiClientReplacementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replacementDate, @NonNull TextView replacementProductName,
      @NonNull TextView replacementQuantity) {
    this.rootView = rootView;
    this.replacementDate = replacementDate;
    this.replacementProductName = replacementProductName;
    this.replacementQuantity = replacementQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiClientReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiClientReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false returns the row itself for bind, and
    // the optional addView follows. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.li_client_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiClientReplacementBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return, and id then holds that check's ID, for example
    // R.id.replacement_quantity when only the third view is absent.
    missingId: {
      id = R.id.replacement_date;
      TextView replacementDate = ViewBindings.findChildViewById(rootView, id);
      if (replacementDate == null) {
        break missingId;
      }

      id = R.id.replacement_product_name;
      TextView replacementProductName = ViewBindings.findChildViewById(rootView, id);
      if (replacementProductName == null) {
        break missingId;
      }

      id = R.id.replacement_quantity;
      TextView replacementQuantity = ViewBindings.findChildViewById(rootView, id);
      if (replacementQuantity == null) {
        break missingId;
      }

      return new LiClientReplacementBinding((LinearLayout) rootView, replacementDate,
          replacementProductName, replacementQuantity);
    }
    // Converts the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
