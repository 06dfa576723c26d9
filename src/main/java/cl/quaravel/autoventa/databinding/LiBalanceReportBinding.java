/*
 * Binds the two text views of one li_balance_report row to fields, either by inflating the layout
 * or by wrapping an existing row view. bind checks the two IDs in order and throws on the first
 * one not found, so both fields are always set.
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

/**
 * Binding de cada ítem del reporte de balance.
 */
public final class LiBalanceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceReportData;

  @NonNull
  public final TextView balanceReportValue;

  private LiBalanceReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceReportData, @NonNull TextView balanceReportValue) {
    this.rootView = rootView;
    this.balanceReportData = balanceReportData;
    this.balanceReportValue = balanceReportValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiBalanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets the parent's layout params. With
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.li_balance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiBalanceReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception below can report which view was missing.
    missingId: {
      id = R.id.balance_report_data;
      TextView balanceReportData = ViewBindings.findChildViewById(rootView, id);
      if (balanceReportData == null) {
        break missingId;
      }

      id = R.id.balance_report_value;
      TextView balanceReportValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceReportValue == null) {
        break missingId;
      }

      return new LiBalanceReportBinding((LinearLayout) rootView, balanceReportData,
          balanceReportValue);
    }
    // Turns the numeric ID into its resource name for the message, for example one of the form
    // package:id/balance_report_value when that second view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
