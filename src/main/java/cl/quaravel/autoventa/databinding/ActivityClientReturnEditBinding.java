/*
 * Binds the activity_client_return_edit layout: a ConstraintLayout root with a nested client_data
 * form, a comments label and field, a products list, a floating action button, a progress bar and
 * a total shown in a CurrencyValueView. Both inflate overloads pass their root to bind. bind
 * checks ten ids in field order and, apart from client_data, stores each view as it is found. The
 * client_data view is passed to ClientAddressFormBinding.bind, and the resulting binding, not the
 * raw view, becomes the clientData field, so the form's own views are reached through that object.
 * The first missing id ends bind with a NullPointerException.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityClientReturnEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included client_data subtree, not a View, so its children are
   * read as clientData.<field>.
   */
  @NonNull
  public final ClientAddressFormBinding clientData;

  @NonNull
  public final TextView commentsLabel;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout productsListWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText returnCommentsET;

  @NonNull
  public final CurrencyValueView returnTotalCv;

  @NonNull
  public final LinearLayout returnTotalWrapper;

  private ActivityClientReturnEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClientAddressFormBinding clientData, @NonNull TextView commentsLabel,
      @NonNull ConstraintLayout contentWrapper, @NonNull FloatingActionButton fab,
      @NonNull ListView list, @NonNull LinearLayout productsListWrapper,
      @NonNull ProgressBar progress, @NonNull EditText returnCommentsET,
      @NonNull CurrencyValueView returnTotalCv, @NonNull LinearLayout returnTotalWrapper) {
    this.rootView = rootView;
    this.clientData = clientData;
    this.commentsLabel = commentsLabel;
    this.contentWrapper = contentWrapper;
    this.fab = fab;
    this.list = list;
    this.productsListWrapper = productsListWrapper;
    this.progress = progress;
    this.returnCommentsET = returnCommentsET;
    this.returnTotalCv = returnTotalCv;
    this.returnTotalWrapper = returnTotalWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientReturnEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientReturnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in this call, and the root is added below only if asked. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_client_return_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientReturnEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.client_data;
      // Found as a plain View, because it is wrapped by its own binding on the next step rather
      // than used directly.
      View clientData = ViewBindings.findChildViewById(rootView, id);
      if (clientData == null) {
        break missingId;
      }
      // Runs before comments_label and the later ids are checked. If ClientAddressFormBinding.bind
      // throws, that exception leaves this method before any of the remaining views are looked up.
      ClientAddressFormBinding binding_clientData = ClientAddressFormBinding.bind(clientData);

      id = R.id.comments_label;
      TextView commentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentsLabel == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.products_list_wrapper;
      LinearLayout productsListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productsListWrapper == null) {
        break missingId;
      }

      // The progress bar is looked up like the others; a layout without it fails binding even if
      // every other view is present.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.return_comments_ET;
      EditText returnCommentsET = ViewBindings.findChildViewById(rootView, id);
      if (returnCommentsET == null) {
        break missingId;
      }

      id = R.id.return_total_cv;
      CurrencyValueView returnTotalCv = ViewBindings.findChildViewById(rootView, id);
      if (returnTotalCv == null) {
        break missingId;
      }

      id = R.id.return_total_wrapper;
      LinearLayout returnTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (returnTotalWrapper == null) {
        break missingId;
      }

      // The root cast happens only once all ten lookups have passed, so a missing child is
      // reported before a wrong root type.
      return new ActivityClientReturnEditBinding((ConstraintLayout) rootView, binding_clientData,
          commentsLabel, contentWrapper, fab, list, productsListWrapper, progress,
          returnCommentsET, returnTotalCv, returnTotalWrapper);
    }
    // The order of checks decides the message: with both fab and progress missing, the text names
    // fab. getResourceName gives the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
