/*
 * Gives typed access to the views of a scheduled-visit item layout through the ViewBinding
 * interface. It matches LiScheduledVisitBinding, except that it has add-location, previous-visit
 * and next-visit images and no drag handle or map button. The inflate overloads inflate
 * li_scheduled_visit_static and pass the root to bind. bind looks up seventeen children in
 * alphabetical id order and throws at the first absent one. getRoot and the public rootView field
 * return the same cast LinearLayout.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.view.custom.CurrencyValueView;

public final class LiScheduledVisitStaticBinding implements ViewBinding {
  /**
   * Suffixed with an underscore because the public rootView field takes the plain name. Both hold
   * the layout root.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView addLocation;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressLastRequest;

  @NonNull
  public final TextView addressLastVisit;

  @NonNull
  public final ImageView billedIndicator;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView distanceTo;

  @NonNull
  public final TextView indicatorDescriptor;

  @NonNull
  public final CurrencyValueView indicatorRequestAmount;

  @NonNull
  public final Button newRequest;

  @NonNull
  public final Button newVisit;

  @NonNull
  public final ImageView nextVisit;

  @NonNull
  public final ImageView previousVisit;

  @NonNull
  public final TextView priority;

  /**
   * Not a child view: bind stores the root here as well as in rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout scheduledVisitActions;

  @NonNull
  public final LinearLayout scheduledVisitDoneIndicator;

  @NonNull
  public final LinearLayout wrapperView;

  /**
   * Private and reached only from bind after every lookup succeeds, so all nineteen parameters are
   * non-null.
   */
  private LiScheduledVisitStaticBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView addLocation, @NonNull TextView address,
      @NonNull TextView addressLastRequest, @NonNull TextView addressLastVisit,
      @NonNull ImageView billedIndicator, @NonNull TextView clientName,
      @NonNull TextView distanceTo, @NonNull TextView indicatorDescriptor,
      @NonNull CurrencyValueView indicatorRequestAmount, @NonNull Button newRequest,
      @NonNull Button newVisit, @NonNull ImageView nextVisit, @NonNull ImageView previousVisit,
      @NonNull TextView priority, @NonNull LinearLayout rootView,
      @NonNull LinearLayout scheduledVisitActions,
      @NonNull LinearLayout scheduledVisitDoneIndicator, @NonNull LinearLayout wrapperView) {
    this.rootView_ = rootView_;
    this.addLocation = addLocation;
    this.address = address;
    this.addressLastRequest = addressLastRequest;
    this.addressLastVisit = addressLastVisit;
    this.billedIndicator = billedIndicator;
    this.clientName = clientName;
    this.distanceTo = distanceTo;
    this.indicatorDescriptor = indicatorDescriptor;
    this.indicatorRequestAmount = indicatorRequestAmount;
    this.newRequest = newRequest;
    this.newVisit = newVisit;
    this.nextVisit = nextVisit;
    this.previousVisit = previousVisit;
    this.priority = priority;
    this.rootView = rootView;
    this.scheduledVisitActions = scheduledVisitActions;
    this.scheduledVisitDoneIndicator = scheduledVisitDoneIndicator;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LiScheduledVisitStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiScheduledVisitStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below so that root stays this layout's
    // root instead of the parent, as bind requires.
    View root = inflater.inflate(R.layout.li_scheduled_visit_static, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiScheduledVisitStaticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // add_location sorts first, so a layout lacking it reports that id even if other views are
      // also absent.
      id = R.id.add_location;
      // findChildViewById returns null rather than throwing when no descendant carries the id,
      // which is what lets each check break out.
      ImageView addLocation = ViewBindings.findChildViewById(rootView, id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_last_request;
      TextView addressLastRequest = ViewBindings.findChildViewById(rootView, id);
      if (addressLastRequest == null) {
        break missingId;
      }

      id = R.id.address_last_visit;
      TextView addressLastVisit = ViewBindings.findChildViewById(rootView, id);
      if (addressLastVisit == null) {
        break missingId;
      }

      id = R.id.billed_indicator;
      ImageView billedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (billedIndicator == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.distance_to;
      TextView distanceTo = ViewBindings.findChildViewById(rootView, id);
      if (distanceTo == null) {
        break missingId;
      }

      id = R.id.indicator_descriptor;
      TextView indicatorDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDescriptor == null) {
        break missingId;
      }

      id = R.id.indicator_request_amount;
      // Assigning the generic result to CurrencyValueView throws ClassCastException if the view
      // with this id is of another type.
      CurrencyValueView indicatorRequestAmount = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRequestAmount == null) {
        break missingId;
      }

      id = R.id.new_request;
      Button newRequest = ViewBindings.findChildViewById(rootView, id);
      if (newRequest == null) {
        break missingId;
      }

      id = R.id.new_visit;
      Button newVisit = ViewBindings.findChildViewById(rootView, id);
      if (newVisit == null) {
        break missingId;
      }

      id = R.id.next_visit;
      ImageView nextVisit = ViewBindings.findChildViewById(rootView, id);
      if (nextVisit == null) {
        break missingId;
      }

      id = R.id.previous_visit;
      ImageView previousVisit = ViewBindings.findChildViewById(rootView, id);
      if (previousVisit == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      // The root is cast here, with no lookup. A root that is not a LinearLayout throws
      // ClassCastException before the last three lookups run.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scheduled_visit_actions;
      LinearLayout scheduledVisitActions = ViewBindings.findChildViewById(rootView, id);
      if (scheduledVisitActions == null) {
        break missingId;
      }

      id = R.id.scheduled_visit_done_indicator;
      LinearLayout scheduledVisitDoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scheduledVisitDoneIndicator == null) {
        break missingId;
      }

      id = R.id.wrapper_view;
      LinearLayout wrapperView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperView == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, so getRoot() and the public rootView
      // field return one view.
      return new LiScheduledVisitStaticBinding((LinearLayout) rootView, addLocation, address,
          addressLastRequest, addressLastVisit, billedIndicator, clientName, distanceTo,
          indicatorDescriptor, indicatorRequestAmount, newRequest, newVisit, nextVisit,
          previousVisit, priority, rootView_, scheduledVisitActions, scheduledVisitDoneIndicator,
          wrapperView);
    }
    // Reached only by a break, so id is the first absent view. For example, with next_visit and
    // priority both missing, only next_visit is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
