/*
 * Binds the activity_code_discount layout: a LinearLayout root with a search button, a code text
 * field, a progress bar and a progress label. Both inflate overloads lead to bind, which checks
 * four ids and also exposes the root a second time as the main field. An instance exists only if
 * all four views are found; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityCodeDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button codeSearchButton;

  @NonNull
  public final EditText codeSearchText;

  /**
   * Refers to the same LinearLayout that getRoot() returns; it comes from the root itself, not
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  private ActivityCodeDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull Button codeSearchButton, @NonNull EditText codeSearchText, @NonNull LinearLayout main,
      @NonNull ProgressBar progress, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.codeSearchButton = codeSearchButton;
    this.codeSearchText = codeSearchText;
    this.main = main;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in this call, and the root is added below if requested. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_code_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.code_search_button;
      Button codeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (codeSearchButton == null) {
        break missingId;
      }

      id = R.id.code_search_text;
      EditText codeSearchText = ViewBindings.findChildViewById(rootView, id);
      if (codeSearchText == null) {
        break missingId;
      }

      // main is taken straight from the root by a cast, with no lookup and no id check, so it can
      // never cause the missing-view exception. Because this cast runs before progress is checked,
      // a root that is not a LinearLayout throws ClassCastException even when later views are
      // missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The same rootView is passed twice: once as the private root and once as main.
      return new ActivityCodeDiscountBinding((LinearLayout) rootView, codeSearchButton,
          codeSearchText, main, progress, progressText);
    }
    // The checks run in order: button, text, progress, progress_text. If the text field and the
    // progress label are both absent, code_search_text is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
