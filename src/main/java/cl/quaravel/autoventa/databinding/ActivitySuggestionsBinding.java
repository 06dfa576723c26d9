/*
 * Wraps the activity_suggestions layout: a LinearLayout root containing one RecyclerView exposed
 * as suggestionsReciclerView. inflate builds the tree and hands it to bind, and bind can also wrap
 * an existing tree. bind throws a NullPointerException naming the id when the RecyclerView is not
 * found below the root.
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
public final class ActivitySuggestionsBinding implements ViewBinding {
private final LinearLayout rootView;

  /**
   * The field and the id suggestions_recicler_view keep this spelling, so the layout id must match
   * it for bind to succeed.
   */
  public final RecyclerView suggestionsReciclerView;

  private ActivitySuggestionsBinding(LinearLayout rootView,
      RecyclerView suggestionsReciclerView) {
    this.rootView = rootView;
    this.suggestionsReciclerView = suggestionsReciclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params and not for attaching. Attaching happens below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup. On a break, id is R.id.suggestions_recicler_view, and its resource
    // name goes into the exception message.
    missingId: {
      id = R.id.suggestions_recicler_view;
      RecyclerView suggestionsReciclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsReciclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException even though
      // the child was found.
      return new ActivitySuggestionsBinding((LinearLayout) rootView, suggestionsReciclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
