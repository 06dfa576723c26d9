/*
 * Wraps the activity_stats_list layout: a LinearLayout root that contains a ListView and a
 * ProgressBar. inflate creates the tree and passes it to bind, and bind can also wrap a tree built
 * elsewhere. bind resolves list first and progress second, and throws a NullPointerException
 * naming whichever of them is absent.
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

/**
 * A view binding for a layout or a view.
 * Use the inflate or the bind methods to create an instance of this class.
 */
public final class ActivityStatsListBinding implements ViewBinding {
private final LinearLayout rootView;

  public final ListView list;

  public final ProgressBar progress;

  private ActivityStatsListBinding(LinearLayout rootView, ListView list, ProgressBar progress) {
    this.rootView = rootView;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the tree is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_stats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the last lookup. If list is found but progress is not, the break
    // leaves id as R.id.progress and the message names that resource.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Built only when both lookups succeed. A root whose class is not LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityStatsListBinding((LinearLayout) rootView, list, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
