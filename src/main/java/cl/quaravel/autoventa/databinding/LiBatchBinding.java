/*
 * Wraps the li_batch row layout: an ImageView, an EditText and three TextViews found under a
 * LinearLayout root. inflate creates the row and hands it to bind, and bind can also wrap a row
 * inflated elsewhere. Lookups run in declaration order, and the first absent ID ends them with a
 * NullPointerException naming it.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

/**
 * Binding de la fila que representa un Batch (lote).
 */
public final class LiBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addStock;

  @NonNull
  public final TextView batch;

  /**
   * The one editable view in this row; the other children are TextViews or an ImageView.
   */
  @NonNull
  public final EditText batchQ;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView stock;

  /**
   * Reached only through bind, once all five views are known to be non-null.
   */
  private LiBatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView addStock,
      @NonNull TextView batch, @NonNull EditText batchQ, @NonNull TextView expirationDate,
      @NonNull TextView stock) {
    this.rootView = rootView;
    this.addStock = addStock;
    this.batch = batch;
    this.batchQ = batchQ;
    this.expirationDate = expirationDate;
    this.stock = stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiBatchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup jumps past the return to the error path with id still holding
    // the ID that failed, for example R.id.batch_q if the EditText is missing.
    missingId: {
      id = R.id.add_stock;
      ImageView addStock = ViewBindings.findChildViewById(rootView, id);
      if (addStock == null) {
        break missingId;
      }

      id = R.id.batch;
      TextView batch = ViewBindings.findChildViewById(rootView, id);
      if (batch == null) {
        break missingId;
      }

      id = R.id.batch_q;
      EditText batchQ = ViewBindings.findChildViewById(rootView, id);
      if (batchQ == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout. Otherwise it throws ClassCastException,
      // even though all the lookups succeeded.
      return new LiBatchBinding((LinearLayout) rootView, addStock, batch, batchQ, expirationDate,
          stock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
