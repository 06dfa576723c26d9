/*
 * Wraps the client_item layout, a LinearLayout row holding seven TextViews, as typed fields.
 * inflate creates the row and passes it to bind. bind finds each view by id in a fixed order and
 * builds the instance only when all seven exist. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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

public final class ClientItemBinding implements ViewBinding {

  /**
   * Reachable only through getRoot, while the text fields are public so that code filling the row
   * can set them directly.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView clientListBlockedIndicator;
  @NonNull public final TextView clientListItemCode;
  @NonNull public final TextView clientListItemDetailsSeparator;
  @NonNull public final TextView clientListItemLegalName;
  @NonNull public final TextView clientListItemMainAddress;
  @NonNull public final TextView clientListItemName;
  @NonNull public final TextView clientRut;

  /**
   * Called only from bind, after every view has been found.
   */
  private ClientItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientListBlockedIndicator, @NonNull TextView clientListItemCode,
      @NonNull TextView clientListItemDetailsSeparator,
      @NonNull TextView clientListItemLegalName, @NonNull TextView clientListItemMainAddress,
      @NonNull TextView clientListItemName, @NonNull TextView clientRut) {
    this.rootView = rootView;
    this.clientListBlockedIndicator = clientListBlockedIndicator;
    this.clientListItemCode = clientListItemCode;
    this.clientListItemDetailsSeparator = clientListItemDetailsSeparator;
    this.clientListItemLegalName = clientListItemLegalName;
    this.clientListItemMainAddress = clientListItemMainAddress;
    this.clientListItemName = clientListItemName;
    this.clientRut = clientRut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params that the XML declares for the row root are not applied
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It is added to parent only when attachToParent
    // is true, and then parent has to be non-null.
    View root = inflater.inflate(R.layout.client_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after a break can name it.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported. For example, if both
      // client_list_item_code and client_rut are absent, the message names client_list_item_code.
      id = R.id.client_list_blocked_indicator;
      TextView clientListBlockedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clientListBlockedIndicator == null) {
        break missingId;
      }

      id = R.id.client_list_item_code;
      TextView clientListItemCode = ViewBindings.findChildViewById(rootView, id);
      if (clientListItemCode == null) {
        break missingId;
      }

      id = R.id.client_list_item_details_separator;
      TextView clientListItemDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (clientListItemDetailsSeparator == null) {
        break missingId;
      }

      id = R.id.client_list_item_legal_name;
      TextView clientListItemLegalName = ViewBindings.findChildViewById(rootView, id);
      if (clientListItemLegalName == null) {
        break missingId;
      }

      id = R.id.client_list_item_main_address;
      TextView clientListItemMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientListItemMainAddress == null) {
        break missingId;
      }

      id = R.id.client_list_item_name;
      TextView clientListItemName = ViewBindings.findChildViewById(rootView, id);
      if (clientListItemName == null) {
        break missingId;
      }

      id = R.id.client_rut;
      TextView clientRut = ViewBindings.findChildViewById(rootView, id);
      if (clientRut == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other class throws a
      // ClassCastException here.
      return new ClientItemBinding((LinearLayout) rootView, clientListBlockedIndicator,
          clientListItemCode, clientListItemDetailsSeparator, clientListItemLegalName,
          clientListItemMainAddress, clientListItemName, clientRut);
    }
    // Turns the numeric id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
