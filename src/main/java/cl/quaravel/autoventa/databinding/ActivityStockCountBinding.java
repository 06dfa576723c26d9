/*
 * Wraps the activity_stock_count layout: a LinearLayout root holding a content wrapper
 * LinearLayout, a CameraX PreviewView, a ProgressBar and a ListView. inflate builds the tree and
 * passes it to bind, and bind can also wrap an existing tree. bind finds the four children one
 * after another and throws a NullPointerException that carries the resource name of the first one
 * missing. The ids progress and preview_view also appear in other layouts in this package, but
 * each bind searches only below its own root.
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

/**
 * A view binding for a layout or a view.
 * Use the inflate or the bind methods to create an instance of this class.
 */
public final class ActivityStockCountBinding implements ViewBinding {
/**
 * getRoot hands back this root. Its static type LinearLayout follows the cast in bind.
 */
private final LinearLayout rootView;

  public final LinearLayout contentWrapper;

  public final PreviewView previewView;

  public final ProgressBar progress;

  public final ListView stockListView;

  private ActivityStockCountBinding(LinearLayout rootView, LinearLayout contentWrapper,
      PreviewView previewView, ProgressBar progress, ListView stockListView) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.previewView = previewView;
    this.progress = progress;
    this.stockListView = stockListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies only layout params. addView runs below
    // only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockCountBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order. For example, if content_wrapper and preview_view exist but
    // progress does not, the third check breaks with id equal to R.id.progress, and
    // stock_list_view is never searched.
    missingId: {
      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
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

      id = R.id.stock_list_view;
      ListView stockListView = ViewBindings.findChildViewById(rootView, id);
      if (stockListView == null) {
        break missingId;
      }

      // Every child is non-null here. The root cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ActivityStockCountBinding((LinearLayout) rootView, contentWrapper, previewView,
          progress, stockListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
