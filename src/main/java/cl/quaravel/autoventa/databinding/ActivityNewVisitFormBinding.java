/*
 * Binds the new-visit form layout and gives typed access to eight of its views: two Spinners, a
 * name TextView, a comments EditText, two LinearLayouts, a ProgressBar and a survey Button.
 * inflate creates the tree from activity_new_visit_form and then delegates to bind, which resolves
 * every view by id before it calls the private constructor. Once the object exists, each public
 * field is non-null and refers to a view inside the tree that getRoot returns.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityNewVisitFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; the fields below are all views found beneath this root, not the root
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner clientDispatchAddress;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final EditText comments;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout surveyAnsweredDisplay;

  @NonNull
  public final Button surveyButton;

  @NonNull
  public final Spinner visitCategory;

  /**
   * Only bind calls this, after it has confirmed that none of the arguments is null.
   */
  private ActivityNewVisitFormBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner clientDispatchAddress, @NonNull TextView clientName,
      @NonNull EditText comments, @NonNull LinearLayout contentWrapper,
      @NonNull ProgressBar progress, @NonNull LinearLayout surveyAnsweredDisplay,
      @NonNull Button surveyButton, @NonNull Spinner visitCategory) {
    this.rootView = rootView;
    this.clientDispatchAddress = clientDispatchAddress;
    this.clientName = clientName;
    this.comments = comments;
    this.contentWrapper = contentWrapper;
    this.progress = progress;
    this.surveyAnsweredDisplay = surveyAnsweredDisplay;
    this.surveyButton = surveyButton;
    this.visitCategory = visitCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVisitFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no parent: the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVisitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately just below, which
    // is why attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_new_visit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVisitFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order and stop at the first failure, so a layout missing both comments
    // and progress reports only comments.
    missingId: {
      id = R.id.client_dispatch_address;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result is then cast to the declared type.
      Spinner clientDispatchAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientDispatchAddress == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.survey_answered_display;
      LinearLayout surveyAnsweredDisplay = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnsweredDisplay == null) {
        break missingId;
      }

      id = R.id.survey_button;
      Button surveyButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyButton == null) {
        break missingId;
      }

      id = R.id.visit_category;
      Spinner visitCategory = ViewBindings.findChildViewById(rootView, id);
      if (visitCategory == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws before any binding is
      // returned.
      return new ActivityNewVisitFormBinding((LinearLayout) rootView, clientDispatchAddress,
          clientName, comments, contentWrapper, progress, surveyAnsweredDisplay, surveyButton,
          visitCategory);
    }
    // id still holds the last id that was tried, which is the one that was missing, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
