/*
 * Binds the content_request_line_edit layout, exposing a FrameLayout container, a
 * CurrencyValueView for the total price, and the header row as a nested
 * ProductForRequestHeaderBinding rather than a plain view. bind finds the header view, binds it
 * through that class, and then finds the other two children. The first absent ID among the three
 * is reported through a NullPointerException.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class ContentRequestLineEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of ProductForRequestHeaderBinding.bind on the child found under
   * R.id.list_header, not that view itself.
   */
  @NonNull
  public final ProductForRequestHeaderBinding listHeader;

  @NonNull
  public final FrameLayout productsFragment;

  @NonNull
  public final CurrencyValueView requestLineEditTotalPrice;

  private ContentRequestLineEditBinding(@NonNull LinearLayout rootView,
      @NonNull ProductForRequestHeaderBinding listHeader, @NonNull FrameLayout productsFragment,
      @NonNull CurrencyValueView requestLineEditTotalPrice) {
    this.rootView = rootView;
    this.listHeader = listHeader;
    this.productsFragment = productsFragment;
    this.requestLineEditTotalPrice = requestLineEditTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRequestLineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRequestLineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_request_line_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRequestLineEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_header;
      // Found as a plain View, because its type matters only to the nested bind call below.
      View listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly. That happens before
      // products_fragment and the total price are checked, and bypasses the message built below.
      ProductForRequestHeaderBinding binding_listHeader = ProductForRequestHeaderBinding.bind(listHeader);

      id = R.id.products_fragment;
      FrameLayout productsFragment = ViewBindings.findChildViewById(rootView, id);
      if (productsFragment == null) {
        break missingId;
      }

      id = R.id.request_line_edit_total_price;
      CurrencyValueView requestLineEditTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (requestLineEditTotalPrice == null) {
        break missingId;
      }

      // Reached only when list_header, products_fragment and request_line_edit_total_price were
      // all found. The cast needs a LinearLayout root.
      return new ContentRequestLineEditBinding((LinearLayout) rootView, binding_listHeader,
          productsFragment, requestLineEditTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
