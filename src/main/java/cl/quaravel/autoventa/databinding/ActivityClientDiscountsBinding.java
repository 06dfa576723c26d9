/*
 * Binds the activity_client_discounts layout to its single ListView under a LinearLayout root.
 * inflate creates the tree, and bind looks the list up by id. It throws a NullPointerException
 * with the resource name when the list is absent, and the cast fails if the root has another type.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityClientDiscountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView clientDiscountsList;

  private ActivityClientDiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView clientDiscountsList) {
    this.rootView = rootView;
    this.clientDiscountsList = clientDiscountsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured after inflation so the layout root always reaches bind; it needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_client_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientDiscountsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.client_discounts_list;
      ListView clientDiscountsList = ViewBindings.findChildViewById(rootView, id);
      if (clientDiscountsList == null) {
        break missingId;
      }

      return new ActivityClientDiscountsBinding((LinearLayout) rootView, clientDiscountsList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
