/*
 * Wraps activity_product_waste, exposing a comments label and a comments input, a content area, a
 * floating action button, a list, a list wrapper and a progress bar. The inflate overloads inflate
 * the layout and pass its root to bind, or bind is called on a root that already exists. bind
 * looks up the seven required views in a fixed order and either builds the binding or throws,
 * naming the first id it did not find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityProductWasteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentsLabel;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout productsListWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText wasteCommentsET;

  private ActivityProductWasteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentsLabel, @NonNull ConstraintLayout contentWrapper,
      @NonNull FloatingActionButton fab, @NonNull ListView list,
      @NonNull LinearLayout productsListWrapper, @NonNull ProgressBar progress,
      @NonNull EditText wasteCommentsET) {
    this.rootView = rootView;
    this.commentsLabel = commentsLabel;
    this.contentWrapper = contentWrapper;
    this.fab = fab;
    this.list = list;
    this.productsListWrapper = productsListWrapper;
    this.progress = progress;
    this.wasteCommentsET = wasteCommentsET;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductWasteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_product_waste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductWasteBinding bind(@NonNull View rootView) {
    int id;
    // The id is written before each search, so a break leaves it on the missing view. If
    // comments_label and content_wrapper exist but fab does not, the exception names fab and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.comments_label;
      TextView commentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentsLabel == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.products_list_wrapper;
      LinearLayout productsListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productsListWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Last lookup, which runs only after the other six views were found.
      id = R.id.waste_comments_ET;
      EditText wasteCommentsET = ViewBindings.findChildViewById(rootView, id);
      if (wasteCommentsET == null) {
        break missingId;
      }

      return new ActivityProductWasteBinding((ConstraintLayout) rootView, commentsLabel,
          contentWrapper, fab, list, productsListWrapper, progress, wasteCommentsET);
    }
    // Converts the saved id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
