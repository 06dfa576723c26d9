/*
 * Gives typed access to the three text views of a sales-note list item through the ViewBinding
 * interface. The inflate overloads inflate li_sales_note and hand the root to bind. bind fetches
 * address, client name and correlative in that order and throws on the first one absent, so a
 * returned binding always holds all three.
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

public final class LiSalesNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView salesNoteAddress;

  @NonNull
  public final TextView salesNoteClientName;

  @NonNull
  public final TextView salesNoteCorrelative;

  /**
   * Reachable only from bind, once every lookup has returned a view.
   */
  private LiSalesNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView salesNoteAddress,
      @NonNull TextView salesNoteClientName, @NonNull TextView salesNoteCorrelative) {
    this.rootView = rootView;
    this.salesNoteAddress = salesNoteAddress;
    this.salesNoteClientName = salesNoteClientName;
    this.salesNoteCorrelative = salesNoteCorrelative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSalesNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSalesNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below so that the returned root
    // is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.li_sales_note, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSalesNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sales_note_address;
      TextView salesNoteAddress = ViewBindings.findChildViewById(rootView, id);
      if (salesNoteAddress == null) {
        break missingId;
      }

      id = R.id.sales_note_client_name;
      TextView salesNoteClientName = ViewBindings.findChildViewById(rootView, id);
      if (salesNoteClientName == null) {
        break missingId;
      }

      id = R.id.sales_note_correlative;
      TextView salesNoteCorrelative = ViewBindings.findChildViewById(rootView, id);
      if (salesNoteCorrelative == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a LinearLayout.
      return new LiSalesNoteBinding((LinearLayout) rootView, salesNoteAddress, salesNoteClientName,
          salesNoteCorrelative);
    }
    // id still names the lookup that broke out. For example, a missing sales_note_client_name
    // means sales_note_correlative is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
