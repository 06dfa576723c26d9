/*
 * Binds the content_tax_row layout, giving typed access to its LinearLayout root, a
 * CurrencyValueView and a TextView. Both inflate overloads inflate the layout, optionally add it
 * to a parent, and then hand it to bind. bind resolves the two ids in order and constructs the
 * object only when both are found.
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

public final class ContentTaxRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyValueView taxMount;

  @NonNull
  public final TextView taxName;

  private ContentTaxRowBinding(@NonNull LinearLayout rootView, @NonNull CurrencyValueView taxMount,
      @NonNull TextView taxName) {
    this.rootView = rootView;
    this.taxMount = taxMount;
    this.taxName = taxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTaxRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached, and LayoutInflater applies no container layout
    // parameters to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attachToRoot stays false, so the inflated
    // row itself is returned. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_tax_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaxRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tax_mount is looked up first, then tax_name. If both are missing, only tax_mount is
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.tax_mount;
      CurrencyValueView taxMount = ViewBindings.findChildViewById(rootView, id);
      if (taxMount == null) {
        break missingId;
      }

      id = R.id.tax_name;
      TextView taxName = ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      // Reached only after both views are found. The cast requires the row's root to be a
      // LinearLayout.
      return new ContentTaxRowBinding((LinearLayout) rootView, taxMount, taxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
