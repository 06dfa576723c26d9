/*
 * Binds a price-list spinner row: a LinearLayout root with one name text view. inflate builds the
 * row from its resource and passes the root to bind. bind either wraps the row or throws with the
 * name view's resource name when that view is absent.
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

public final class PriceListSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceListSpinnerItemName;

  private PriceListSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceListSpinnerItemName) {
    this.rootView = rootView;
    this.priceListSpinnerItemName = priceListSpinnerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceListSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static PriceListSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; attaching, if asked, is done
    // separately below.
    View root = inflater.inflate(R.layout.price_list_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceListSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, an early exit always reports R.id.price_list_spinner_item_name.
    missingId: {
      id = R.id.price_list_spinner_item_name;
      TextView priceListSpinnerItemName = ViewBindings.findChildViewById(rootView, id);
      if (priceListSpinnerItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a LinearLayout.
      return new PriceListSpinnerItemBinding((LinearLayout) rootView, priceListSpinnerItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
