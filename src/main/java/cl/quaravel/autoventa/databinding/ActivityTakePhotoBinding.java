/*
 * Wraps the activity_take_photo layout: a LinearLayout root with a CameraX PreviewView and an
 * ImageButton named takePhoto. inflate builds the tree and passes it to bind, and bind can also
 * wrap an existing tree. bind finds preview_view first and take_photo second, and throws a
 * NullPointerException naming whichever is absent.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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
public final class ActivityTakePhotoBinding implements ViewBinding {
private final LinearLayout rootView;

  public final PreviewView previewView;

  public final ImageButton takePhoto;

  private ActivityTakePhotoBinding(LinearLayout rootView, PreviewView previewView,
      ImageButton takePhoto) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent adds the root afterwards, so
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left on the missing view. If preview_view is absent,
    // take_photo is not searched and the message names preview_view.
    missingId: {
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Reached only with both views present. A root of any class other than LinearLayout throws
      // ClassCastException here.
      return new ActivityTakePhotoBinding((LinearLayout) rootView, previewView, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
