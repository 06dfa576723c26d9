/*
 * Binds the activity_general_discounts layout to its single required ListView under a LinearLayout
 * root. Both inflate overloads end in bind, which returns an instance or throws with the missing
 * id's name.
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

public final class ActivityGeneralDiscountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView discountsList;

  private ActivityGeneralDiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView discountsList) {
    this.rootView = rootView;
    this.discountsList = discountsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView so the inflater
    // returns the layout root.
    View root = inflater.inflate(R.layout.activity_general_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralDiscountsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error message.
    int id;
    // With one required id, the block either returns or is left with id set to
    // R.id.discounts_list, so the message can only name that id.
    missingId: {
      id = R.id.discounts_list;
      ListView discountsList = ViewBindings.findChildViewById(rootView, id);
      if (discountsList == null) {
        break missingId;
      }

      // The LinearLayout cast of the root follows the lookup, so a wrong root type fails with
      // ClassCastException only after discounts_list was found.
      return new ActivityGeneralDiscountsBinding((LinearLayout) rootView, discountsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
