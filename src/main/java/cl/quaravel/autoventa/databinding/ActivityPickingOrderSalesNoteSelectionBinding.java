/*
 * Inflates or binds the activity_picking_order_sales_note_selection layout, holding its
 * LinearLayout root, a ProgressBar and a ListView as final fields set once. Both inflate overloads
 * end in bind. bind looks up the two children and throws NullPointerException naming the first one
 * it cannot find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPickingOrderSalesNoteSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ListView salesNoteList;

  private ActivityPickingOrderSalesNoteSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull ListView salesNoteList) {
    this.rootView = rootView;
    this.progress = progress;
    this.salesNoteList = salesNoteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingOrderSalesNoteSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingOrderSalesNoteSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so the binding's root is the inflated
    // layout, not the parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picking_order_sales_note_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingOrderSalesNoteSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the list, so when both children are missing the message names progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sales_note_list;
      ListView salesNoteList = ViewBindings.findChildViewById(rootView, id);
      if (salesNoteList == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException.
      return new ActivityPickingOrderSalesNoteSelectionBinding((LinearLayout) rootView, progress,
          salesNoteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
