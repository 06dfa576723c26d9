/*
 * Inflates or binds the activity_picking_order_sales_note_picking layout, exposing its
 * LinearLayout root, a ListView, a CameraX PreviewView and two TextViews. bind resolves the four
 * children in order and builds the binding only when all exist. Otherwise it throws
 * NullPointerException with the missing view's resource name. It uses the same order_items_lv and
 * preview_view ids as the order-picking binding, with two sales-note text views in place of a
 * wrapper and progress bar.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPickingOrderSalesNotePickingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView orderItemsLv;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView salesNoteAddress;

  @NonNull
  public final TextView salesNoteClientName;

  private ActivityPickingOrderSalesNotePickingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView orderItemsLv, @NonNull PreviewView previewView,
      @NonNull TextView salesNoteAddress, @NonNull TextView salesNoteClientName) {
    this.rootView = rootView;
    this.orderItemsLv = orderItemsLv;
    this.previewView = previewView;
    this.salesNoteAddress = salesNoteAddress;
    this.salesNoteClientName = salesNoteClientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingOrderSalesNotePickingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingOrderSalesNotePickingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens through addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_picking_order_sales_note_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingOrderSalesNotePickingBinding bind(@NonNull View rootView) {
    int id;
    // Example: if sales_note_address is missing, order_items_lv and preview_view resolve and id is
    // left at sales_note_address. The block then breaks before sales_note_client_name is tried.
    missingId: {
      id = R.id.order_items_lv;
      ListView orderItemsLv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsLv == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.sales_note_address;
      TextView salesNoteAddress = ViewBindings.findChildViewById(rootView, id);
      if (salesNoteAddress == null) {
        break missingId;
      }

      id = R.id.sales_note_client_name;
      TextView salesNoteClientName = ViewBindings.findChildViewById(rootView, id);
      if (salesNoteClientName == null) {
        break missingId;
      }

      // The root's type is unchecked until this cast; a non-LinearLayout root throws
      // ClassCastException.
      return new ActivityPickingOrderSalesNotePickingBinding((LinearLayout) rootView, orderItemsLv,
          previewView, salesNoteAddress, salesNoteClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
