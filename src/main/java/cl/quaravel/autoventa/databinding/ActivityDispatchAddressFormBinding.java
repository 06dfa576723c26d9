/*
 * Binds the activity_dispatch_address_form layout, whose root is a ScrollView, to typed references
 * for its seven required child views. Both inflate overloads funnel into bind, which checks each
 * id in turn and calls the private constructor only when all are present; otherwise it throws with
 * the name of the first missing id.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityDispatchAddressFormBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so binding a root of any other type throws
   * ClassCastException once the children have been found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText addressCity;

  @NonNull
  public final EditText addressComunne;

  @NonNull
  public final EditText addressDetails;

  @NonNull
  public final TextView addressLocalityLabel;

  @NonNull
  public final Spinner addressLocalitySpinner;

  @NonNull
  public final EditText addressName;

  @NonNull
  public final EditText client;

  /**
   * Private and reached only from bind, after all seven lookups have returned non-null views.
   */
  private ActivityDispatchAddressFormBinding(@NonNull ScrollView rootView,
      @NonNull EditText addressCity, @NonNull EditText addressComunne,
      @NonNull EditText addressDetails, @NonNull TextView addressLocalityLabel,
      @NonNull Spinner addressLocalitySpinner, @NonNull EditText addressName,
      @NonNull EditText client) {
    this.rootView = rootView;
    this.addressCity = addressCity;
    this.addressComunne = addressComunne;
    this.addressDetails = addressDetails;
    this.addressLocalityLabel = addressLocalityLabel;
    this.addressLocalitySpinner = addressLocalitySpinner;
    this.addressName = addressName;
    this.client = client;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the ScrollView itself; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_dispatch_address_form, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchAddressFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error message.
    int id;
    // The ids are checked top to bottom. Example: address_city and address_comunne resolve but
    // address_details does not, so the exception names address_details and the remaining four ids
    // are not looked up.
    missingId: {
      id = R.id.address_city;
      EditText addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.address_comunne;
      EditText addressComunne = ViewBindings.findChildViewById(rootView, id);
      if (addressComunne == null) {
        break missingId;
      }

      id = R.id.address_details;
      EditText addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.address_locality_label;
      TextView addressLocalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLocalityLabel == null) {
        break missingId;
      }

      id = R.id.address_locality_spinner;
      Spinner addressLocalitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressLocalitySpinner == null) {
        break missingId;
      }

      id = R.id.address_name;
      EditText addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.client;
      EditText client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      return new ActivityDispatchAddressFormBinding((ScrollView) rootView, addressCity,
          addressComunne, addressDetails, addressLocalityLabel, addressLocalitySpinner, addressName,
          client);
    }
    // Only the id held when the block was left is named, even if later ids would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
