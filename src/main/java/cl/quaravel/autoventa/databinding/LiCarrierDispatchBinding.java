/*
 * Binds the li_carrier_dispatch row, whose root is a LinearLayout, to sixteen child views found by
 * ID plus the root itself. bind looks the children up in declaration order and stops at the first
 * missing one with a NullPointerException naming it. The root is stored twice: privately as
 * rootView_, which getRoot returns, and publicly as rootView. bind fills both from the same cast
 * view, so they refer to one object.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Binding de la fila de un despacho (carrier dispatch).
 */
public final class LiCarrierDispatchBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The trailing underscore keeps it apart from the public
   * rootView field, which bind fills with the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView dispatchAddress;

  @NonNull
  public final TextView dispatchAddressComment;

  @NonNull
  public final TextView dispatchAddressDistance;

  @NonNull
  public final TextView dispatchClientName;

  @NonNull
  public final TextView dispatchPositionLabel;

  @NonNull
  public final TextView dispatchSalesmanName;

  @NonNull
  public final ImageView doCall;

  /**
   * The controls differ in type: doCall and drag are ImageViews, doGeoreferencing and doOpenMap
   * are ImageButtons, and doDelivery and doVisit are Buttons. The layout must match these types.
   */
  @NonNull
  public final Button doDelivery;

  @NonNull
  public final ImageButton doGeoreferencing;

  @NonNull
  public final ImageButton doOpenMap;

  @NonNull
  public final Button doVisit;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final CurrencyValueView invoiceAmount;

  @NonNull
  public final TextView invoiceNumber;

  /**
   * Public handle to the root. Unlike the other public fields, it is not searched by ID but taken
   * directly from the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusCancelled;

  @NonNull
  public final TextView statusDelivered;

  /**
   * Receives the root twice, first as rootView_ and later as rootView; bind passes the same object
   * in both slots.
   */
  private LiCarrierDispatchBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView dispatchAddress, @NonNull TextView dispatchAddressComment,
      @NonNull TextView dispatchAddressDistance, @NonNull TextView dispatchClientName,
      @NonNull TextView dispatchPositionLabel, @NonNull TextView dispatchSalesmanName,
      @NonNull ImageView doCall, @NonNull Button doDelivery,
      @NonNull ImageButton doGeoreferencing, @NonNull ImageButton doOpenMap,
      @NonNull Button doVisit, @NonNull ImageView drag, @NonNull CurrencyValueView invoiceAmount,
      @NonNull TextView invoiceNumber, @NonNull LinearLayout rootView,
      @NonNull TextView statusCancelled, @NonNull TextView statusDelivered) {
    this.rootView_ = rootView_;
    this.dispatchAddress = dispatchAddress;
    this.dispatchAddressComment = dispatchAddressComment;
    this.dispatchAddressDistance = dispatchAddressDistance;
    this.dispatchClientName = dispatchClientName;
    this.dispatchPositionLabel = dispatchPositionLabel;
    this.dispatchSalesmanName = dispatchSalesmanName;
    this.doCall = doCall;
    this.doDelivery = doDelivery;
    this.doGeoreferencing = doGeoreferencing;
    this.doOpenMap = doOpenMap;
    this.doVisit = doVisit;
    this.drag = drag;
    this.invoiceAmount = invoiceAmount;
    this.invoiceNumber = invoiceNumber;
    this.rootView = rootView;
    this.statusCancelled = statusCancelled;
    this.statusDelivered = statusDelivered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static LiCarrierDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCarrierDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the row itself, not the parent,
    // while the parent still supplies layout params. attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.li_carrier_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCarrierDispatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, and id is updated before each one so the error path below
    // names the first missing view. For example, if only do_open_map is absent, the first nine
    // lookups succeed and the message names do_open_map.
    missingId: {
      id = R.id.dispatch_address;
      TextView dispatchAddress = ViewBindings.findChildViewById(rootView, id);
      if (dispatchAddress == null) {
        break missingId;
      }

      id = R.id.dispatch_address_comment;
      TextView dispatchAddressComment = ViewBindings.findChildViewById(rootView, id);
      if (dispatchAddressComment == null) {
        break missingId;
      }

      id = R.id.dispatch_address_distance;
      TextView dispatchAddressDistance = ViewBindings.findChildViewById(rootView, id);
      if (dispatchAddressDistance == null) {
        break missingId;
      }

      id = R.id.dispatch_client_name;
      TextView dispatchClientName = ViewBindings.findChildViewById(rootView, id);
      if (dispatchClientName == null) {
        break missingId;
      }

      id = R.id.dispatch_position_label;
      TextView dispatchPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (dispatchPositionLabel == null) {
        break missingId;
      }

      id = R.id.dispatch_salesman_name;
      TextView dispatchSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (dispatchSalesmanName == null) {
        break missingId;
      }

      id = R.id.do_call;
      ImageView doCall = ViewBindings.findChildViewById(rootView, id);
      if (doCall == null) {
        break missingId;
      }

      id = R.id.do_delivery;
      // Each result is cast to the local's declared type, so a layout view of an incompatible
      // class, such as an ImageView under do_delivery, fails with ClassCastException rather than
      // the missing-view error.
      Button doDelivery = ViewBindings.findChildViewById(rootView, id);
      if (doDelivery == null) {
        break missingId;
      }

      id = R.id.do_georeferencing;
      ImageButton doGeoreferencing = ViewBindings.findChildViewById(rootView, id);
      if (doGeoreferencing == null) {
        break missingId;
      }

      id = R.id.do_open_map;
      ImageButton doOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (doOpenMap == null) {
        break missingId;
      }

      id = R.id.do_visit;
      Button doVisit = ViewBindings.findChildViewById(rootView, id);
      if (doVisit == null) {
        break missingId;
      }

      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.invoice_amount;
      CurrencyValueView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      // Casting here, between lookups, means a non-LinearLayout root fails only after the fourteen
      // lookups above succeed. The same cast is repeated in the return, so both root slots get one
      // object.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.status_cancelled;
      TextView statusCancelled = ViewBindings.findChildViewById(rootView, id);
      if (statusCancelled == null) {
        break missingId;
      }

      id = R.id.status_delivered;
      TextView statusDelivered = ViewBindings.findChildViewById(rootView, id);
      if (statusDelivered == null) {
        break missingId;
      }

      return new LiCarrierDispatchBinding((LinearLayout) rootView, dispatchAddress,
          dispatchAddressComment, dispatchAddressDistance, dispatchClientName,
          dispatchPositionLabel, dispatchSalesmanName, doCall, doDelivery, doGeoreferencing,
          doOpenMap, doVisit, drag, invoiceAmount, invoiceNumber, rootView_, statusCancelled,
          statusDelivered);
    }
    // Reached only through a break; getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
