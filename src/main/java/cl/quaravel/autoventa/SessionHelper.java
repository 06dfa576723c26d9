/*
 * Keeps the logged-in SessionUser in a static field that every caller in the process shares, and
 * handles login state around it. When memory is empty, hasValidSession restores the field from the
 * single stored SessionUser row. Otherwise it falls back to logout, which clears memory, deletes
 * every listed entity table, and removes the last published request id preference and the stored
 * token. logoutAndQuit and sendToPauseActivity then replace the whole task with the login or
 * paused screen. The currency and locale getters read from the session user, so all of them except
 * getVATPercentage need a user to be set first.
 */
package cl.quaravel.autoventa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductTax;
import cl.quaravel.autoventa.db.SalesmanRoute;
import cl.quaravel.autoventa.db.ScheduledVisits;
import cl.quaravel.autoventa.db.dao.CarrierDispatch;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.ClientDiscount;
import cl.quaravel.autoventa.db.dao.ClientReturn;
import cl.quaravel.autoventa.db.dao.ClientReturnLine;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.DispatchDelivery;
import cl.quaravel.autoventa.db.dao.DispatchInvoicePhoto;
import cl.quaravel.autoventa.db.dao.Expense;
import cl.quaravel.autoventa.db.dao.GeneralDiscount;
import cl.quaravel.autoventa.db.dao.Locality;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscount;
import cl.quaravel.autoventa.db.dao.MUVolumenDiscountRange;
import cl.quaravel.autoventa.db.dao.MeasurementUnit;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.db.dao.PaymentGroup;
import cl.quaravel.autoventa.db.dao.PaymentType;
import cl.quaravel.autoventa.db.dao.PickingOrder;
import cl.quaravel.autoventa.db.dao.PickingOrderItem;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.ProductCategory;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.ProductInWarehouse;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.ProductReplacement;
import cl.quaravel.autoventa.db.dao.ProductReturn;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestLineComposition;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;
import cl.quaravel.autoventa.db.dao.ReturnType;
import cl.quaravel.autoventa.db.dao.SalesNote;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.StockCount;
import cl.quaravel.autoventa.db.dao.StockCountItem;
import cl.quaravel.autoventa.db.dao.VisitCategory;
import cl.quaravel.autoventa.db.dao.VolumetricWeightFee;
import cl.quaravel.autoventa.db.dao.Warehouse;
import cl.quaravel.autoventa.model.locale.LocaleInterface;
import cl.quaravel.autoventa.utils.SharedPreferencesHelper;
import cl.quaravel.autoventa.view.activities.LoginActivity_;
import cl.quaravel.autoventa.view.activities.UserPausedActivity_;

import java.util.List;

public class SessionHelper {

  /**
   * In-memory copy of the current user, where null means no session in memory. It is static, so it
   * lasts as long as the process and is shared by all screens and threads. Setting it does not
   * write anything to the database.
   */
  private static SessionUser sessionUser;

  public static void setSessionUser(SessionUser sessionUser) {
    SessionHelper.sessionUser = sessionUser;
  }

  public static void clearSessionUser() {
    SessionHelper.setSessionUser(null);
  }

  /**
   * Returns null both when no user is set and when the set user has no token, so hasValidSession
   * treats both cases as a reason to look in the database.
   */
  public static String getSessionToken() {
    if (SessionHelper.sessionUser == null) {
      return null;
    }
    return SessionHelper.sessionUser.getToken();
  }

  public static SessionUser getSessionUser() {
    return SessionHelper.sessionUser;
  }

  /**
   * Copies the settings of the given user into the session user and persists it.
   */
  public static void updateSessionUser(
    DaoSession session,
    SessionUser apiSessionUser
  ) {
    // Mutates the object already held in memory, so a session user must be set before this call or
    // the dereference below fails. Fields not copied here, such as the token, keep their current
    // values.
    SessionUser sessionUser = SessionHelper.sessionUser;
    sessionUser.setCan_create_client(apiSessionUser.getCan_create_client());
    sessionUser.setCan_receive_payments(
      apiSessionUser.getCan_receive_payments()
    );
    sessionUser.setCan_see_stocks(apiSessionUser.getCan_see_stocks());
    sessionUser.setCan_define_sales_document(
      apiSessionUser.getCan_define_sales_document()
    );
    sessionUser.setCan_define_payment_condition(
      apiSessionUser.getCan_define_payment_condition()
    );
    sessionUser.setMax_discount(apiSessionUser.getMax_discount());
    sessionUser.setCompany_activity(apiSessionUser.getCompany_activity());
    sessionUser.setCompany_address(apiSessionUser.getCompany_address());
    sessionUser.setCompany_rut(apiSessionUser.getCompany_rut());
    sessionUser.setCompany_name(apiSessionUser.getCompany_name());
    sessionUser.setRequest_footer(apiSessionUser.getRequest_footer());
    sessionUser.setInvoice_footer(apiSessionUser.getInvoice_footer());
    sessionUser.setReceipt_footer(apiSessionUser.getReceipt_footer());
    sessionUser.setIntegration_type(apiSessionUser.getIntegration_type());
    sessionUser.setCan_receive_client_returns(
      apiSessionUser.getCan_receive_client_returns()
    );
    sessionUser.setRestrict_requests_by_credit(
      apiSessionUser.getRestrict_requests_by_credit()
    );
    sessionUser.setCan_see_client_statistics(
      apiSessionUser.getCan_see_client_statistics()
    );
    sessionUser.setPos(apiSessionUser.getPos());
    sessionUser.setDefault_price_list_id(
      apiSessionUser.getDefault_price_list_id()
    );
    sessionUser.setCan_define_credit_condition(
      apiSessionUser.getCan_define_credit_condition()
    );
    sessionUser.setCan_update_client_contact_info(
      apiSessionUser.getCan_update_client_contact_info()
    );
    sessionUser.setCan_sell_out_of_route(
      apiSessionUser.getCan_sell_out_of_route()
    );
    sessionUser.setQr_footer(apiSessionUser.getQr_footer());
    sessionUser.setLimit_for_dispatch_on_day(
      apiSessionUser.getLimit_for_dispatch_on_day()
    );
    sessionUser.setDispatch_minimum_delay(
      apiSessionUser.getDispatch_minimum_delay()
    );
    sessionUser.setSuggest_highlighted(apiSessionUser.getSuggest_highlighted());
    sessionUser.setSuggest_favorites(apiSessionUser.getSuggest_favorites());
    sessionUser.setSuggest_forgotten(apiSessionUser.getSuggest_forgotten());
    sessionUser.setLocale_code(apiSessionUser.getLocale_code());
    sessionUser.setCan_sell_anywhere(apiSessionUser.getCan_sell_anywhere());
    sessionUser.setCan_receive_product_replacements(
      apiSessionUser.getCan_receive_product_replacements()
    );
    sessionUser.setPaused(apiSessionUser.getPaused());
    sessionUser.setRequire_phone_number(
      apiSessionUser.getRequire_phone_number()
    );
    sessionUser.setRequire_contact_name(
      apiSessionUser.getRequire_contact_name()
    );
    sessionUser.setRequire_activity(apiSessionUser.getRequire_activity());
    sessionUser.setRequire_geolocalization(
      apiSessionUser.getRequire_geolocalization()
    );
    sessionUser.setRequire_email(apiSessionUser.getRequire_email());
    sessionUser.setUses_quotations(apiSessionUser.getUses_quotations());
    // Writes the merged object back through the DAO session. Without this the changes would live
    // only in memory, and hasValidSession would later reload the old row from the database.
    session.update(sessionUser);
  }

  /**
   * Checks if the app has a valid session (i.e. a sessionToken).
   * If there is no sessionToken in memory, it tries to retrieve one from local storage.
   */
  public static boolean hasValidSession(Context context) {
    // A token in memory is enough, and the database is not read in that case.
    if (getSessionToken() != null) {
      return true;
    } else {
      DaoSession daoSession = DBWrapper.getDaoSession(context);
      List<SessionUser> sessionUsers = daoSession
        .getSessionUserDao()
        .loadAll();
      // Only exactly one stored row counts as a session. Zero rows or several rows both fall
      // through to logout, which deletes them all. The restored user is not checked for a token.
      if (1 == sessionUsers.size()) {
        setSessionUser(sessionUsers.get(0));
        return true;
      }
    }

    // Reaching this point means there is no usable session, so all local data is wiped before
    // false is returned.
    SessionHelper.logout(context);
    return false;
  }

  public static void logout(Context context) {
    // Memory is cleared first, so getSessionToken already returns null before any of the deletes
    // below run.
    SessionHelper.setSessionUser(null);

    DaoSession daoSession = new AVDao(context).getSession();
    // Each deleteAll empties one entity's table. A table not named in this list survives logout,
    // so any new entity that holds per-user data has to be added here to be cleared.
    daoSession.deleteAll(SessionUser.class);
    daoSession.deleteAll(Client.class);
    daoSession.deleteAll(Request.class);
    daoSession.deleteAll(RequestLine.class);
    daoSession.deleteAll(Product.class);
    daoSession.deleteAll(MeasurementUnit.class);
    daoSession.deleteAll(PriceList.class);
    daoSession.deleteAll(ProductMeasurementUnit.class);
    daoSession.deleteAll(ProductCategory.class);
    daoSession.deleteAll(ProductTax.class);
    daoSession.deleteAll(ClientDiscount.class);
    daoSession.deleteAll(GeneralDiscount.class);
    daoSession.deleteAll(VolumetricWeightFee.class);
    daoSession.deleteAll(MUVolumenDiscount.class);
    daoSession.deleteAll(MUVolumenDiscountRange.class);
    daoSession.deleteAll(Payment.class);
    daoSession.deleteAll(PaymentType.class);
    daoSession.deleteAll(SalesmanRoute.class);
    daoSession.deleteAll(ScheduledVisits.class);
    daoSession.deleteAll(CarrierDispatch.class);
    daoSession.deleteAll(DispatchDelivery.class);
    daoSession.deleteAll(DispatchInvoicePhoto.class);
    daoSession.deleteAll(ProductInList.class);
    daoSession.deleteAll(ProductInWarehouse.class);
    daoSession.deleteAll(Expense.class);
    daoSession.deleteAll(ProductReplacement.class);
    daoSession.deleteAll(Warehouse.class);
    daoSession.deleteAll(StockCountItem.class);
    daoSession.deleteAll(StockCount.class);
    daoSession.deleteAll(VisitCategory.class);
    daoSession.deleteAll(ClientReturn.class);
    daoSession.deleteAll(ClientReturnLine.class);
    daoSession.deleteAll(DispatchAddress.class);
    daoSession.deleteAll(ProductReturn.class);
    daoSession.deleteAll(SalesNote.class);
    daoSession.deleteAll(PickingOrder.class);
    daoSession.deleteAll(PickingOrderItem.class);
    daoSession.deleteAll(RequestSuggestion.class);
    daoSession.deleteAll(ReturnType.class);
    daoSession.deleteAll(RequestLineComposition.class);
    daoSession.deleteAll(PaymentGroup.class);
    daoSession.deleteAll(Locality.class);

    // Besides the database, the last published request id preference and the token kept by AVVault
    // are removed, so the next login starts without them.
    SharedPreferencesHelper.deleteLastPublishedRequestAndroidId(context);
    AVVault.deleteToken(context);
  }

  public static void logoutAndQuit(Activity activity) {
    SessionHelper.logout(activity);

    Intent loginIntent = new Intent(activity, LoginActivity_.class);
    // NEW_TASK together with CLEAR_TASK drops every activity in the current task before the login
    // screen starts, so Back cannot return to screens of the logged-out user.
    loginIntent.setFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
    );
    activity.startActivity(loginIntent);
    activity.finish();
  }

  /**
   * Performs the same task reset as logoutAndQuit but without logout, so the session and all local
   * data stay in place while the paused screen is shown.
   */
  public static void sendToPauseActivity(Activity activity) {
    Intent loginIntent = new Intent(activity, UserPausedActivity_.class);
    loginIntent.setFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
    );
    activity.startActivity(loginIntent);
    activity.finish();
  }

  /**
   * Requires a session user, because with none set the chained call fails with a
   * NullPointerException. Utils uses this count for all of its rounding.
   */
  public static int getCurrencyDecimals() {
    return SessionHelper
      .getSessionUser()
      .getLocale()
      .getCurrencyDecimals();
  }

  public static LocaleInterface getLocale() {
    return SessionHelper.getSessionUser().getLocale();
  }

  public static String getCurrencyVATName() {
    return SessionHelper
      .getSessionUser()
      .getLocale()
      .getVATName();
  }

  /**
   * Falls back to 0.19 when no session user is set. The value is a fraction, since ShippingManager
   * multiplies fees by it directly rather than dividing by 100.
   */
  public static float getVATPercentage() {
    if (SessionHelper.getSessionUser() != null) {
      return SessionHelper
        .getSessionUser()
        .getLocale()
        .getVATPercentage();
    }
    return 0.19f;
  }

}
