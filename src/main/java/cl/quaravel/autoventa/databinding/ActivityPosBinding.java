/*
 * Inflates or binds the activity_pos layout, whose root is a ConstraintLayout, and holds final
 * references to five children: a ListView, a TextView, a LinearLayout, a CameraX PreviewView and a
 * ProgressBar. bind resolves them by id in a fixed order. It stops at the first missing one and
 * throws NullPointerException with that view's resource name. Callers get a binding either through
 * inflate, which creates the view tree, or through bind on a tree that already exists.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView linesLV;

  /**
   * This TextView and the posRequestTotals LinearLayout are each looked up from the root on their
   * own. Neither reference depends on how the two are nested in the layout.
   */
  @NonNull
  public final TextView posRequestTotalAmount;

  @NonNull
  public final LinearLayout posRequestTotals;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progress;

  private ActivityPosBinding(@NonNull ConstraintLayout rootView, @NonNull ListView linesLV,
      @NonNull TextView posRequestTotalAmount, @NonNull LinearLayout posRequestTotals,
      @NonNull PreviewView previewView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.linesLV = linesLV;
    this.posRequestTotalAmount = posRequestTotalAmount;
    this.posRequestTotals = posRequestTotals;
    this.previewView = previewView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so root stays the inflated ConstraintLayout. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with lines_LV and pos_request_total_amount found but pos_request_totals missing,
      // id holds pos_request_totals when the block breaks. The thrown message then ends with that
      // entry name.
      id = R.id.lines_LV;
      ListView linesLV = ViewBindings.findChildViewById(rootView, id);
      if (linesLV == null) {
        break missingId;
      }

      id = R.id.pos_request_total_amount;
      TextView posRequestTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (posRequestTotalAmount == null) {
        break missingId;
      }

      id = R.id.pos_request_totals;
      LinearLayout posRequestTotals = ViewBindings.findChildViewById(rootView, id);
      if (posRequestTotals == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityPosBinding((ConstraintLayout) rootView, linesLV, posRequestTotalAmount,
          posRequestTotals, previewView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
