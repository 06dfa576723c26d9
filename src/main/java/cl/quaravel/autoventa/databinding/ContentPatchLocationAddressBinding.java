/*
 * Binds a LinearLayout-rooted layout holding a TextView, addressAddress, and a ProgressBar,
 * progress. inflate reads R.layout.content_patch_location_address and hands the root to bind. bind
 * requires both ids and reports the first missing one in a NullPointerException, checking
 * address_address before progress.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ContentPatchLocationAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressAddress;

  @NonNull
  public final ProgressBar progress;

  private ContentPatchLocationAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressAddress, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.addressAddress = addressAddress;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPatchLocationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPatchLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so bind gets the layout root. The caller's attachToParent is
    // applied afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.content_patch_location_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPatchLocationAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address_address;
      TextView addressAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressAddress == null) {
        break missingId;
      }

      // The progress id is also looked up by other bindings here, but findChildViewById only
      // searches below the rootView it is given, so the id resolves within this tree alone.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ContentPatchLocationAddressBinding((LinearLayout) rootView, addressAddress,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
