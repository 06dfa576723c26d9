/*
 * Wraps the activity_stock_count_create layout: a LinearLayout root that holds an EditText,
 * commentEt, and a Spinner, warehouseSpiner. inflate builds the tree and passes it to bind, and
 * bind can also wrap an existing tree. bind finds comment_et and then warehouse_spiner, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

/**
 * A view binding for a layout or a view.
 * Use the inflate or the bind methods to create an instance of this class.
 */
public final class ActivityStockCountCreateBinding implements ViewBinding {
private final LinearLayout rootView;

  public final EditText commentEt;

  /**
   * The field and the id both use the spelling warehouseSpiner / warehouse_spiner. Renaming the id
   * in the layout without changing this lookup makes bind throw.
   */
  public final Spinner warehouseSpiner;

  private ActivityStockCountCreateBinding(LinearLayout rootView, EditText commentEt,
      Spinner warehouseSpiner) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.warehouseSpiner = warehouseSpiner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockCountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockCountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The actual attach happens below when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_stock_count_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockCountCreateBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, control breaks out of this block with id set to that lookup's
    // id, and the message is built from it. If comment_et is missing, warehouse_spiner is not
    // searched at all.
    missingId: {
      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.warehouse_spiner;
      Spinner warehouseSpiner = ViewBindings.findChildViewById(rootView, id);
      if (warehouseSpiner == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityStockCountCreateBinding((LinearLayout) rootView, commentEt,
          warehouseSpiner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
