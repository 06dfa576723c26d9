/*
 * Wraps the activity_route_map layout, whose root is a LinearLayout, and exposes its visits_rv
 * RecyclerView. An instance comes either from inflate, which builds the view tree and passes it to
 * bind, or from calling bind directly on a tree that already exists. bind finds the RecyclerView
 * under the root and throws a NullPointerException naming the id when it is absent.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

/**
 * A view binding for a layout or a view.
 * Use the inflate or the bind methods to create an instance of this class.
 */
public final class ActivityRouteMapBinding implements ViewBinding {
/**
 * Returned by getRoot, so the type is LinearLayout rather than View because bind casts the root to
 * that class.
 */
private final LinearLayout rootView;

  public final RecyclerView visitsRv;

  private ActivityRouteMapBinding(LinearLayout rootView, RecyclerView visitsRv) {
    this.rootView = rootView;
    this.visitsRv = visitsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for that container without
    // attaching it. Attaching happens at most once, just below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_route_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteMapBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this labelled block with id still set, so the code
    // after it reports exactly that id.
    missingId: {
      id = R.id.visits_rv;
      RecyclerView visitsRv = ViewBindings.findChildViewById(rootView, id);
      if (visitsRv == null) {
        break missingId;
      }

      return new ActivityRouteMapBinding((LinearLayout) rootView, visitsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
