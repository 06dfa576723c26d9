/*
 * Binds the dispatch_address_list_item layout to one image and two text views under a root
 * LinearLayout. inflate creates the views from the layout resource and passes the root to bind,
 * which resolves add_location, the display address and the name by id before building the holder;
 * a missing one aborts with a NullPointerException naming it.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class DispatchAddressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView addLocation;

  @NonNull
  public final TextView dispatchAddressDisplayAddress;

  @NonNull
  public final TextView dispatchAddressName;

  private DispatchAddressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addLocation, @NonNull TextView dispatchAddressDisplayAddress,
      @NonNull TextView dispatchAddressName) {
    this.rootView = rootView;
    this.addLocation = addLocation;
    this.dispatchAddressDisplayAddress = dispatchAddressDisplayAddress;
    this.dispatchAddressName = dispatchAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispatchAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution only; attaching is left to the explicit
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dispatch_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispatchAddressListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The break target is the code after this block, which turns the last id assigned into a
    // resource name; for example, a missing dispatch_address_name yields a message carrying that
    // resource's full name.
    missingId: {
      id = R.id.add_location;
      ImageView addLocation = ViewBindings.findChildViewById(rootView, id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.dispatch_address_display_address;
      TextView dispatchAddressDisplayAddress = ViewBindings.findChildViewById(rootView, id);
      if (dispatchAddressDisplayAddress == null) {
        break missingId;
      }

      id = R.id.dispatch_address_name;
      TextView dispatchAddressName = ViewBindings.findChildViewById(rootView, id);
      if (dispatchAddressName == null) {
        break missingId;
      }

      return new DispatchAddressListItemBinding((LinearLayout) rootView, addLocation,
          dispatchAddressDisplayAddress, dispatchAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
