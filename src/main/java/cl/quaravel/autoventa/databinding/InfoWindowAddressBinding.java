/*
 * Gives typed access to the views of the info_window_address layout. Both inflate overloads end in
 * bind, which finds six child views by ID in a fixed order and keeps them in final fields beside
 * the LinearLayout root. The first missing child ends the lookup with a NullPointerException, so a
 * returned binding never holds a null view.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

/**
 * Binding de la burbuja informativa asociada a una dirección.
 */
public final class InfoWindowAddressBinding implements ViewBinding {
  /**
   * Layout root. bind casts the given view to LinearLayout, so a root of any other type fails with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientAddress;

  @NonNull
  public final TextView clientLegalName;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView lastRequest;

  @NonNull
  public final TextView lastVisit;

  @NonNull
  public final CurrencyValueView requestAverage;

  private InfoWindowAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientAddress, @NonNull TextView clientLegalName,
      @NonNull TextView clientName, @NonNull TextView lastRequest, @NonNull TextView lastVisit,
      @NonNull CurrencyValueView requestAverage) {
    this.rootView = rootView;
    this.clientAddress = clientAddress;
    this.clientLegalName = clientLegalName;
    this.clientName = clientName;
    this.lastRequest = lastRequest;
    this.lastVisit = lastVisit;
    this.requestAverage = requestAverage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching stays
    // off here so the returned view is the layout root, and addView attaches it afterwards when
    // asked. A null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.info_window_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break id names the first view not
    // found, and later views are never searched.
    missingId: {
      id = R.id.client_address;
      TextView clientAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientAddress == null) {
        break missingId;
      }

      id = R.id.client_legal_name;
      TextView clientLegalName = ViewBindings.findChildViewById(rootView, id);
      if (clientLegalName == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.last_request;
      TextView lastRequest = ViewBindings.findChildViewById(rootView, id);
      if (lastRequest == null) {
        break missingId;
      }

      id = R.id.last_visit;
      TextView lastVisit = ViewBindings.findChildViewById(rootView, id);
      if (lastVisit == null) {
        break missingId;
      }

      id = R.id.request_average;
      CurrencyValueView requestAverage = ViewBindings.findChildViewById(rootView, id);
      if (requestAverage == null) {
        break missingId;
      }

      return new InfoWindowAddressBinding((LinearLayout) rootView, clientAddress, clientLegalName,
          clientName, lastRequest, lastVisit, requestAverage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
