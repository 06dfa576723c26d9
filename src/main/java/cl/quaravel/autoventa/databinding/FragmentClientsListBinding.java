/*
 * Wraps the fragment_clients_list layout, which exposes only its root FrameLayout: inflate creates
 * the view tree and bind wraps the root with no child lookups.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cl.quaravel.autoventa.R;

public final class FragmentClientsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentClientsListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_clients_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientsListBinding bind(@NonNull View rootView) {
    // With no child ids to check, the only failure cases are a null root, reported as a
    // NullPointerException with message rootView, and a non-FrameLayout root, which fails the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentClientsListBinding((FrameLayout) rootView);
  }
}
