/*
 * Binds the fragment_products layout to a RecyclerView named grid and two ListViews, list and
 * listCategories, under a root LinearLayout. inflate builds the views and delegates to bind, which
 * resolves the three ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView, unlike the two ListView fields, so it takes a RecyclerView adapter rather than
   * a ListAdapter.
   */
  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final ListView list;

  @NonNull
  public final ListView listCategories;

  private FragmentProductsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView grid,
      @NonNull ListView list, @NonNull ListView listCategories) {
    this.rootView = rootView;
    this.grid = grid;
    this.list = list;
    this.listCategories = listCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // id is reassigned before each lookup so that, on a break, it identifies the view that was
    // null; if grid and list exist but list_categories does not, the message names
    // list_categories.
    missingId: {
      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_categories;
      ListView listCategories = ViewBindings.findChildViewById(rootView, id);
      if (listCategories == null) {
        break missingId;
      }

      return new FragmentProductsBinding((LinearLayout) rootView, grid, list, listCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
