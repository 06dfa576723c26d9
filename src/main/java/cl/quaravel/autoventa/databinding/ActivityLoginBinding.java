/*
 * Holds the login screen's inflated view tree and exposes eight of its child views as final
 * fields: two EditText inputs, the sign-in Button, two form layouts, a ProgressBar and two
 * TextViews. A caller either uses inflate, which builds the tree from the activity_login layout
 * and passes it to bind, or calls bind on a tree it already has. bind looks up each view by id and
 * passes them all to the private constructor, so a binding only exists once every view was found.
 * getRoot then returns the LinearLayout that contains them all.
 */
package cl.quaravel.autoventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cl.quaravel.autoventa.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the layout, kept private so callers reach it through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final RelativeLayout loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView poweredByTv;

  @NonNull
  public final TextView recoverPassword;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * each argument.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull LinearLayout emailLoginForm, @NonNull Button emailSignInButton,
      @NonNull RelativeLayout loginForm, @NonNull ProgressBar loginProgress,
      @NonNull EditText password, @NonNull TextView poweredByTv, @NonNull TextView recoverPassword) {
    this.rootView = rootView;
    this.email = email;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.password = password;
    this.poweredByTv = poweredByTv;
    this.recoverPassword = recoverPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is not attached anywhere and the caller must place it itself,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is left to the next step; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in this order, and the first missing one ends the block; if both password
    // and recover_password are absent, only password is named in the exception.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      Button emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.login_form;
      RelativeLayout loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.powered_by_tv;
      TextView poweredByTv = ViewBindings.findChildViewById(rootView, id);
      if (poweredByTv == null) {
        break missingId;
      }

      id = R.id.recover_password;
      TextView recoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (recoverPassword == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, email, emailLoginForm,
          emailSignInButton, loginForm, loginProgress, password, poweredByTv, recoverPassword);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as
    // cl.quaravel.autoventa:id/password, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
