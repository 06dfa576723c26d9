/*
 * Binds the request_sales_promotion_availables_li layout, giving typed access to two text views
 * and two LinearLayout containers under a LinearLayout root. inflate builds the tree and hands it
 * to bind. bind finds the four children in order and throws on the first one that is absent, so a
 * returned binding has every field set.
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

public final class RequestSalesPromotionAvailablesLiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conditionsWrapper;

  @NonNull
  public final TextView promotionName;

  @NonNull
  public final TextView promotionType;

  @NonNull
  public final LinearLayout rewardsWrapper;

  /**
   * Private; only bind constructs an instance, after every lookup has succeeded.
   */
  private RequestSalesPromotionAvailablesLiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conditionsWrapper, @NonNull TextView promotionName,
      @NonNull TextView promotionType, @NonNull LinearLayout rewardsWrapper) {
    this.rootView = rootView;
    this.conditionsWrapper = conditionsWrapper;
    this.promotionName = promotionName;
    this.promotionType = promotionType;
    this.rewardsWrapper = rewardsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestSalesPromotionAvailablesLiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestSalesPromotionAvailablesLiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and not parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.request_sales_promotion_availables_li, parent, false);
    // Needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestSalesPromotionAvailablesLiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id at that view. For example, a layout missing both wrappers
    // reports conditions_wrapper, because it is checked first.
    missingId: {
      id = R.id.conditions_wrapper;
      LinearLayout conditionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (conditionsWrapper == null) {
        break missingId;
      }

      id = R.id.promotion_name;
      TextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.promotion_type;
      TextView promotionType = ViewBindings.findChildViewById(rootView, id);
      if (promotionType == null) {
        break missingId;
      }

      id = R.id.rewards_wrapper;
      LinearLayout rewardsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rewardsWrapper == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new RequestSalesPromotionAvailablesLiBinding((LinearLayout) rootView, conditionsWrapper,
          promotionName, promotionType, rewardsWrapper);
    }
    // Only reached by a break; the id is converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
