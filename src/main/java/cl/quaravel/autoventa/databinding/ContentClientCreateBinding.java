/*
 * Wraps the views of the client creation form layout, whose root is a ScrollView, in one object
 * with a typed public field per child view. Callers can use either inflate overload, which
 * inflates R.layout.content_client_create and hands the root to bind, or call bind directly on a
 * view tree they already hold. bind looks up each of the 24 child ids in a fixed order, stops at
 * the first one it cannot find and throws, so a binding object exists only when every field holds
 * a view. The private constructor just stores what bind found.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.RUTEditText;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. All other access goes through the public final fields, which are set once and never
 * reassigned.
 */
public final class ContentClientCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and read only through getRoot; it is always the same
   * object passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText clientCode;

  @NonNull
  public final EditText clientCreateActivity;

  @NonNull
  public final EditText clientCreateContactName;

  @NonNull
  public final LinearLayout clientCreateCreditConditionsWrapper;

  @NonNull
  public final TextView clientCreateFederalIdLabel;

  @NonNull
  public final EditText clientCreateLegalName;

  @NonNull
  public final EditText clientCreateName;

  @NonNull
  public final Spinner clientCreatePaymentCondition;

  @NonNull
  public final Spinner clientCreatePriceList;

  @NonNull
  public final LinearLayout clientCreatePriceListWrapper;

  /**
   * Declared with the custom RUTEditText type rather than EditText, so the view under
   * R.id.client_create_rut must be of that type. The generic lookup in bind is cast on assignment,
   * so any other view type there fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final RUTEditText clientCreateRut;

  @NonNull
  public final EditText clientDefaultCreditPeriod;

  @NonNull
  public final EditText clientDispatchAddress;

  @NonNull
  public final EditText clientDispatchCity;

  @NonNull
  public final EditText clientDispatchComment;

  @NonNull
  public final EditText clientDispatchLocality;

  /**
   * Held alongside the clientDispatchLocality EditText; bind requires both ids to be present, so a
   * layout that drops either one makes binding fail.
   */
  @NonNull
  public final Spinner clientDispatchLocalitySpinner;

  @NonNull
  public final EditText clientDispatchRoute;

  @NonNull
  public final EditText clientEmail;

  @NonNull
  public final EditText clientMaxCredit;

  @NonNull
  public final EditText clientPhone;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CheckBox userCurrentLocation;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every parameter. The constructor only copies them into fields and checks nothing itself.
   */
  private ContentClientCreateBinding(@NonNull ScrollView rootView, @NonNull EditText clientCode,
      @NonNull EditText clientCreateActivity, @NonNull EditText clientCreateContactName,
      @NonNull LinearLayout clientCreateCreditConditionsWrapper,
      @NonNull TextView clientCreateFederalIdLabel, @NonNull EditText clientCreateLegalName,
      @NonNull EditText clientCreateName, @NonNull Spinner clientCreatePaymentCondition,
      @NonNull Spinner clientCreatePriceList, @NonNull LinearLayout clientCreatePriceListWrapper,
      @NonNull RUTEditText clientCreateRut, @NonNull EditText clientDefaultCreditPeriod,
      @NonNull EditText clientDispatchAddress, @NonNull EditText clientDispatchCity,
      @NonNull EditText clientDispatchComment, @NonNull EditText clientDispatchLocality,
      @NonNull Spinner clientDispatchLocalitySpinner, @NonNull EditText clientDispatchRoute,
      @NonNull EditText clientEmail, @NonNull EditText clientMaxCredit, @NonNull EditText clientPhone,
      @NonNull LinearLayout form, @NonNull ProgressBar progress,
      @NonNull CheckBox userCurrentLocation) {
    this.rootView = rootView;
    this.clientCode = clientCode;
    this.clientCreateActivity = clientCreateActivity;
    this.clientCreateContactName = clientCreateContactName;
    this.clientCreateCreditConditionsWrapper = clientCreateCreditConditionsWrapper;
    this.clientCreateFederalIdLabel = clientCreateFederalIdLabel;
    this.clientCreateLegalName = clientCreateLegalName;
    this.clientCreateName = clientCreateName;
    this.clientCreatePaymentCondition = clientCreatePaymentCondition;
    this.clientCreatePriceList = clientCreatePriceList;
    this.clientCreatePriceListWrapper = clientCreatePriceListWrapper;
    this.clientCreateRut = clientCreateRut;
    this.clientDefaultCreditPeriod = clientDefaultCreditPeriod;
    this.clientDispatchAddress = clientDispatchAddress;
    this.clientDispatchCity = clientDispatchCity;
    this.clientDispatchComment = clientDispatchComment;
    this.clientDispatchLocality = clientDispatchLocality;
    this.clientDispatchLocalitySpinner = clientDispatchLocalitySpinner;
    this.clientDispatchRoute = clientDispatchRoute;
    this.clientEmail = clientEmail;
    this.clientMaxCredit = clientMaxCredit;
    this.clientPhone = clientPhone;
    this.form = form;
    this.progress = progress;
    this.userCurrentLocation = userCurrentLocation;
  }

  /**
   * Returns the stored root with its concrete ScrollView type, narrowing the View return type of
   * the interface method so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching. With no parent, the
   * root's layout_ attributes are not turned into layout params, and the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static ContentClientCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClientCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, because with true LayoutInflater
    // would return the parent instead of the inflated root and bind would search the wrong view.
    // Passing the parent anyway lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.content_client_create, parent, false);
    // Attaches by hand only when asked. With attachToParent true the parent must be non-null,
    // since a null parent here ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so freshly inflated trees and existing trees are
    // checked by the same code.
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be the layout's ScrollView. The cast at the end
   * throws ClassCastException for any other root type, even when every child id is found.
   */
  @NonNull
  public static ContentClientCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id into id before the lookup, so at a break it holds exactly the id
    // that was not found. A successful pass returns from inside the block and never reaches the
    // throw below.
    missingId: {
      // Lookups run in this sequence, so if several views are missing, only the first in this
      // order is reported. For example, with client_code present and client_create_activity
      // missing, the break leaves id equal to R.id.client_create_activity and every later lookup
      // is skipped.
      id = R.id.client_code;
      EditText clientCode = ViewBindings.findChildViewById(rootView, id);
      if (clientCode == null) {
        break missingId;
      }

      id = R.id.client_create_activity;
      EditText clientCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (clientCreateActivity == null) {
        break missingId;
      }

      id = R.id.client_create_contact_name;
      EditText clientCreateContactName = ViewBindings.findChildViewById(rootView, id);
      if (clientCreateContactName == null) {
        break missingId;
      }

      id = R.id.client_create_credit_conditions_wrapper;
      LinearLayout clientCreateCreditConditionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clientCreateCreditConditionsWrapper == null) {
        break missingId;
      }

      id = R.id.client_create_federalId_label;
      TextView clientCreateFederalIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientCreateFederalIdLabel == null) {
        break missingId;
      }

      id = R.id.client_create_legal_name;
      EditText clientCreateLegalName = ViewBindings.findChildViewById(rootView, id);
      if (clientCreateLegalName == null) {
        break missingId;
      }

      id = R.id.client_create_name;
      EditText clientCreateName = ViewBindings.findChildViewById(rootView, id);
      if (clientCreateName == null) {
        break missingId;
      }

      id = R.id.client_create_payment_condition;
      Spinner clientCreatePaymentCondition = ViewBindings.findChildViewById(rootView, id);
      if (clientCreatePaymentCondition == null) {
        break missingId;
      }

      id = R.id.client_create_price_list;
      Spinner clientCreatePriceList = ViewBindings.findChildViewById(rootView, id);
      if (clientCreatePriceList == null) {
        break missingId;
      }

      id = R.id.client_create_price_list_wrapper;
      LinearLayout clientCreatePriceListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clientCreatePriceListWrapper == null) {
        break missingId;
      }

      id = R.id.client_create_rut;
      RUTEditText clientCreateRut = ViewBindings.findChildViewById(rootView, id);
      if (clientCreateRut == null) {
        break missingId;
      }

      id = R.id.client_default_credit_period;
      EditText clientDefaultCreditPeriod = ViewBindings.findChildViewById(rootView, id);
      if (clientDefaultCreditPeriod == null) {
        break missingId;
      }

      id = R.id.client_dispatch_address;
      EditText clientDispatchAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientDispatchAddress == null) {
        break missingId;
      }

      id = R.id.client_dispatch_city;
      EditText clientDispatchCity = ViewBindings.findChildViewById(rootView, id);
      if (clientDispatchCity == null) {
        break missingId;
      }

      id = R.id.client_dispatch_comment;
      EditText clientDispatchComment = ViewBindings.findChildViewById(rootView, id);
      if (clientDispatchComment == null) {
        break missingId;
      }

      id = R.id.client_dispatch_locality;
      EditText clientDispatchLocality = ViewBindings.findChildViewById(rootView, id);
      if (clientDispatchLocality == null) {
        break missingId;
      }

      id = R.id.client_dispatch_locality_spinner;
      Spinner clientDispatchLocalitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (clientDispatchLocalitySpinner == null) {
        break missingId;
      }

      id = R.id.client_dispatch_route;
      EditText clientDispatchRoute = ViewBindings.findChildViewById(rootView, id);
      if (clientDispatchRoute == null) {
        break missingId;
      }

      id = R.id.client_email;
      EditText clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.client_max_credit;
      EditText clientMaxCredit = ViewBindings.findChildViewById(rootView, id);
      if (clientMaxCredit == null) {
        break missingId;
      }

      id = R.id.client_phone;
      EditText clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.user_current_location;
      CheckBox userCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (userCurrentLocation == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views, which is what lets every field be marked
      // NonNull.
      return new ContentClientCreateBinding((ScrollView) rootView, clientCode, clientCreateActivity,
          clientCreateContactName, clientCreateCreditConditionsWrapper, clientCreateFederalIdLabel,
          clientCreateLegalName, clientCreateName, clientCreatePaymentCondition, clientCreatePriceList,
          clientCreatePriceListWrapper, clientCreateRut, clientDefaultCreditPeriod,
          clientDispatchAddress, clientDispatchCity, clientDispatchComment, clientDispatchLocality,
          clientDispatchLocalitySpinner, clientDispatchRoute, clientEmail, clientMaxCredit,
          clientPhone, form, progress, userCurrentLocation);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message ends
    // in something like id/client_create_activity rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name appended, so binding a layout that lacks one
    // of these ids fails here at bind time, not later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
