/*
 * Maps SessionUser entities to and from the SQLite table SESSION_USER on top of greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's 50 fields into statement parameters in column order. readEntity either builds a new
 * entity from a cursor row or refreshes an existing one, and readKey reads only the id. A single
 * column order ties together the Properties ordinals, the CREATE TABLE list, the bind indices
 * (ordinal + 1) and the cursor offsets (offset + ordinal), so adding or moving a column means
 * changing all four together.
 */
package cl.quaravel.autoventa.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cl.quaravel.autoventa.db.dao.SessionUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SESSION_USER".
*/
public class SessionUserDao extends AbstractDao<SessionUser, Long> {

    /**
     * Table name shared with greenDAO code that takes it from this constant. createTable and
     * dropTable write "SESSION_USER" literally instead of reading it, so renaming the table means
     * editing those strings as well.
     */
    public static final String TABLENAME = "SESSION_USER";

    /**
     * Properties of entity SessionUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset used by readEntity and is one less than the bind
         * index used by bindValues. For example, Company_name has ordinal 5, is bound at index 6
         * and is read at offset + 5. Id is the only primary key and maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * Company_id uses primitive long, unlike Id's boxed Long, so it has no null state. Its
         * column is declared NOT NULL, it is always bound, and it is read without an isNull check.
         */
        public final static Property Company_id = new Property(4, long.class, "company_id", false, "COMPANY_ID");
        public final static Property Company_name = new Property(5, String.class, "company_name", false, "COMPANY_NAME");
        public final static Property Company_rut = new Property(6, String.class, "company_rut", false, "COMPANY_RUT");
        public final static Property Company_address = new Property(7, String.class, "company_address", false, "COMPANY_ADDRESS");
        public final static Property Company_activity = new Property(8, String.class, "company_activity", false, "COMPANY_ACTIVITY");
        public final static Property Receipt_footer = new Property(9, String.class, "receipt_footer", false, "RECEIPT_FOOTER");
        public final static Property Invoice_footer = new Property(10, String.class, "invoice_footer", false, "INVOICE_FOOTER");
        public final static Property Request_footer = new Property(11, String.class, "request_footer", false, "REQUEST_FOOTER");
        public final static Property Qr_footer = new Property(12, String.class, "qr_footer", false, "QR_FOOTER");
        public final static Property Locale_code = new Property(13, String.class, "locale_code", false, "LOCALE_CODE");
        /**
         * Can_create_client, Pos and Can_receive_payments are the only boxed Boolean properties,
         * so they are three-state. null is stored as SQL NULL and read back as null, while true
         * and false are stored as 1 and 0.
         */
        public final static Property Can_create_client = new Property(14, Boolean.class, "can_create_client", false, "CAN_CREATE_CLIENT");
        public final static Property Pos = new Property(15, Boolean.class, "pos", false, "POS");
        public final static Property Role = new Property(16, String.class, "role", false, "ROLE");
        public final static Property Can_receive_payments = new Property(17, Boolean.class, "can_receive_payments", false, "CAN_RECEIVE_PAYMENTS");
        /**
         * From here most flags use primitive boolean and match INTEGER NOT NULL columns.
         * bindValues always binds them as 1 or 0, and readEntity reads them without an isNull
         * check.
         */
        public final static Property Has_salesman_route = new Property(18, boolean.class, "has_salesman_route", false, "HAS_SALESMAN_ROUTE");
        public final static Property Can_define_payment_condition = new Property(19, boolean.class, "can_define_payment_condition", false, "CAN_DEFINE_PAYMENT_CONDITION");
        public final static Property Restrict_requests_by_credit = new Property(20, boolean.class, "restrict_requests_by_credit", false, "RESTRICT_REQUESTS_BY_CREDIT");
        public final static Property Payments_to_invoice = new Property(21, boolean.class, "payments_to_invoice", false, "PAYMENTS_TO_INVOICE");
        public final static Property Can_define_sales_document = new Property(22, boolean.class, "can_define_sales_document", false, "CAN_DEFINE_SALES_DOCUMENT");
        public final static Property Can_receive_client_returns = new Property(23, boolean.class, "can_receive_client_returns", false, "CAN_RECEIVE_CLIENT_RETURNS");
        public final static Property Can_see_client_statistics = new Property(24, boolean.class, "can_see_client_statistics", false, "CAN_SEE_CLIENT_STATISTICS");
        public final static Property Can_define_credit_condition = new Property(25, boolean.class, "can_define_credit_condition", false, "CAN_DEFINE_CREDIT_CONDITION");
        public final static Property Can_update_client_contact_info = new Property(26, boolean.class, "can_update_client_contact_info", false, "CAN_UPDATE_CLIENT_CONTACT_INFO");
        public final static Property Can_sell_out_of_route = new Property(27, boolean.class, "can_sell_out_of_route", false, "CAN_SELL_OUT_OF_ROUTE");
        public final static Property Can_sell_anywhere = new Property(28, boolean.class, "can_sell_anywhere", false, "CAN_SELL_ANYWHERE");
        public final static Property Can_receive_product_replacements = new Property(29, boolean.class, "can_receive_product_replacements", false, "CAN_RECEIVE_PRODUCT_REPLACEMENTS");
        public final static Property Paused = new Property(30, boolean.class, "paused", false, "PAUSED");
        public final static Property Require_phone_number = new Property(31, boolean.class, "require_phone_number", false, "REQUIRE_PHONE_NUMBER");
        public final static Property Require_contact_name = new Property(32, boolean.class, "require_contact_name", false, "REQUIRE_CONTACT_NAME");
        public final static Property Require_activity = new Property(33, boolean.class, "require_activity", false, "REQUIRE_ACTIVITY");
        public final static Property Require_geolocalization = new Property(34, boolean.class, "require_geolocalization", false, "REQUIRE_GEOLOCALIZATION");
        public final static Property Require_email = new Property(35, boolean.class, "require_email", false, "REQUIRE_EMAIL");
        public final static Property Uses_quotations = new Property(36, boolean.class, "uses_quotations", false, "USES_QUOTATIONS");
        public final static Property Auto_venta_enabled = new Property(37, boolean.class, "auto_venta_enabled", false, "AUTO_VENTA_ENABLED");
        public final static Property Can_see_stocks = new Property(38, boolean.class, "can_see_stocks", false, "CAN_SEE_STOCKS");
        /**
         * Max_discount and New_client_credit are float fields in REAL columns. bindValues widens
         * them to double and readEntity narrows them back with getFloat, so a value such as 12.5f
         * comes back as 12.5f.
         */
        public final static Property Max_discount = new Property(39, float.class, "max_discount", false, "MAX_DISCOUNT");
        public final static Property New_client_credit = new Property(40, float.class, "new_client_credit", false, "NEW_CLIENT_CREDIT");
        /**
         * Currency_decimals and Dispatch_minimum_delay are primitive ints. They are bound with
         * bindLong, read back with getInt, and kept in NOT NULL columns.
         */
        public final static Property Currency_decimals = new Property(41, int.class, "currency_decimals", false, "CURRENCY_DECIMALS");
        public final static Property Dispatch_fee_method = new Property(42, String.class, "dispatch_fee_method", false, "DISPATCH_FEE_METHOD");
        public final static Property Integration_type = new Property(43, String.class, "integration_type", false, "INTEGRATION_TYPE");
        /**
         * Default_price_list_id is a nullable Long, unlike Company_id. It is bound only when set,
         * and a NULL column reads back as null rather than 0.
         */
        public final static Property Default_price_list_id = new Property(44, Long.class, "default_price_list_id", false, "DEFAULT_PRICE_LIST_ID");
        public final static Property Dispatch_minimum_delay = new Property(45, int.class, "dispatch_minimum_delay", false, "DISPATCH_MINIMUM_DELAY");
        public final static Property Limit_for_dispatch_on_day = new Property(46, String.class, "limit_for_dispatch_on_day", false, "LIMIT_FOR_DISPATCH_ON_DAY");
        public final static Property Suggest_highlighted = new Property(47, boolean.class, "suggest_highlighted", false, "SUGGEST_HIGHLIGHTED");
        public final static Property Suggest_favorites = new Property(48, boolean.class, "suggest_favorites", false, "SUGGEST_FAVORITES");
        /**
         * Last property, with ordinal 49. A new property would take ordinal 50, bind index 51 and
         * cursor offset + 50. It would also have to be appended to the CREATE TABLE text, both
         * bindValues overloads, the positional constructor call and the setter list in readEntity.
         */
        public final static Property Suggest_forgotten = new Property(49, boolean.class, "suggest_forgotten", false, "SUGGEST_FORGOTTEN");
    }


    /**
     * Constructor without a session. The base class takes the table and column metadata from
     * config.
     */
    public SessionUserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor that also links the DAO to a DaoSession. Both arguments are handed to the base
     * class unchanged.
     */
    public SessionUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "SESSION_USER",
        // so an existing table is left untouched. With false, SQLite reports an error if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order, as the trailing comments show. "_id" is
        // INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted with no id
        // bound gets a generated one. NOT NULL is placed exactly on token, email and name and on
        // the columns whose fields are primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT NOT NULL ," + // 1: token
                "\"EMAIL\" TEXT NOT NULL ," + // 2: email
                "\"NAME\" TEXT NOT NULL ," + // 3: name
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 4: company_id
                "\"COMPANY_NAME\" TEXT," + // 5: company_name
                "\"COMPANY_RUT\" TEXT," + // 6: company_rut
                "\"COMPANY_ADDRESS\" TEXT," + // 7: company_address
                "\"COMPANY_ACTIVITY\" TEXT," + // 8: company_activity
                "\"RECEIPT_FOOTER\" TEXT," + // 9: receipt_footer
                "\"INVOICE_FOOTER\" TEXT," + // 10: invoice_footer
                "\"REQUEST_FOOTER\" TEXT," + // 11: request_footer
                "\"QR_FOOTER\" TEXT," + // 12: qr_footer
                "\"LOCALE_CODE\" TEXT," + // 13: locale_code
                "\"CAN_CREATE_CLIENT\" INTEGER," + // 14: can_create_client
                "\"POS\" INTEGER," + // 15: pos
                "\"ROLE\" TEXT," + // 16: role
                "\"CAN_RECEIVE_PAYMENTS\" INTEGER," + // 17: can_receive_payments
                "\"HAS_SALESMAN_ROUTE\" INTEGER NOT NULL ," + // 18: has_salesman_route
                "\"CAN_DEFINE_PAYMENT_CONDITION\" INTEGER NOT NULL ," + // 19: can_define_payment_condition
                "\"RESTRICT_REQUESTS_BY_CREDIT\" INTEGER NOT NULL ," + // 20: restrict_requests_by_credit
                "\"PAYMENTS_TO_INVOICE\" INTEGER NOT NULL ," + // 21: payments_to_invoice
                "\"CAN_DEFINE_SALES_DOCUMENT\" INTEGER NOT NULL ," + // 22: can_define_sales_document
                "\"CAN_RECEIVE_CLIENT_RETURNS\" INTEGER NOT NULL ," + // 23: can_receive_client_returns
                "\"CAN_SEE_CLIENT_STATISTICS\" INTEGER NOT NULL ," + // 24: can_see_client_statistics
                "\"CAN_DEFINE_CREDIT_CONDITION\" INTEGER NOT NULL ," + // 25: can_define_credit_condition
                "\"CAN_UPDATE_CLIENT_CONTACT_INFO\" INTEGER NOT NULL ," + // 26: can_update_client_contact_info
                "\"CAN_SELL_OUT_OF_ROUTE\" INTEGER NOT NULL ," + // 27: can_sell_out_of_route
                "\"CAN_SELL_ANYWHERE\" INTEGER NOT NULL ," + // 28: can_sell_anywhere
                "\"CAN_RECEIVE_PRODUCT_REPLACEMENTS\" INTEGER NOT NULL ," + // 29: can_receive_product_replacements
                "\"PAUSED\" INTEGER NOT NULL ," + // 30: paused
                "\"REQUIRE_PHONE_NUMBER\" INTEGER NOT NULL ," + // 31: require_phone_number
                "\"REQUIRE_CONTACT_NAME\" INTEGER NOT NULL ," + // 32: require_contact_name
                "\"REQUIRE_ACTIVITY\" INTEGER NOT NULL ," + // 33: require_activity
                "\"REQUIRE_GEOLOCALIZATION\" INTEGER NOT NULL ," + // 34: require_geolocalization
                "\"REQUIRE_EMAIL\" INTEGER NOT NULL ," + // 35: require_email
                "\"USES_QUOTATIONS\" INTEGER NOT NULL ," + // 36: uses_quotations
                "\"AUTO_VENTA_ENABLED\" INTEGER NOT NULL ," + // 37: auto_venta_enabled
                "\"CAN_SEE_STOCKS\" INTEGER NOT NULL ," + // 38: can_see_stocks
                "\"MAX_DISCOUNT\" REAL NOT NULL ," + // 39: max_discount
                "\"NEW_CLIENT_CREDIT\" REAL NOT NULL ," + // 40: new_client_credit
                "\"CURRENCY_DECIMALS\" INTEGER NOT NULL ," + // 41: currency_decimals
                "\"DISPATCH_FEE_METHOD\" TEXT," + // 42: dispatch_fee_method
                "\"INTEGRATION_TYPE\" TEXT," + // 43: integration_type
                "\"DEFAULT_PRICE_LIST_ID\" INTEGER," + // 44: default_price_list_id
                "\"DISPATCH_MINIMUM_DELAY\" INTEGER NOT NULL ," + // 45: dispatch_minimum_delay
                "\"LIMIT_FOR_DISPATCH_ON_DAY\" TEXT," + // 46: limit_for_dispatch_on_day
                "\"SUGGEST_HIGHLIGHTED\" INTEGER NOT NULL ," + // 47: suggest_highlighted
                "\"SUGGEST_FAVORITES\" INTEGER NOT NULL ," + // 48: suggest_favorites
                "\"SUGGEST_FORGOTTEN\" INTEGER NOT NULL );"); // 49: suggest_forgotten
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is ignored. With false, SQLite reports an error when
        // the table does not exist. Dropping the table deletes every stored row together with the
        // schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionUser entity) {
        // A compiled statement can be reused for several entities, so old bindings are cleared
        // first. Without this, a nullable field skipped below because it is null would keep the
        // previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and SQLite assigns a new rowid.
        // updateKeyAfterInsert then writes that rowid back onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Token, email and name are bound without a null check because their columns are NOT NULL.
        // A null in any of them makes the write fail instead of storing a partial row.
        stmt.bindString(2, entity.getToken());
        stmt.bindString(3, entity.getEmail());
        stmt.bindString(4, entity.getName());
        stmt.bindLong(5, entity.getCompany_id());
 
        // Each nullable text field follows the same pattern. It is bound at ordinal + 1 when
        // present; otherwise it stays NULL because clearBindings ran first.
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(6, company_name);
        }
 
        String company_rut = entity.getCompany_rut();
        if (company_rut != null) {
            stmt.bindString(7, company_rut);
        }
 
        String company_address = entity.getCompany_address();
        if (company_address != null) {
            stmt.bindString(8, company_address);
        }
 
        String company_activity = entity.getCompany_activity();
        if (company_activity != null) {
            stmt.bindString(9, company_activity);
        }
 
        String receipt_footer = entity.getReceipt_footer();
        if (receipt_footer != null) {
            stmt.bindString(10, receipt_footer);
        }
 
        String invoice_footer = entity.getInvoice_footer();
        if (invoice_footer != null) {
            stmt.bindString(11, invoice_footer);
        }
 
        String request_footer = entity.getRequest_footer();
        if (request_footer != null) {
            stmt.bindString(12, request_footer);
        }
 
        String qr_footer = entity.getQr_footer();
        if (qr_footer != null) {
            stmt.bindString(13, qr_footer);
        }
 
        String locale_code = entity.getLocale_code();
        if (locale_code != null) {
            stmt.bindString(14, locale_code);
        }
 
        // Nullable Boolean: true binds 1, false binds 0, and null binds nothing, which leaves the
        // column NULL. This is how the three states survive a round trip.
        Boolean can_create_client = entity.getCan_create_client();
        if (can_create_client != null) {
            stmt.bindLong(15, can_create_client ? 1L: 0L);
        }
 
        Boolean pos = entity.getPos();
        if (pos != null) {
            stmt.bindLong(16, pos ? 1L: 0L);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(17, role);
        }
 
        Boolean can_receive_payments = entity.getCan_receive_payments();
        if (can_receive_payments != null) {
            stmt.bindLong(18, can_receive_payments ? 1L: 0L);
        }
        // Primitive flags are always bound, as 1 for true and 0 for false. They take indices 19
        // through 39, which correspond to ordinals 18 through 38.
        stmt.bindLong(19, entity.getHas_salesman_route() ? 1L: 0L);
        stmt.bindLong(20, entity.getCan_define_payment_condition() ? 1L: 0L);
        stmt.bindLong(21, entity.getRestrict_requests_by_credit() ? 1L: 0L);
        stmt.bindLong(22, entity.getPayments_to_invoice() ? 1L: 0L);
        stmt.bindLong(23, entity.getCan_define_sales_document() ? 1L: 0L);
        stmt.bindLong(24, entity.getCan_receive_client_returns() ? 1L: 0L);
        stmt.bindLong(25, entity.getCan_see_client_statistics() ? 1L: 0L);
        stmt.bindLong(26, entity.getCan_define_credit_condition() ? 1L: 0L);
        stmt.bindLong(27, entity.getCan_update_client_contact_info() ? 1L: 0L);
        stmt.bindLong(28, entity.getCan_sell_out_of_route() ? 1L: 0L);
        stmt.bindLong(29, entity.getCan_sell_anywhere() ? 1L: 0L);
        stmt.bindLong(30, entity.getCan_receive_product_replacements() ? 1L: 0L);
        stmt.bindLong(31, entity.getPaused() ? 1L: 0L);
        stmt.bindLong(32, entity.getRequire_phone_number() ? 1L: 0L);
        stmt.bindLong(33, entity.getRequire_contact_name() ? 1L: 0L);
        stmt.bindLong(34, entity.getRequire_activity() ? 1L: 0L);
        stmt.bindLong(35, entity.getRequire_geolocalization() ? 1L: 0L);
        stmt.bindLong(36, entity.getRequire_email() ? 1L: 0L);
        stmt.bindLong(37, entity.getUses_quotations() ? 1L: 0L);
        stmt.bindLong(38, entity.getAuto_venta_enabled() ? 1L: 0L);
        stmt.bindLong(39, entity.getCan_see_stocks() ? 1L: 0L);
        // REAL columns receive the float values widened to double. The currency decimals count is
        // bound as a long, because SQLite integers are 64-bit.
        stmt.bindDouble(40, entity.getMax_discount());
        stmt.bindDouble(41, entity.getNew_client_credit());
        stmt.bindLong(42, entity.getCurrency_decimals());
 
        String dispatch_fee_method = entity.getDispatch_fee_method();
        if (dispatch_fee_method != null) {
            stmt.bindString(43, dispatch_fee_method);
        }
 
        String integration_type = entity.getIntegration_type();
        if (integration_type != null) {
            stmt.bindString(44, integration_type);
        }
 
        // The price list id is bound as an integer only when it is set. Otherwise the column is
        // left NULL, so 0 never stands in for "no price list".
        Long default_price_list_id = entity.getDefault_price_list_id();
        if (default_price_list_id != null) {
            stmt.bindLong(45, default_price_list_id);
        }
        // Primitive int delay, so it is always bound, even when it is 0.
        stmt.bindLong(46, entity.getDispatch_minimum_delay());
 
        String limit_for_dispatch_on_day = entity.getLimit_for_dispatch_on_day();
        if (limit_for_dispatch_on_day != null) {
            stmt.bindString(47, limit_for_dispatch_on_day);
        }
        // The last three flags take indices 48 to 50. That completes 50 parameters for the table's
        // 50 columns.
        stmt.bindLong(48, entity.getSuggest_highlighted() ? 1L: 0L);
        stmt.bindLong(49, entity.getSuggest_favorites() ? 1L: 0L);
        stmt.bindLong(50, entity.getSuggest_forgotten() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionUser entity) {
        // Same binding sequence as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. The two bodies must stay identical, or rows would be stored differently
        // depending on which statement type the base class passes in.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices count from 1 while ordinals count from 0, so index 2 carries ordinal 1,
        // which is token.
        stmt.bindString(2, entity.getToken());
        stmt.bindString(3, entity.getEmail());
        stmt.bindString(4, entity.getName());
        stmt.bindLong(5, entity.getCompany_id());
 
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(6, company_name);
        }
 
        String company_rut = entity.getCompany_rut();
        if (company_rut != null) {
            stmt.bindString(7, company_rut);
        }
 
        String company_address = entity.getCompany_address();
        if (company_address != null) {
            stmt.bindString(8, company_address);
        }
 
        String company_activity = entity.getCompany_activity();
        if (company_activity != null) {
            stmt.bindString(9, company_activity);
        }
 
        String receipt_footer = entity.getReceipt_footer();
        if (receipt_footer != null) {
            stmt.bindString(10, receipt_footer);
        }
 
        String invoice_footer = entity.getInvoice_footer();
        if (invoice_footer != null) {
            stmt.bindString(11, invoice_footer);
        }
 
        String request_footer = entity.getRequest_footer();
        if (request_footer != null) {
            stmt.bindString(12, request_footer);
        }
 
        String qr_footer = entity.getQr_footer();
        if (qr_footer != null) {
            stmt.bindString(13, qr_footer);
        }
 
        String locale_code = entity.getLocale_code();
        if (locale_code != null) {
            stmt.bindString(14, locale_code);
        }
 
        // Nullable flags again bind 1, 0 or nothing, matching the other overload at indices 15, 16
        // and 18.
        Boolean can_create_client = entity.getCan_create_client();
        if (can_create_client != null) {
            stmt.bindLong(15, can_create_client ? 1L: 0L);
        }
 
        Boolean pos = entity.getPos();
        if (pos != null) {
            stmt.bindLong(16, pos ? 1L: 0L);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(17, role);
        }
 
        Boolean can_receive_payments = entity.getCan_receive_payments();
        if (can_receive_payments != null) {
            stmt.bindLong(18, can_receive_payments ? 1L: 0L);
        }
        stmt.bindLong(19, entity.getHas_salesman_route() ? 1L: 0L);
        stmt.bindLong(20, entity.getCan_define_payment_condition() ? 1L: 0L);
        stmt.bindLong(21, entity.getRestrict_requests_by_credit() ? 1L: 0L);
        stmt.bindLong(22, entity.getPayments_to_invoice() ? 1L: 0L);
        stmt.bindLong(23, entity.getCan_define_sales_document() ? 1L: 0L);
        stmt.bindLong(24, entity.getCan_receive_client_returns() ? 1L: 0L);
        stmt.bindLong(25, entity.getCan_see_client_statistics() ? 1L: 0L);
        stmt.bindLong(26, entity.getCan_define_credit_condition() ? 1L: 0L);
        stmt.bindLong(27, entity.getCan_update_client_contact_info() ? 1L: 0L);
        stmt.bindLong(28, entity.getCan_sell_out_of_route() ? 1L: 0L);
        stmt.bindLong(29, entity.getCan_sell_anywhere() ? 1L: 0L);
        stmt.bindLong(30, entity.getCan_receive_product_replacements() ? 1L: 0L);
        stmt.bindLong(31, entity.getPaused() ? 1L: 0L);
        stmt.bindLong(32, entity.getRequire_phone_number() ? 1L: 0L);
        stmt.bindLong(33, entity.getRequire_contact_name() ? 1L: 0L);
        stmt.bindLong(34, entity.getRequire_activity() ? 1L: 0L);
        stmt.bindLong(35, entity.getRequire_geolocalization() ? 1L: 0L);
        stmt.bindLong(36, entity.getRequire_email() ? 1L: 0L);
        stmt.bindLong(37, entity.getUses_quotations() ? 1L: 0L);
        stmt.bindLong(38, entity.getAuto_venta_enabled() ? 1L: 0L);
        stmt.bindLong(39, entity.getCan_see_stocks() ? 1L: 0L);
        // Float fields widen to double here as well, so both overloads store identical REAL
        // values.
        stmt.bindDouble(40, entity.getMax_discount());
        stmt.bindDouble(41, entity.getNew_client_credit());
        stmt.bindLong(42, entity.getCurrency_decimals());
 
        String dispatch_fee_method = entity.getDispatch_fee_method();
        if (dispatch_fee_method != null) {
            stmt.bindString(43, dispatch_fee_method);
        }
 
        String integration_type = entity.getIntegration_type();
        if (integration_type != null) {
            stmt.bindString(44, integration_type);
        }
 
        Long default_price_list_id = entity.getDefault_price_list_id();
        if (default_price_list_id != null) {
            stmt.bindLong(45, default_price_list_id);
        }
        stmt.bindLong(46, entity.getDispatch_minimum_delay());
 
        String limit_for_dispatch_on_day = entity.getLimit_for_dispatch_on_day();
        if (limit_for_dispatch_on_day != null) {
            stmt.bindString(47, limit_for_dispatch_on_day);
        }
        stmt.bindLong(48, entity.getSuggest_highlighted() ? 1L: 0L);
        stmt.bindLong(49, entity.getSuggest_favorites() ? 1L: 0L);
        // Index 50 is the last parameter. Binding past it, or skipping one, would misalign every
        // later column.
        stmt.bindLong(50, entity.getSuggest_forgotten() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, at offset + 0. The offset shifts every column, so an entity
        // can start at any position in a wider row. A NULL "_id" gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SessionUser readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 50 columns to the SessionUser constructor in ordinal
        // order. Nullable columns are checked with isNull first, so NULL becomes null instead of
        // 0, false or an empty value. Flags are decoded as getShort != 0, so any nonzero stored
        // value reads as true; for example, 2 gives true.
        SessionUser entity = new SessionUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // token
            cursor.getString(offset + 2), // email
            cursor.getString(offset + 3), // name
            cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // company_rut
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // company_address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // company_activity
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // receipt_footer
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // invoice_footer
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // request_footer
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // qr_footer
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // locale_code
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // can_create_client
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // pos
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // role
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // can_receive_payments
            cursor.getShort(offset + 18) != 0, // has_salesman_route
            cursor.getShort(offset + 19) != 0, // can_define_payment_condition
            cursor.getShort(offset + 20) != 0, // restrict_requests_by_credit
            cursor.getShort(offset + 21) != 0, // payments_to_invoice
            cursor.getShort(offset + 22) != 0, // can_define_sales_document
            cursor.getShort(offset + 23) != 0, // can_receive_client_returns
            cursor.getShort(offset + 24) != 0, // can_see_client_statistics
            cursor.getShort(offset + 25) != 0, // can_define_credit_condition
            cursor.getShort(offset + 26) != 0, // can_update_client_contact_info
            cursor.getShort(offset + 27) != 0, // can_sell_out_of_route
            cursor.getShort(offset + 28) != 0, // can_sell_anywhere
            cursor.getShort(offset + 29) != 0, // can_receive_product_replacements
            cursor.getShort(offset + 30) != 0, // paused
            cursor.getShort(offset + 31) != 0, // require_phone_number
            cursor.getShort(offset + 32) != 0, // require_contact_name
            cursor.getShort(offset + 33) != 0, // require_activity
            cursor.getShort(offset + 34) != 0, // require_geolocalization
            cursor.getShort(offset + 35) != 0, // require_email
            cursor.getShort(offset + 36) != 0, // uses_quotations
            cursor.getShort(offset + 37) != 0, // auto_venta_enabled
            cursor.getShort(offset + 38) != 0, // can_see_stocks
            cursor.getFloat(offset + 39), // max_discount
            cursor.getFloat(offset + 40), // new_client_credit
            cursor.getInt(offset + 41), // currency_decimals
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // dispatch_fee_method
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // integration_type
            cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44), // default_price_list_id
            cursor.getInt(offset + 45), // dispatch_minimum_delay
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // limit_for_dispatch_on_day
            cursor.getShort(offset + 47) != 0, // suggest_highlighted
            cursor.getShort(offset + 48) != 0, // suggest_favorites
            cursor.getShort(offset + 49) != 0 // suggest_forgotten
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SessionUser entity, int offset) {
        // Refreshes an existing instance in place, using the same mapping as the constructor call
        // above. The two mappings must stay in step, or a reloaded entity would differ from a
        // newly loaded one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Columns declared NOT NULL (token, email, name, company id) are read directly, without an
        // isNull check.
        entity.setToken(cursor.getString(offset + 1));
        entity.setEmail(cursor.getString(offset + 2));
        entity.setName(cursor.getString(offset + 3));
        entity.setCompany_id(cursor.getLong(offset + 4));
        entity.setCompany_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_rut(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany_address(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompany_activity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReceipt_footer(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInvoice_footer(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRequest_footer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQr_footer(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLocale_code(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Nullable flags restore null from a NULL column. Otherwise any nonzero value becomes
        // true.
        entity.setCan_create_client(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setPos(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setRole(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCan_receive_payments(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        // Primitive flags have no null state, so each one is decoded straight from its column.
        entity.setHas_salesman_route(cursor.getShort(offset + 18) != 0);
        entity.setCan_define_payment_condition(cursor.getShort(offset + 19) != 0);
        entity.setRestrict_requests_by_credit(cursor.getShort(offset + 20) != 0);
        entity.setPayments_to_invoice(cursor.getShort(offset + 21) != 0);
        entity.setCan_define_sales_document(cursor.getShort(offset + 22) != 0);
        entity.setCan_receive_client_returns(cursor.getShort(offset + 23) != 0);
        entity.setCan_see_client_statistics(cursor.getShort(offset + 24) != 0);
        entity.setCan_define_credit_condition(cursor.getShort(offset + 25) != 0);
        entity.setCan_update_client_contact_info(cursor.getShort(offset + 26) != 0);
        entity.setCan_sell_out_of_route(cursor.getShort(offset + 27) != 0);
        entity.setCan_sell_anywhere(cursor.getShort(offset + 28) != 0);
        entity.setCan_receive_product_replacements(cursor.getShort(offset + 29) != 0);
        entity.setPaused(cursor.getShort(offset + 30) != 0);
        entity.setRequire_phone_number(cursor.getShort(offset + 31) != 0);
        entity.setRequire_contact_name(cursor.getShort(offset + 32) != 0);
        entity.setRequire_activity(cursor.getShort(offset + 33) != 0);
        entity.setRequire_geolocalization(cursor.getShort(offset + 34) != 0);
        entity.setRequire_email(cursor.getShort(offset + 35) != 0);
        entity.setUses_quotations(cursor.getShort(offset + 36) != 0);
        entity.setAuto_venta_enabled(cursor.getShort(offset + 37) != 0);
        entity.setCan_see_stocks(cursor.getShort(offset + 38) != 0);
        // REAL columns are read back with getFloat, matching the float fields written through
        // bindDouble.
        entity.setMax_discount(cursor.getFloat(offset + 39));
        entity.setNew_client_credit(cursor.getFloat(offset + 40));
        entity.setCurrency_decimals(cursor.getInt(offset + 41));
        entity.setDispatch_fee_method(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIntegration_type(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // A NULL price list id is restored as null, keeping it apart from an id of 0.
        entity.setDefault_price_list_id(cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44));
        entity.setDispatch_minimum_delay(cursor.getInt(offset + 45));
        entity.setLimit_for_dispatch_on_day(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // The last three flags are at offsets 47 to 49. These are the highest offsets this entity
        // reads from the row.
        entity.setSuggest_highlighted(cursor.getShort(offset + 47) != 0);
        entity.setSuggest_favorites(cursor.getShort(offset + 48) != 0);
        entity.setSuggest_forgotten(cursor.getShort(offset + 49) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SessionUser entity, long rowId) {
        // After an insert, the base class passes the new rowid, which for this INTEGER PRIMARY KEY
        // table is the "_id" value. Storing it lets later updates and deletes of this instance
        // find its row. For example, inserting with a null id into an empty table gives rowid 1,
        // which becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SessionUser entity) {
        // Returns the id. The result is null both for a null entity and for an entity that has not
        // been given an id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SessionUser entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert stored it
        // after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that this entity's key and fields can be set after
        // construction. updateKeyAfterInsert and the in-place readEntity depend on that.
        return true;
    }
    
}
