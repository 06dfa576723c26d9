/*
 * Binds the content_request_details layout: the credit, debt and max-credit currency views with
 * their wrapper layouts, texts for date, billing status, dispatch address, additional info,
 * payment and client, a list view of request lines, and an alert text. A caller inflates through
 * either inflate method or passes an existing tree to bind. bind looks up twenty-one children one
 * by one and constructs the binding only if all of them exist; otherwise it throws, naming the
 * first ID it did not find. getRoot returns the LinearLayout root, which is also exposed as
 * requestDetailContentWrapper.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class ContentRequestDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the supplied view to LinearLayout, so a layout whose root
   * has another type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableCreditWrapper;

  @NonNull
  public final ImageView clientEditableIcon;

  @NonNull
  public final LinearLayout debtWrapper;

  @NonNull
  public final LinearLayout maxCreditWrapper;

  @NonNull
  public final TextView requestAdditionalInfo;

  @NonNull
  public final LinearLayout requestAdditionalWrapper;

  @NonNull
  public final TextView requestBillingStatus;

  @NonNull
  public final LinearLayout requestBillingStatusWrapper;

  @NonNull
  public final TextView requestDate;

  /**
   * Holds the root itself. bind assigns it without a lookup, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout requestDetailContentWrapper;

  @NonNull
  public final LinearLayout requestDetailsWrapper;

  @NonNull
  public final TextView requestDispatchAddress;

  @NonNull
  public final TextView requestEditAdditional;

  @NonNull
  public final TextView requestEditClient;

  @NonNull
  public final CurrencyValueView requestEditClientAvailableCredit;

  @NonNull
  public final CurrencyValueView requestEditClientMaxCredit;

  @NonNull
  public final CurrencyValueView requestEditClientTotalDebt;

  @NonNull
  public final TextView requestEditPayment;

  /**
   * The binding only keeps the reference; setting an adapter or items on this list is left to
   * whoever holds the binding.
   */
  @NonNull
  public final ListView requestEditRequestLinesLv;

  @NonNull
  public final LinearLayout requestForceMobileWrapper;

  @NonNull
  public final LinearLayout requestPaymentWrapper;

  @NonNull
  public final TextView requestPresaleAlert;

  /**
   * Takes the root followed by the twenty-two public views, in the same order as the fields. It is
   * private, so only bind calls it, after its null checks.
   */
  private ContentRequestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableCreditWrapper, @NonNull ImageView clientEditableIcon,
      @NonNull LinearLayout debtWrapper, @NonNull LinearLayout maxCreditWrapper,
      @NonNull TextView requestAdditionalInfo, @NonNull LinearLayout requestAdditionalWrapper,
      @NonNull TextView requestBillingStatus,
      @NonNull LinearLayout requestBillingStatusWrapper, @NonNull TextView requestDate,
      @NonNull LinearLayout requestDetailContentWrapper,
      @NonNull LinearLayout requestDetailsWrapper, @NonNull TextView requestDispatchAddress,
      @NonNull TextView requestEditAdditional, @NonNull TextView requestEditClient,
      @NonNull CurrencyValueView requestEditClientAvailableCredit,
      @NonNull CurrencyValueView requestEditClientMaxCredit,
      @NonNull CurrencyValueView requestEditClientTotalDebt, @NonNull TextView requestEditPayment,
      @NonNull ListView requestEditRequestLinesLv,
      @NonNull LinearLayout requestForceMobileWrapper, @NonNull LinearLayout requestPaymentWrapper,
      @NonNull TextView requestPresaleAlert) {
    this.rootView = rootView;
    this.availableCreditWrapper = availableCreditWrapper;
    this.clientEditableIcon = clientEditableIcon;
    this.debtWrapper = debtWrapper;
    this.maxCreditWrapper = maxCreditWrapper;
    this.requestAdditionalInfo = requestAdditionalInfo;
    this.requestAdditionalWrapper = requestAdditionalWrapper;
    this.requestBillingStatus = requestBillingStatus;
    this.requestBillingStatusWrapper = requestBillingStatusWrapper;
    this.requestDate = requestDate;
    this.requestDetailContentWrapper = requestDetailContentWrapper;
    this.requestDetailsWrapper = requestDetailsWrapper;
    this.requestDispatchAddress = requestDispatchAddress;
    this.requestEditAdditional = requestEditAdditional;
    this.requestEditClient = requestEditClient;
    this.requestEditClientAvailableCredit = requestEditClientAvailableCredit;
    this.requestEditClientMaxCredit = requestEditClientMaxCredit;
    this.requestEditClientTotalDebt = requestEditClientTotalDebt;
    this.requestEditPayment = requestEditPayment;
    this.requestEditRequestLinesLv = requestEditRequestLinesLv;
    this.requestForceMobileWrapper = requestForceMobileWrapper;
    this.requestPaymentWrapper = requestPaymentWrapper;
    this.requestPresaleAlert = requestPresaleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches it during inflation. Attaching
    // is done explicitly on the next lines, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.content_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRequestDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so a break out of this labelled block leaves id naming
    // the view that was not found. For example, if request_date is the only missing view, the
    // eight lookups before it pass, and the break leaves id equal to R.id.request_date. The checks
    // after the first failure are never run.
    missingId: {
      id = R.id.available_credit_wrapper;
      // findChildViewById searches below rootView rather than at rootView itself, and gives null
      // when no view has the ID.
      LinearLayout availableCreditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (availableCreditWrapper == null) {
        break missingId;
      }

      id = R.id.client_editable_icon;
      ImageView clientEditableIcon = ViewBindings.findChildViewById(rootView, id);
      if (clientEditableIcon == null) {
        break missingId;
      }

      id = R.id.debt_wrapper;
      LinearLayout debtWrapper = ViewBindings.findChildViewById(rootView, id);
      if (debtWrapper == null) {
        break missingId;
      }

      id = R.id.max_credit_wrapper;
      LinearLayout maxCreditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (maxCreditWrapper == null) {
        break missingId;
      }

      id = R.id.request_additional_info;
      TextView requestAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (requestAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.request_additional_wrapper;
      LinearLayout requestAdditionalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestAdditionalWrapper == null) {
        break missingId;
      }

      id = R.id.request_billing_status;
      TextView requestBillingStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestBillingStatus == null) {
        break missingId;
      }

      id = R.id.request_billing_status_wrapper;
      LinearLayout requestBillingStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestBillingStatusWrapper == null) {
        break missingId;
      }

      id = R.id.request_date;
      TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      // The root is reused here, with no lookup and no null check, so this step can never break
      // out. At this point id still holds R.id.request_date, whose lookup has already passed.
      LinearLayout requestDetailContentWrapper = (LinearLayout) rootView;

      // Lookups resume after the root assignment. A failure from here on still reports its own ID,
      // because id is set before each search.
      id = R.id.request_details_wrapper;
      LinearLayout requestDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.request_dispatch_address;
      TextView requestDispatchAddress = ViewBindings.findChildViewById(rootView, id);
      if (requestDispatchAddress == null) {
        break missingId;
      }

      id = R.id.request_edit_additional;
      TextView requestEditAdditional = ViewBindings.findChildViewById(rootView, id);
      if (requestEditAdditional == null) {
        break missingId;
      }

      id = R.id.request_edit_client;
      TextView requestEditClient = ViewBindings.findChildViewById(rootView, id);
      if (requestEditClient == null) {
        break missingId;
      }

      id = R.id.request_edit_client_available_credit;
      CurrencyValueView requestEditClientAvailableCredit = ViewBindings.findChildViewById(rootView, id);
      if (requestEditClientAvailableCredit == null) {
        break missingId;
      }

      id = R.id.request_edit_client_max_credit;
      CurrencyValueView requestEditClientMaxCredit = ViewBindings.findChildViewById(rootView, id);
      if (requestEditClientMaxCredit == null) {
        break missingId;
      }

      id = R.id.request_edit_client_total_debt;
      CurrencyValueView requestEditClientTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (requestEditClientTotalDebt == null) {
        break missingId;
      }

      id = R.id.request_edit_payment;
      TextView requestEditPayment = ViewBindings.findChildViewById(rootView, id);
      if (requestEditPayment == null) {
        break missingId;
      }

      // If a view with this ID exists but is not a ListView, the assignment throws
      // ClassCastException instead of reaching the null check.
      id = R.id.request_edit_request_lines_lv;
      ListView requestEditRequestLinesLv = ViewBindings.findChildViewById(rootView, id);
      if (requestEditRequestLinesLv == null) {
        break missingId;
      }

      id = R.id.request_force_mobile_wrapper;
      LinearLayout requestForceMobileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestForceMobileWrapper == null) {
        break missingId;
      }

      id = R.id.request_payment_wrapper;
      LinearLayout requestPaymentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentWrapper == null) {
        break missingId;
      }

      id = R.id.request_presale_alert;
      TextView requestPresaleAlert = ViewBindings.findChildViewById(rootView, id);
      if (requestPresaleAlert == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. The root appears twice in the
      // arguments, as rootView and as requestDetailContentWrapper.
      return new ContentRequestDetailsBinding((LinearLayout) rootView, availableCreditWrapper,
          clientEditableIcon, debtWrapper, maxCreditWrapper, requestAdditionalInfo,
          requestAdditionalWrapper, requestBillingStatus, requestBillingStatusWrapper, requestDate,
          requestDetailContentWrapper, requestDetailsWrapper, requestDispatchAddress,
          requestEditAdditional, requestEditClient, requestEditClientAvailableCredit,
          requestEditClientMaxCredit, requestEditClientTotalDebt, requestEditPayment,
          requestEditRequestLinesLv, requestForceMobileWrapper, requestPaymentWrapper,
          requestPresaleAlert);
    }
    // getResourceName gives the package:type/entry form, so a missing request_presale_alert
    // produces a message ending in ":id/request_presale_alert".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException that callers of bind or either inflate method
    // receive directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
