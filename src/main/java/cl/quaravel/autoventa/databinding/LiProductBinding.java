/*
 * Binds a product row whose LinearLayout root holds one text view, li_product_name. inflate builds
 * R.layout.li_product and calls bind, which looks the text view up and either wraps root and child
 * in a new instance or throws naming the missing id.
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

public final class LiProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liProductName;

  private LiProductBinding(@NonNull LinearLayout rootView, @NonNull TextView liProductName) {
    this.rootView = rootView;
    this.liProductName = liProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.li_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.li_product_name;
      TextView liProductName = ViewBindings.findChildViewById(rootView, id);
      if (liProductName == null) {
        break missingId;
      }

      return new LiProductBinding((LinearLayout) rootView, liProductName);
    }
    // Reached only when the lookup returned null; id still holds R.id.li_product_name, whose full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
