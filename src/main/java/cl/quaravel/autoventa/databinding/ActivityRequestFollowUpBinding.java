/*
 * Binds the activity_request_follow_up layout, whose root is a ScrollView, to six typed fields:
 * two ListViews, a LinearLayout wrapper, a ProgressBar and two TextViews. Both inflate overloads
 * end in bind. bind looks up comments_lv, comments_wrapper, invoices_lv, progress,
 * request_client_name and request_date in that order and builds the holder only if all six exist.
 * The object never changes after construction, so callers fill or read the views through these
 * fields.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityRequestFollowUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by comments_lv. It is bound separately from commentsWrapper, which is the LinearLayout
   * found by comments_wrapper.
   */
  @NonNull
  public final ListView commentsLv;

  @NonNull
  public final LinearLayout commentsWrapper;

  /**
   * Found by invoices_lv. It is the second ListView in this binding, so the two lists must not be
   * swapped in the constructor call.
   */
  @NonNull
  public final ListView invoicesLv;

  @NonNull
  public final ProgressBar progress;

  /**
   * The two TextViews are found by request_client_name and request_date and are non-null once the
   * binding exists.
   */
  @NonNull
  public final TextView requestClientName;

  @NonNull
  public final TextView requestDate;

  /**
   * Parameters match bind's call by position. Several share a type, for example the two ListViews
   * and the two TextViews, so reordering them would compile but bind the wrong views.
   */
  private ActivityRequestFollowUpBinding(@NonNull ScrollView rootView,
      @NonNull ListView commentsLv, @NonNull LinearLayout commentsWrapper,
      @NonNull ListView invoicesLv, @NonNull ProgressBar progress,
      @NonNull TextView requestClientName, @NonNull TextView requestDate) {
    this.rootView = rootView;
    this.commentsLv = commentsLv;
    this.commentsWrapper = commentsWrapper;
    this.invoicesLv = invoicesLv;
    this.progress = progress;
    this.requestClientName = requestClientName;
    this.requestDate = requestDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller still has to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens just below, so bind gets the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.activity_request_follow_up, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestFollowUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups stop at the first failure. For example, if comments_lv is present but
      // comments_wrapper is missing, the message names comments_wrapper and invoices_lv through
      // request_date are never looked up.
      id = R.id.comments_lv;
      ListView commentsLv = ViewBindings.findChildViewById(rootView, id);
      if (commentsLv == null) {
        break missingId;
      }

      id = R.id.comments_wrapper;
      LinearLayout commentsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentsWrapper == null) {
        break missingId;
      }

      id = R.id.invoices_lv;
      ListView invoicesLv = ViewBindings.findChildViewById(rootView, id);
      if (invoicesLv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.request_client_name;
      TextView requestClientName = ViewBindings.findChildViewById(rootView, id);
      if (requestClientName == null) {
        break missingId;
      }

      id = R.id.request_date;
      TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; otherwise it throws
      // ClassCastException after all six lookups succeeded.
      return new ActivityRequestFollowUpBinding((ScrollView) rootView, commentsLv, commentsWrapper,
          invoicesLv, progress, requestClientName, requestDate);
    }
    // Converts the int left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
