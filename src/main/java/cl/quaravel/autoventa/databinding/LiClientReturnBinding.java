/*
 * Binds one li_client_return row to six typed fields, four TextViews, an ImageView and a
 * CurrencyValueView, under a LinearLayout root. Rows come either from inflate, which inflates the
 * layout and then calls bind, or from bind called directly on an existing view. The six IDs are
 * checked in a fixed order, and the first missing one raises a NullPointerException.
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

/**
 * Binding de cada devolución de un cliente.
 */
public final class LiClientReturnBinding implements ViewBinding {
  /**
   * Root of the row and the value that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientReturnAddress;

  /**
   * The only ImageView in the row; the layout view under this ID must be compatible with it.
   */
  @NonNull
  public final ImageView clientReturnCheck;

  @NonNull
  public final TextView clientReturnClient;

  @NonNull
  public final TextView clientReturnCorrelative;

  @NonNull
  public final TextView clientReturnDate;

  /**
   * Custom view type. bind casts the looked-up view to it, so the layout must declare that class
   * or a subclass.
   */
  @NonNull
  public final CurrencyValueView clientReturnTotal;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private LiClientReturnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientReturnAddress, @NonNull ImageView clientReturnCheck,
      @NonNull TextView clientReturnClient, @NonNull TextView clientReturnCorrelative,
      @NonNull TextView clientReturnDate, @NonNull CurrencyValueView clientReturnTotal) {
    this.rootView = rootView;
    this.clientReturnAddress = clientReturnAddress;
    this.clientReturnCheck = clientReturnCheck;
    this.clientReturnClient = clientReturnClient;
    this.clientReturnCorrelative = clientReturnCorrelative;
    this.clientReturnDate = clientReturnDate;
    this.clientReturnTotal = clientReturnTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiClientReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiClientReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row rather than the parent.
    // Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.li_client_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiClientReturnBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id first and then breaks out on null. For example, a missing
    // client_return_date leaves id at that ID after four successful lookups.
    missingId: {
      id = R.id.client_return_address;
      TextView clientReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnAddress == null) {
        break missingId;
      }

      id = R.id.client_return_check;
      ImageView clientReturnCheck = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnCheck == null) {
        break missingId;
      }

      id = R.id.client_return_client;
      TextView clientReturnClient = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnClient == null) {
        break missingId;
      }

      id = R.id.client_return_correlative;
      TextView clientReturnCorrelative = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnCorrelative == null) {
        break missingId;
      }

      id = R.id.client_return_date;
      TextView clientReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnDate == null) {
        break missingId;
      }

      id = R.id.client_return_total;
      CurrencyValueView clientReturnTotal = ViewBindings.findChildViewById(rootView, id);
      if (clientReturnTotal == null) {
        break missingId;
      }

      // All six views were found; the root cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new LiClientReturnBinding((LinearLayout) rootView, clientReturnAddress,
          clientReturnCheck, clientReturnClient, clientReturnCorrelative, clientReturnDate,
          clientReturnTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
