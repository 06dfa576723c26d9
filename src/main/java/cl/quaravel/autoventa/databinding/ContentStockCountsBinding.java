/*
 * Binds the content_stock_counts layout, giving a LinearLayout root and the single ListView inside
 * it. Either inflate overload inflates the layout, optionally adds it to a parent, and passes it
 * to bind, which can also be called directly on an existing view. If the list is absent, bind
 * throws NullPointerException naming counts_list_view.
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

public final class ContentStockCountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countsListView;

  private ContentStockCountsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView countsListView) {
    this.rootView = rootView;
    this.countsListView = countsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStockCountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStockCountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attaching, if requested, happens in
    // the next step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.content_stock_counts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStockCountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, this block either constructs the binding or breaks with id holding
    // R.id.counts_list_view.
    missingId: {
      id = R.id.counts_list_view;
      ListView countsListView = ViewBindings.findChildViewById(rootView, id);
      if (countsListView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ContentStockCountsBinding((LinearLayout) rootView, countsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
