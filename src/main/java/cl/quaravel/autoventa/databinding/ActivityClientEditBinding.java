/*
 * Binds the activity_client_edit form to typed fields under a LinearLayout root. These are
 * EditText fields for activity, contact name, email and phone; TextView fields for legal name,
 * name and clientInfoRut; and a label, a wrapper layout and a progress bar. inflate builds the
 * view tree, and bind looks up all ten children by id in a fixed order, so the first absent one is
 * named in the NullPointerException and later ones are not checked. The constructor takes the
 * views in the order bind passes them, and a root of another type fails the cast.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityClientEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, unlike the legal name, name and rut fields, which are typed only as
   * TextView.
   */
  @NonNull
  public final EditText clientInfoActivity;

  @NonNull
  public final EditText clientInfoContactName;

  @NonNull
  public final EditText clientInfoEmail;

  @NonNull
  public final TextView clientInfoLegalName;

  @NonNull
  public final TextView clientInfoName;

  @NonNull
  public final EditText clientInfoPhone;

  @NonNull
  public final TextView clientInfoRut;

  @NonNull
  public final TextView clientUpdateFormFederalIdLabel;

  /**
   * A LinearLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout clientUpdateFormWrapper;

  @NonNull
  public final ProgressBar progress;

  /**
   * The parameter order must match the argument order in the call in bind, because neighbouring
   * parameters share types and a swap would still compile.
   */
  private ActivityClientEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText clientInfoActivity, @NonNull EditText clientInfoContactName,
      @NonNull EditText clientInfoEmail, @NonNull TextView clientInfoLegalName,
      @NonNull TextView clientInfoName, @NonNull EditText clientInfoPhone,
      @NonNull TextView clientInfoRut, @NonNull TextView clientUpdateFormFederalIdLabel,
      @NonNull LinearLayout clientUpdateFormWrapper, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.clientInfoActivity = clientInfoActivity;
    this.clientInfoContactName = clientInfoContactName;
    this.clientInfoEmail = clientInfoEmail;
    this.clientInfoLegalName = clientInfoLegalName;
    this.clientInfoName = clientInfoName;
    this.clientInfoPhone = clientInfoPhone;
    this.clientInfoRut = clientInfoRut;
    this.clientUpdateFormFederalIdLabel = clientUpdateFormFederalIdLabel;
    this.clientUpdateFormWrapper = clientUpdateFormWrapper;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout given to bind, not clientUpdateFormWrapper.
    return rootView;
  }

  @NonNull
  public static ActivityClientEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so bind receives the layout root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_client_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.client_info_activity;
      EditText clientInfoActivity = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoActivity == null) {
        break missingId;
      }

      id = R.id.client_info_contact_name;
      EditText clientInfoContactName = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoContactName == null) {
        break missingId;
      }

      id = R.id.client_info_email;
      EditText clientInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoEmail == null) {
        break missingId;
      }

      id = R.id.client_info_legal_name;
      TextView clientInfoLegalName = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoLegalName == null) {
        break missingId;
      }

      id = R.id.client_info_name;
      TextView clientInfoName = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoName == null) {
        break missingId;
      }

      id = R.id.client_info_phone;
      EditText clientInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoPhone == null) {
        break missingId;
      }

      id = R.id.client_info_rut;
      TextView clientInfoRut = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoRut == null) {
        break missingId;
      }

      id = R.id.client_update_form_federalId_label;
      TextView clientUpdateFormFederalIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientUpdateFormFederalIdLabel == null) {
        break missingId;
      }

      id = R.id.client_update_form_wrapper;
      LinearLayout clientUpdateFormWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clientUpdateFormWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityClientEditBinding((LinearLayout) rootView, clientInfoActivity,
          clientInfoContactName, clientInfoEmail, clientInfoLegalName, clientInfoName,
          clientInfoPhone, clientInfoRut, clientUpdateFormFederalIdLabel, clientUpdateFormWrapper,
          progress);
    }
    // id holds whichever lookup broke out, so the message names only that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
