/*
 * Inflates or binds the activity_picking_order_method_selection layout, whose LinearLayout root
 * holds two Buttons that bind looks up by id. Both inflate overloads end in bind. The object is
 * built only when both buttons exist; otherwise bind throws NullPointerException naming the
 * missing id.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPickingOrderMethodSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button methodPickingOrder;

  @NonNull
  public final Button methodSalesNote;

  private ActivityPickingOrderMethodSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button methodPickingOrder, @NonNull Button methodSalesNote) {
    this.rootView = rootView;
    this.methodPickingOrder = methodPickingOrder;
    this.methodSalesNote = methodSalesNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingOrderMethodSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingOrderMethodSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off in the inflater so root is the inflated layout, not parent. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picking_order_method_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingOrderMethodSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first missing one ends the block. If both buttons
    // are absent, the error names method_picking_order, not method_sales_note.
    missingId: {
      id = R.id.method_picking_order;
      Button methodPickingOrder = ViewBindings.findChildViewById(rootView, id);
      if (methodPickingOrder == null) {
        break missingId;
      }

      id = R.id.method_sales_note;
      Button methodSalesNote = ViewBindings.findChildViewById(rootView, id);
      if (methodSalesNote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityPickingOrderMethodSelectionBinding((LinearLayout) rootView,
          methodPickingOrder, methodSalesNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
