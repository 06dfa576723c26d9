/*
 * Holds one SessionHelperBean for the whole process. The first getInstance_ call builds it from
 * the application context and wires dao to the shared AVDao_ instance. Later calls return that
 * same object and ignore their context argument.
 */
package cl.quaravel.autoventa;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SessionHelperBean_ extends SessionHelperBean {
  private static SessionHelperBean_ instance_;
  private Context context_;

  private SessionHelperBean_(Context context) {
    super(context);
    context_ = context;
  }

  public static SessionHelperBean_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current notifier is set aside while the bean is built and restored right after.
      OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new SessionHelperBean_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    }
    return instance_;
  }

  private void init_() {
    dao = AVDao_.getInstance_(context_);
  }
}
