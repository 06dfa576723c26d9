/*
 * Wraps the client address form, a LinearLayout root holding a dispatch-address Spinner and a
 * client-name TextView, in an object that exposes them as fields. inflate inflates the layout
 * unattached, adds it to the parent when asked, and hands the root to bind. bind looks up each
 * view by id in turn and throws if one is absent.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ClientAddressFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner clientDispatchAddress;

  @NonNull
  public final TextView clientName;

  private ClientAddressFormBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner clientDispatchAddress, @NonNull TextView clientName) {
    this.rootView = rootView;
    this.clientDispatchAddress = clientDispatchAddress;
    this.clientName = clientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the form's own root, which bind expects; the optional add
    // to the parent follows.
    View root = inflater.inflate(R.layout.client_address_form, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAddressFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, spinner first; the first failure breaks out with id left on that view,
    // so only that view is reported even when both are absent.
    missingId: {
      id = R.id.client_dispatch_address;
      Spinner clientDispatchAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientDispatchAddress == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ClientAddressFormBinding((LinearLayout) rootView, clientDispatchAddress,
          clientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name, for example one
    // naming client_name when only the text view cannot be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
