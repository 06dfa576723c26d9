/*
 * Binds the home screen layout, a LinearLayout holding a title TextView and two Buttons,
 * newRequest and newVisit. inflate reads R.layout.content_home and passes the root to bind. bind
 * looks up home_title, new_request and new_visit in that order and throws on the first one
 * missing, so every returned binding has all three views.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final Button newRequest;

  @NonNull
  public final Button newVisit;

  private ContentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView homeTitle,
      @NonNull Button newRequest, @NonNull Button newVisit) {
    this.rootView = rootView;
    this.homeTitle = homeTitle;
    this.newRequest = newRequest;
    this.newVisit = newVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root. Attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // If home_title was found but new_request is missing, the break leaves id at
      // R.id.new_request, and new_visit is never looked up.
      id = R.id.new_request;
      Button newRequest = ViewBindings.findChildViewById(rootView, id);
      if (newRequest == null) {
        break missingId;
      }

      id = R.id.new_visit;
      Button newVisit = ViewBindings.findChildViewById(rootView, id);
      if (newVisit == null) {
        break missingId;
      }

      return new ContentHomeBinding((LinearLayout) rootView, homeTitle, newRequest, newVisit);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
