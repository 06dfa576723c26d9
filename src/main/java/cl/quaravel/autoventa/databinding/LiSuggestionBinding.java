/*
 * Holds the views of one suggestion row so callers reach each child through a final field instead
 * of repeated id lookups. Callers use inflate to build the layout resource, or bind to wrap a row
 * that already exists. Either way, bind resolves the five child ids in a fixed order and returns
 * the holder only when every one is present. Otherwise it throws, naming the first id it could not
 * find. The root must be a LinearLayout, and the holder exposes it through getRoot.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class LiSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNetPrice;

  @NonNull
  public final TextView productOrigin;

  @NonNull
  public final ImageView suggestionAction;

  private LiSuggestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productNetPrice,
      @NonNull TextView productOrigin, @NonNull ImageView suggestionAction) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.productNetPrice = productNetPrice;
    this.productOrigin = productOrigin;
    this.suggestionAction = suggestionAction;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static LiSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attach is false. The inflater can then use the parent to build the
    // root's layout parameters and still return the row itself rather than the parent. Attaching
    // is done by hand just below, so bind always receives the row's root.
    View root = inflater.inflate(R.layout.li_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The code after the block reports exactly that id. Falling through to the return
    // means all five children were found.
    missingId: {
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_net_price;
      TextView productNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (productNetPrice == null) {
        break missingId;
      }

      id = R.id.product_origin;
      TextView productOrigin = ViewBindings.findChildViewById(rootView, id);
      if (productOrigin == null) {
        break missingId;
      }

      id = R.id.suggestion_action;
      ImageView suggestionAction = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // every child was found.
      return new LiSuggestionBinding((LinearLayout) rootView, productImage, productName,
          productNetPrice, productOrigin, suggestionAction);
    }
    // getResourceName gives the full resource name. A missing product_name yields the message
    // "Missing required view with ID: cl.quaravel.autoventa:id/product_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
