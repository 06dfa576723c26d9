/*
 * Wraps the client_info_fragment layout so callers reach its views through typed fields instead of
 * repeated lookups. Callers either call inflate, which inflates the layout and hands the root to
 * bind, or call bind on a view that is already inflated. bind looks up each of the 18 required
 * views by id in a fixed order. The private constructor runs only once all of them are found, so
 * every field on a built instance holds a view. A missing id ends in a NullPointerException that
 * names that id.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class ClientInfoFragmentBinding implements ViewBinding {

  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull private final LinearLayout rootView;
  /**
   * Each public field holds the view with the matching id in the layout: fifteen TextViews, two
   * CurrencyValueViews and one ListView, all set once in the constructor.
   */
  @NonNull public final TextView clientActivity;
  @NonNull public final CurrencyValueView clientAvailableCredit;
  @NonNull public final TextView clientComment;
  @NonNull public final TextView clientContactName;
  @NonNull public final TextView clientDefaultCreditPeriod;
  @NonNull public final TextView clientDefaultSalesDoc;

  @NonNull
  public final TextView clientEmail;
  @NonNull
  public final ListView clientInfoAddressesListView;
  @NonNull
  public final TextView clientInfoBlockedAlert;
  @NonNull
  public final TextView clientInfoFederalIdLabel;
  @NonNull
  public final TextView clientInfoName;
  @NonNull
  public final TextView clientInfoPhone;
  @NonNull
  public final TextView clientInfoRut;

  @NonNull
  public final TextView clientLegalName;
  @NonNull
  public final CurrencyValueView clientMaxCredit;
  @NonNull
  public final TextView clientPaymentCondition;
  @NonNull
  public final TextView clientPricelistName;
  @NonNull
  public final TextView clientSalesChannel;

  /**
   * Private so that instances come only from bind, which passes every argument only after checking
   * that it is non-null.
   */
  private ClientInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientActivity, @NonNull CurrencyValueView clientAvailableCredit,
      @NonNull TextView clientComment,
      @NonNull TextView clientContactName, @NonNull TextView clientDefaultCreditPeriod,
      @NonNull TextView clientDefaultSalesDoc, @NonNull TextView clientEmail,
      @NonNull ListView clientInfoAddressesListView,
      @NonNull TextView clientInfoBlockedAlert, @NonNull TextView clientInfoFederalIdLabel,
      @NonNull TextView clientInfoName,
      @NonNull TextView clientInfoPhone, @NonNull TextView clientInfoRut,
      @NonNull TextView clientLegalName,
      @NonNull CurrencyValueView clientMaxCredit, @NonNull TextView clientPaymentCondition,
      @NonNull TextView clientPricelistName,
      @NonNull TextView clientSalesChannel) {
    this.rootView = rootView;
    this.clientActivity = clientActivity;
    this.clientAvailableCredit = clientAvailableCredit;
    this.clientComment = clientComment;
    this.clientContactName = clientContactName;
    this.clientDefaultCreditPeriod = clientDefaultCreditPeriod;
    this.clientDefaultSalesDoc = clientDefaultSalesDoc;
    this.clientEmail = clientEmail;
    this.clientInfoAddressesListView = clientInfoAddressesListView;
    this.clientInfoBlockedAlert = clientInfoBlockedAlert;
    this.clientInfoFederalIdLabel = clientInfoFederalIdLabel;
    this.clientInfoName = clientInfoName;
    this.clientInfoPhone = clientInfoPhone;
    this.clientInfoRut = clientInfoRut;
    this.clientLegalName = clientLegalName;
    this.clientMaxCredit = clientMaxCredit;
    this.clientPaymentCondition = clientPaymentCondition;
    this.clientPricelistName = clientPricelistName;
    this.clientSalesChannel = clientSalesChannel;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout params that the XML declares for the root are not applied
    // when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Attaching, when asked for, happens just below. In that case
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.client_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they check for required views the same way as a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static ClientInfoFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it still holds the id whose
    // view was not found.
    int id;
    // Any break out of this labeled block skips the return at its end and falls to the exception
    // below. Leaving the block any other way is only through that return.
    missingId: {
      id = R.id.client_activity;
      // findChildViewById is generic, so its result is cast to the variable's type. A view with
      // this id but of another class fails with a ClassCastException instead of giving null.
      TextView clientActivity = ViewBindings.findChildViewById(rootView, id);
      if (clientActivity == null) {
        break missingId;
      }

      id = R.id.client_available_credit;
      CurrencyValueView clientAvailableCredit = ViewBindings.findChildViewById(rootView, id);
      if (clientAvailableCredit == null) {
        break missingId;
      }

      id = R.id.client_comment;
      TextView clientComment = ViewBindings.findChildViewById(rootView, id);
      if (clientComment == null) {
        break missingId;
      }

      id = R.id.client_contact_name;
      TextView clientContactName = ViewBindings.findChildViewById(rootView, id);
      if (clientContactName == null) {
        break missingId;
      }

      id = R.id.client_default_credit_period;
      TextView clientDefaultCreditPeriod = ViewBindings.findChildViewById(rootView, id);
      if (clientDefaultCreditPeriod == null) {
        break missingId;
      }

      id = R.id.client_default_sales_doc;
      TextView clientDefaultSalesDoc = ViewBindings.findChildViewById(rootView, id);
      if (clientDefaultSalesDoc == null) {
        break missingId;
      }

      id = R.id.client_email;
      TextView clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.client_info_addresses_list_view;
      // bind only stores the ListView reference, so setting an adapter for the addresses is left
      // to the caller.
      ListView clientInfoAddressesListView = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoAddressesListView == null) {
        break missingId;
      }

      id = R.id.client_info_blocked_alert;
      TextView clientInfoBlockedAlert = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoBlockedAlert == null) {
        break missingId;
      }

      id = R.id.client_info_federalId_label;
      TextView clientInfoFederalIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoFederalIdLabel == null) {
        break missingId;
      }

      id = R.id.client_info_name;
      TextView clientInfoName = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoName == null) {
        break missingId;
      }

      id = R.id.client_info_phone;
      TextView clientInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoPhone == null) {
        break missingId;
      }

      id = R.id.client_info_rut;
      TextView clientInfoRut = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoRut == null) {
        break missingId;
      }

      id = R.id.client_legal_name;
      TextView clientLegalName = ViewBindings.findChildViewById(rootView, id);
      if (clientLegalName == null) {
        break missingId;
      }

      id = R.id.client_max_credit;
      CurrencyValueView clientMaxCredit = ViewBindings.findChildViewById(rootView, id);
      if (clientMaxCredit == null) {
        break missingId;
      }

      id = R.id.client_payment_condition;
      TextView clientPaymentCondition = ViewBindings.findChildViewById(rootView, id);
      if (clientPaymentCondition == null) {
        break missingId;
      }

      id = R.id.client_pricelist_name;
      TextView clientPricelistName = ViewBindings.findChildViewById(rootView, id);
      if (clientPricelistName == null) {
        break missingId;
      }

      id = R.id.client_sales_channel;
      TextView clientSalesChannel = ViewBindings.findChildViewById(rootView, id);
      if (clientSalesChannel == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The cast needs the layout root to be a
      // LinearLayout; a root of another class throws a ClassCastException here.
      return new ClientInfoFragmentBinding((LinearLayout) rootView, clientActivity,
          clientAvailableCredit, clientComment, clientContactName, clientDefaultCreditPeriod,
          clientDefaultSalesDoc, clientEmail, clientInfoAddressesListView,
          clientInfoBlockedAlert, clientInfoFederalIdLabel, clientInfoName, clientInfoPhone,
          clientInfoRut, clientLegalName, clientMaxCredit, clientPaymentCondition,
          clientPricelistName, clientSalesChannel);
    }
    // getResourceName gives the full package:type/entry name. For example, if client_email is
    // absent, the first six lookups pass and id is left at R.id.client_email. The message then
    // ends with the app package followed by :id/client_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind never receive a binding with
    // only some of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
