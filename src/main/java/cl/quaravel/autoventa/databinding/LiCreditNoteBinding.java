/*
 * Gives typed access to the three required child views of the li_credit_note layout. Control runs
 * inflate, then bind, then the private constructor. bind looks up each child by id and either
 * returns a binding holding all three or throws, naming the first id it could not find.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class LiCreditNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditNoteCorrelativeTV;

  @NonNull
  public final TextView creditNoteDateTV;

  @NonNull
  public final ImageView creditNoteIV;

  private LiCreditNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creditNoteCorrelativeTV, @NonNull TextView creditNoteDateTV,
      @NonNull ImageView creditNoteIV) {
    this.rootView = rootView;
    this.creditNoteCorrelativeTV = creditNoteCorrelativeTV;
    this.creditNoteDateTV = creditNoteDateTV;
    this.creditNoteIV = creditNoteIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCreditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCreditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.li_credit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCreditNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.credit_note_correlative_TV;
      TextView creditNoteCorrelativeTV = ViewBindings.findChildViewById(rootView, id);
      if (creditNoteCorrelativeTV == null) {
        break missingId;
      }

      id = R.id.credit_note_date_TV;
      TextView creditNoteDateTV = ViewBindings.findChildViewById(rootView, id);
      if (creditNoteDateTV == null) {
        break missingId;
      }

      id = R.id.credit_note_IV;
      ImageView creditNoteIV = ViewBindings.findChildViewById(rootView, id);
      if (creditNoteIV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new LiCreditNoteBinding((LinearLayout) rootView, creditNoteCorrelativeTV,
          creditNoteDateTV, creditNoteIV);
    }
    // If, say, the date TextView is absent, id still holds R.id.credit_note_date_TV here, so the
    // message names it and the image view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
