/*
 * Holds the three text views of a replacement row, replacement_name, replacement_pmu_code and
 * replacement_q, plus their LinearLayout root. inflate builds R.layout.li_product_replacement and
 * calls bind. bind checks the ids in that order, throws NullPointerException naming the first one
 * absent, and otherwise hands all views to the private constructor.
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

public final class LiProductReplacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replacementName;

  @NonNull
  public final TextView replacementPmuCode;

  @NonNull
  public final TextView replacementQ;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private LiProductReplacementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replacementName, @NonNull TextView replacementPmuCode,
      @NonNull TextView replacementQ) {
    this.rootView = rootView;
    this.replacementName = replacementName;
    this.replacementPmuCode = replacementPmuCode;
    this.replacementQ = replacementQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProductReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProductReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the root is added to parent afterwards, and a
    // null parent with true throws at addView.
    View root = inflater.inflate(R.layout.li_product_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiProductReplacementBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, with id left at the lookup that failed.
    missingId: {
      id = R.id.replacement_name;
      TextView replacementName = ViewBindings.findChildViewById(rootView, id);
      if (replacementName == null) {
        break missingId;
      }

      id = R.id.replacement_pmu_code;
      TextView replacementPmuCode = ViewBindings.findChildViewById(rootView, id);
      if (replacementPmuCode == null) {
        break missingId;
      }

      id = R.id.replacement_q;
      TextView replacementQ = ViewBindings.findChildViewById(rootView, id);
      if (replacementQ == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout; otherwise ClassCastException is thrown, even
      // though every child was found.
      return new LiProductReplacementBinding((LinearLayout) rootView, replacementName,
          replacementPmuCode, replacementQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
