/*
 * Wraps the condition_row layout, a LinearLayout row with a TextView for an explanation and an
 * ImageView for a status. inflate inflates the row and passes it to bind. bind finds both views by
 * id, the text first and the image second. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ConditionRowBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView conditionExplanation;
  @NonNull public final ImageView conditionStatus;

  /**
   * Private so that instances only come from bind, with both views present.
   */
  private ConditionRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionExplanation, @NonNull ImageView conditionStatus) {
    this.rootView = rootView;
    this.conditionExplanation = conditionExplanation;
    this.conditionStatus = conditionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take layout params from it without being added. addView below
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.condition_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.condition_explanation;
      TextView conditionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (conditionExplanation == null) {
        break missingId;
      }

      // Reached only when the explanation view was found, so a message naming condition_status
      // means only the image view is missing.
      id = R.id.condition_status;
      ImageView conditionStatus = ViewBindings.findChildViewById(rootView, id);
      if (conditionStatus == null) {
        break missingId;
      }

      return new ConditionRowBinding((LinearLayout) rootView, conditionExplanation,
          conditionStatus);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
