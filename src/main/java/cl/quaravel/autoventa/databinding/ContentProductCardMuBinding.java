/*
 * Binds a LinearLayout-rooted layout holding a TextView, muName, and a CurrencyValueView, muPrice.
 * inflate reads R.layout.content_product_card_mu and passes its root to bind. bind looks up
 * mu_name, then mu_price, and throws on the first one missing.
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
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class ContentProductCardMuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView muName;

  /**
   * Custom view type: the view under mu_price must be a CurrencyValueView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CurrencyValueView muPrice;

  private ContentProductCardMuBinding(@NonNull LinearLayout rootView, @NonNull TextView muName,
      @NonNull CurrencyValueView muPrice) {
    this.rootView = rootView;
    this.muName = muName;
    this.muPrice = muPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductCardMuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductCardMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation so bind gets the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_product_card_mu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductCardMuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mu_name;
      TextView muName = ViewBindings.findChildViewById(rootView, id);
      if (muName == null) {
        break missingId;
      }

      id = R.id.mu_price;
      CurrencyValueView muPrice = ViewBindings.findChildViewById(rootView, id);
      if (muPrice == null) {
        break missingId;
      }

      // Both views have been found by this point, and the root must also be a LinearLayout for
      // this cast to succeed.
      return new ContentProductCardMuBinding((LinearLayout) rootView, muName, muPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
