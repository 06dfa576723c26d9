/*
 * Subclass of AVDao that keeps one process-wide instance, built from the application context on
 * the first getInstance_ call. The view-change notifier is swapped to null while the instance is
 * constructed and init_ runs, and is restored afterwards.
 */
package cl.quaravel.autoventa;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AVDao_ extends AVDao {
  private static AVDao_ instance_;
  private Context context_;

  private AVDao_(Context context) {
    super(context);
    context_ = context;
  }

  public static AVDao_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new AVDao_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    }
    return instance_;
  }

  private void init_() {
  }
}
