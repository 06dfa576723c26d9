/*
 * Wraps the activity_stock_query layout: a LinearLayout root holding a ListView, piwsLv, a CameraX
 * PreviewView, a ProgressBar and a warehouse Spinner. inflate builds the tree and passes it to
 * bind, and bind can also wrap a tree created elsewhere. bind resolves the four children in the
 * declared order and throws a NullPointerException with the resource name of the first that is
 * absent.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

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
public final class ActivityStockQueryBinding implements ViewBinding {
/**
 * getRoot returns this root. bind fixes its type by casting the root to LinearLayout.
 */
private final LinearLayout rootView;

  public final ListView piwsLv;

  public final PreviewView previewView;

  public final ProgressBar progress;

  public final Spinner warehouseSpinner;

  private ActivityStockQueryBinding(LinearLayout rootView, ListView piwsLv,
      PreviewView previewView, ProgressBar progress, Spinner warehouseSpinner) {
    this.rootView = rootView;
    this.piwsLv = piwsLv;
    this.previewView = previewView;
    this.progress = progress;
    this.warehouseSpinner = warehouseSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The root is attached below on request, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_stock_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQueryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If piws_lv and preview_view exist but progress does not, the
    // break leaves id as R.id.progress, warehouse_spinner is skipped, and the message names
    // progress.
    missingId: {
      id = R.id.piws_lv;
      ListView piwsLv = ViewBindings.findChildViewById(rootView, id);
      if (piwsLv == null) {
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

      // The spelling here is warehouse_spinner, with two n's, unlike warehouse_spiner in
      // activity_stock_count_create, so the two layouts need their ids spelled differently.
      id = R.id.warehouse_spinner;
      Spinner warehouseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (warehouseSpinner == null) {
        break missingId;
      }

      // Every child is non-null at this point. A non-LinearLayout root throws ClassCastException
      // at the cast.
      return new ActivityStockQueryBinding((LinearLayout) rootView, piwsLv, previewView, progress,
          warehouseSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
