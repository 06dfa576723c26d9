/*
 * Reads the current user straight from the database instead of SessionHelper's static field,
 * returning the only stored SessionUser row, or null when there are zero rows or several. The dao
 * field is injected, so it is only filled in instances built through SessionHelperBean_.
 */
package cl.quaravel.autoventa;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.SessionUser;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.List;

@EBean
public class SessionHelperBean {

  @Bean
  AVDao dao;

  private Context context;

  public SessionHelperBean(Context context) {
    this.context = context;
  }

  public SessionUser getSessionUser() {
    SessionUser sessionUser = null;
    DaoSession session = dao.getSession();
    List<SessionUser> sessionUsers = session
      .getSessionUserDao()
      .loadAll();
    if (1 == sessionUsers.size()) {
      sessionUser = sessionUsers.get(0);
    }
    return sessionUser;
  }

}
