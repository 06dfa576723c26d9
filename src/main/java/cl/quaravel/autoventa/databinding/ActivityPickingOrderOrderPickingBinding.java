/*
 * Inflates or binds the activity_picking_order_order_picking layout and keeps final references to
 * its LinearLayout root and four children: a nested LinearLayout, a ListView, a CameraX
 * PreviewView and a ProgressBar. bind fetches the children by id one after another and stops at
 * the first that is absent. It turns that id into a resource name for the NullPointerException
 * message. The inflate overloads differ only in whether a parent supplies layout parameters and
 * receives the view.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityPickingOrderOrderPickingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This LinearLayout is a child looked up by content_wrapper and is separate from the root. The
   * root, also a LinearLayout, is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final ListView orderItemsLv;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progress;

  private ActivityPickingOrderOrderPickingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull ListView orderItemsLv,
      @NonNull PreviewView previewView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.orderItemsLv = orderItemsLv;
    this.previewView = previewView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickingOrderOrderPickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickingOrderOrderPickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so root is the inflated layout itself. If attachToParent is true,
    // addView below attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_picking_order_order_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickingOrderOrderPickingBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error. With content_wrapper present and order_items_lv missing, id is
    // order_items_lv when the block breaks, so the message names that view even if later ones are
    // missing too.
    missingId: {
      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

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

      // Other bindings here also look up the progress id. This lookup is confined to this
      // rootView, so it finds this layout's bar.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ActivityPickingOrderOrderPickingBinding((LinearLayout) rootView, contentWrapper,
          orderItemsLv, previewView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
