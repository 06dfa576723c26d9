/*
 * Binds the activity_balance_report layout, whose root must be a LinearLayout, to its one
 * ListView. inflate creates the views, and bind looks the list up by id and throws a
 * NullPointerException with the resource name when it is absent.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityBalanceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView balanceReportListView;

  private ActivityBalanceReportBinding(@NonNull LinearLayout rootView,
      @NonNull ListView balanceReportListView) {
    this.rootView = rootView;
    this.balanceReportListView = balanceReportListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so that bind always receives the layout
    // root; it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_balance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.balance_report_list_view;
      ListView balanceReportListView = ViewBindings.findChildViewById(rootView, id);
      if (balanceReportListView == null) {
        break missingId;
      }

      return new ActivityBalanceReportBinding((LinearLayout) rootView, balanceReportListView);
    }
    // getResourceName returns the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
