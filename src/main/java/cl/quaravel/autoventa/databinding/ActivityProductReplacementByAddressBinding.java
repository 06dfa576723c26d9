/*
 * Wraps activity_product_replacement_by_address, exposing a list of client replacements, a list
 * wrapper, and text views for the address and the client. Callers get an instance through inflate,
 * which inflates the layout and passes its root to bind, or through bind on an existing root. bind
 * searches the four required views in a fixed order and throws, naming the first missing id.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityProductReplacementByAddressBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView clientReplacementsListView;

  @NonNull
  public final LinearLayout productsListWrapper;

  @NonNull
  public final TextView replacementsAddress;

  @NonNull
  public final TextView replacementsClient;

  private ActivityProductReplacementByAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ListView clientReplacementsListView, @NonNull LinearLayout productsListWrapper,
      @NonNull TextView replacementsAddress, @NonNull TextView replacementsClient) {
    this.rootView = rootView;
    this.clientReplacementsListView = clientReplacementsListView;
    this.productsListWrapper = productsListWrapper;
    this.replacementsAddress = replacementsAddress;
    this.replacementsClient = replacementsClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductReplacementByAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReplacementByAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent. Attaching, if
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_replacement_by_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReplacementByAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so at a break it names the view just looked for. If
    // only replacements_client is absent, the exception names it after the other three have been
    // found.
    missingId: {
      id = R.id.client_replacements_list_view;
      ListView clientReplacementsListView = ViewBindings.findChildViewById(rootView, id);
      if (clientReplacementsListView == null) {
        break missingId;
      }

      id = R.id.products_list_wrapper;
      LinearLayout productsListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productsListWrapper == null) {
        break missingId;
      }

      id = R.id.replacements_address;
      TextView replacementsAddress = ViewBindings.findChildViewById(rootView, id);
      if (replacementsAddress == null) {
        break missingId;
      }

      id = R.id.replacements_client;
      TextView replacementsClient = ViewBindings.findChildViewById(rootView, id);
      if (replacementsClient == null) {
        break missingId;
      }

      return new ActivityProductReplacementByAddressBinding((LinearLayout) rootView,
          clientReplacementsListView, productsListWrapper, replacementsAddress, replacementsClient);
    }
    // Resolves the remembered id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
