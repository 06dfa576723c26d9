/*
 * Gives typed access to the two children of the activity_erut_scanner layout, a Button and a
 * CameraX PreviewView, under a LinearLayout root. Inflation follows one path: inflate, optionally
 * add to a parent, then bind checks both ids and builds the object or throws.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityErutScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Like cancelButton, guaranteed non-null once bind returns, since bind throws before
   * construction if either view is absent.
   */
  @NonNull
  public final PreviewView previewView;

  private ActivityErutScannerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErutScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErutScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the inflater returns the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_erut_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErutScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error message.
    int id;
    // cancel_button is checked before preview_view, so if both are missing only cancel_button
    // appears in the message.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new ActivityErutScannerBinding((LinearLayout) rootView, cancelButton, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
