/*
 * Binds the request_item layout, which holds two image views, three text views and a currency
 * value view under a LinearLayout root. Creation always ends in bind. bind looks the six children
 * up in a fixed order and either returns a binding with every field set or throws, naming the
 * first one it could not find. The fields are final, so a binding refers to one view tree for its
 * whole life.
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
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class RequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView requestBilledCheck;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final TextView requestItemClientName;

  @NonNull
  public final TextView requestItemNumber;

  @NonNull
  public final ImageView requestItemStatusIcon;

  @NonNull
  public final CurrencyValueView requestItemTotalPrice;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private RequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView requestBilledCheck, @NonNull TextView requestDate,
      @NonNull TextView requestItemClientName, @NonNull TextView requestItemNumber,
      @NonNull ImageView requestItemStatusIcon,
      @NonNull CurrencyValueView requestItemTotalPrice) {
    this.rootView = rootView;
    this.requestBilledCheck = requestBilledCheck;
    this.requestDate = requestDate;
    this.requestItemClientName = requestItemClientName;
    this.requestItemNumber = requestItemNumber;
    this.requestItemStatusIcon = requestItemStatusIcon;
    this.requestItemTotalPrice = requestItemTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that it returns the request_item root itself,
    // which bind needs. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.request_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still set. For
    // example, a row lacking only request_item_status_icon passes four checks and leaves id at
    // that view's id.
    missingId: {
      id = R.id.request_billed_check;
      ImageView requestBilledCheck = ViewBindings.findChildViewById(rootView, id);
      if (requestBilledCheck == null) {
        break missingId;
      }

      id = R.id.request_date;
      TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.request_item_client_name;
      TextView requestItemClientName = ViewBindings.findChildViewById(rootView, id);
      if (requestItemClientName == null) {
        break missingId;
      }

      id = R.id.request_item_number;
      TextView requestItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (requestItemNumber == null) {
        break missingId;
      }

      id = R.id.request_item_status_icon;
      ImageView requestItemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.request_item_total_price;
      CurrencyValueView requestItemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (requestItemTotalPrice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new RequestItemBinding((LinearLayout) rootView, requestBilledCheck, requestDate,
          requestItemClientName, requestItemNumber, requestItemStatusIcon, requestItemTotalPrice);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
