/*
 * Wraps the content_products layout so callers reach its list through a typed field instead of
 * looking it up by ID. Either inflate method builds the view tree and hands its root to bind,
 * which finds the list, checks that it exists and builds the binding; bind can also be called on a
 * tree inflated elsewhere.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ContentProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView productsListView;

  private ContentProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView productsListView) {
    this.rootView = rootView;
    this.productsListView = productsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but always with attach set to false.
    // Attaching happens on the next lines only when asked; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.content_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.products_list_view;
      ListView productsListView = ViewBindings.findChildViewById(rootView, id);
      if (productsListView == null) {
        // Leaves the block with id still holding R.id.products_list_view, so the message below
        // names the missing view.
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ContentProductsBinding((RelativeLayout) rootView, productsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
