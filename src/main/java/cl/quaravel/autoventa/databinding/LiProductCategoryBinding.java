/*
 * Binds a category row: a LinearLayout root with one text view, li_category_name. Both inflate
 * forms build R.layout.li_product_category and go through bind, so any instance is known to hold a
 * non-null name view.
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

public final class LiProductCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liCategoryName;

  private LiProductCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liCategoryName) {
    this.rootView = rootView;
    this.liCategoryName = liCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added below, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.li_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.li_category_name;
      TextView liCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (liCategoryName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new LiProductCategoryBinding((LinearLayout) rootView, liCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
