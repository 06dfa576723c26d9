/*
 * Exposes the ListView with id available_promotions_list from the
 * activity_request_available_promotions layout, together with its LinearLayout root. inflate
 * builds the tree and delegates to bind. bind performs the single lookup and either returns the
 * holder or throws NullPointerException naming the missing id. The binding keeps no other state.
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

public final class ActivityRequestAvailablePromotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, because bind only calls the constructor after the lookup succeeded.
   */
  @NonNull
  public final ListView availablePromotionsList;

  private ActivityRequestAvailablePromotionsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView availablePromotionsList) {
    this.rootView = rootView;
    this.availablePromotionsList = availablePromotionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestAvailablePromotionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent. The caller must add getRoot() to a container or set
    // it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestAvailablePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding manually keeps the returned root equal to the layout's
    // own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_request_available_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestAvailablePromotionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.available_promotions_list;
      ListView availablePromotionsList = ViewBindings.findChildViewById(rootView, id);
      if (availablePromotionsList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityRequestAvailablePromotionsBinding((LinearLayout) rootView,
          availablePromotionsList);
    }
    // Reached only through the break, with id set to available_promotions_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
