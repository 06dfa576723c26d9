/*
 * Holds the signed-in user's profile, company data and permission flags as a plain Jackson-mapped
 * bean, and derives a few values from them. Getters and setters use snake_case names, so Jackson
 * matches JSON keys such as company_id through them, and unknown keys are dropped. Role checks
 * compare the stored role string against fixed role names. The country locale is built lazily from
 * locale_code on the first getLocale call and then cached in the locale field, so locale_code must
 * be in place before that first call.
 */
package cl.quaravel.autoventa.db.dao;

import cl.quaravel.autoventa.model.locale.ArgentinaLocale;
import cl.quaravel.autoventa.model.locale.BoliviaLocale;
import cl.quaravel.autoventa.model.locale.ChileLocale;
import cl.quaravel.autoventa.model.locale.HondurasLocale;
import cl.quaravel.autoventa.model.locale.InternationalLocale;
import cl.quaravel.autoventa.model.locale.LocaleInterface;
import cl.quaravel.autoventa.model.locale.MexicoLocale;
import cl.quaravel.autoventa.model.locale.PeruLocale;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Lets the payload carry keys with no matching setter; without it Jackson would fail on any extra
 * field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionUser {

    /**
     * Plain role string; none of the role checks below tests for it.
     */
    public static final String ROLE_USER = "ROLE_USER";
    /**
     * Short codes that getLocale compares with locale_code; any code not matched there, including
     * LOCALE_CHILE, gets the Chile locale.
     */
    public static final String LOCALE_PERU = "pen";
    public static final String LOCALE_MEXICO = "mxn";
    public static final String LOCALE_INTER = "inter";
    public static final String LOCALE_BOLIVIA = "bol";
    public static final String LOCALE_ARGENTINA = "ars";
    public static final String LOCALE_CHILE = "clp";
    public static final String LOCALE_HONDURAS = "hnl";
    public static final String ERP_INTEGRATION_FLEXLINE = "ERP_INTEGRATION_FLEXLINE";

    private Long id;
    private String token;
    private String email;
    private String name;
    /**
     * Primitive, so it is 0 rather than null when the payload leaves it out.
     */
    private long company_id;
    private String company_name;
    private String company_rut;
    private String company_address;
    private String company_activity;
    private String receipt_footer;
    private String invoice_footer;
    private String request_footer;
    private String qr_footer;
    private String locale_code;
    /**
     * These three are boxed Booleans that start at false, but a setter or the full constructor can
     * still set them to null.
     */
    private Boolean can_create_client = false;
    private Boolean pos = false;
    private String role;
    private Boolean can_receive_payments = false;
    /**
     * Primitive flags default to false when the payload omits them.
     */
    private boolean has_salesman_route;
    private boolean can_define_payment_condition;
    private boolean restrict_requests_by_credit;
    private boolean payments_to_invoice;
    private boolean can_define_sales_document;
    private boolean can_receive_client_returns;
    private boolean can_see_client_statistics;
    private boolean can_define_credit_condition;
    private boolean can_update_client_contact_info;
    private boolean can_sell_out_of_route;
    private boolean can_sell_anywhere;
    private boolean can_receive_product_replacements;
    private boolean paused;
    private boolean require_phone_number;
    private boolean require_contact_name;
    private boolean require_activity;
    private boolean require_geolocalization;
    private boolean require_email;
    private boolean uses_quotations;
    private boolean auto_venta_enabled;
    private boolean can_see_stocks;
    /**
     * Numeric settings default to 0 when absent.
     */
    private float max_discount;
    private float new_client_credit;
    private int currency_decimals;
    private String dispatch_fee_method;
    private String integration_type;
    /**
     * Boxed, so it stays null when no default price list is sent.
     */
    private Long default_price_list_id;
    private int dispatch_minimum_delay;
    private String limit_for_dispatch_on_day;
    private boolean suggest_highlighted;
    private boolean suggest_favorites;
    private boolean suggest_forgotten;
    /**
     * Lazily built cache for getLocale; the constructors and Jackson setters never set it.
     */
    private LocaleInterface locale;

    /**
     * Needed by Jackson, which builds the bean empty and then fills it through the setters.
     */
    public SessionUser() {
    }

    /**
     * Sets only the id; all other fields keep their defaults.
     */
    public SessionUser(Long id) {
        this.id = id;
    }

    /**
     * Copies every argument into its field in the same order as the parameter list, except locale,
     * which getLocale derives later from locale_code.
     */
    public SessionUser(Long id, String token, String email, String name, long company_id, String company_name,
            String company_rut, String company_address, String company_activity,
            String receipt_footer, String invoice_footer, String request_footer, String qr_footer,
            String locale_code, Boolean can_create_client, Boolean pos, String role, Boolean can_receive_payments, boolean has_salesman_route,
            boolean can_define_payment_condition, boolean restrict_requests_by_credit, boolean payments_to_invoice,
            boolean can_define_sales_document, boolean can_receive_client_returns, boolean can_see_client_statistics,
            boolean can_define_credit_condition, boolean can_update_client_contact_info, boolean can_sell_out_of_route,
            boolean can_sell_anywhere, boolean can_receive_product_replacements, boolean paused, 
            boolean require_phone_number, boolean require_contact_name, boolean require_activity,
            boolean require_geolocalization, boolean require_email, boolean uses_quotations,
            boolean auto_venta_enabled, 
            boolean can_see_stocks, float max_discount, float new_client_credit, int currency_decimals,
            String dispatch_fee_method, String integration_type, Long default_price_list_id,
            int dispatch_minimum_delay, String limit_for_dispatch_on_day, boolean suggest_highlighted, boolean suggest_favorites, boolean suggest_forgotten) {
        this.id = id;
        this.token = token;
        this.email = email;
        this.name = name;
        this.company_id = company_id;
        this.company_name = company_name;
        this.company_rut = company_rut;
        this.company_address = company_address;
        this.company_activity = company_activity;
        this.receipt_footer = receipt_footer;
        this.invoice_footer = invoice_footer;
        this.request_footer = request_footer;
        this.qr_footer = qr_footer;
        // Only the code is stored here; the matching locale object is created on the first
        // getLocale call.
        this.locale_code = locale_code;
        this.can_create_client = can_create_client;
        this.pos = pos;
        this.role = role;
        this.can_receive_payments = can_receive_payments;
        this.has_salesman_route = has_salesman_route;
        this.can_define_payment_condition = can_define_payment_condition;
        this.restrict_requests_by_credit = restrict_requests_by_credit;
        this.payments_to_invoice = payments_to_invoice;
        this.can_define_sales_document = can_define_sales_document;
        this.can_receive_client_returns = can_receive_client_returns;
        this.can_see_client_statistics = can_see_client_statistics;
        this.can_define_credit_condition = can_define_credit_condition;
        this.can_update_client_contact_info = can_update_client_contact_info;
        this.can_sell_out_of_route = can_sell_out_of_route;
        this.can_sell_anywhere = can_sell_anywhere;
        this.can_receive_product_replacements = can_receive_product_replacements;
        this.paused = paused;
        this.require_phone_number = require_phone_number;
        this.require_contact_name = require_contact_name;
        this.require_activity = require_activity;
        this.require_geolocalization = require_geolocalization;
        this.require_email = require_email;
        this.uses_quotations = uses_quotations;
        this.auto_venta_enabled = auto_venta_enabled;
        this.can_see_stocks = can_see_stocks;
        this.max_discount = max_discount;
        this.new_client_credit = new_client_credit;
        this.currency_decimals = currency_decimals;
        this.dispatch_fee_method = dispatch_fee_method;
        this.integration_type = integration_type;
        this.default_price_list_id = default_price_list_id;
        this.dispatch_minimum_delay = dispatch_minimum_delay;
        this.limit_for_dispatch_on_day = limit_for_dispatch_on_day;
        this.suggest_highlighted = suggest_highlighted;
        this.suggest_favorites = suggest_favorites;
        this.suggest_forgotten = suggest_forgotten;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 when no company id was ever set.
     */
    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    /**
     * Boolean getters in this class use the get prefix rather than is; Jackson accepts both, so
     * the JSON key stays auto_venta_enabled.
     */
    public boolean getAuto_venta_enabled() {
        return auto_venta_enabled;
    }

    public void setAuto_venta_enabled(boolean auto_venta_enabled) {
        this.auto_venta_enabled = auto_venta_enabled;
    }

    /**
     * May return null, because the setter accepts a null Boolean and stores it.
     */
    public Boolean getCan_create_client() {
        return can_create_client;
    }

    public void setCan_create_client(Boolean can_create_client) {
        this.can_create_client = can_create_client;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Boolean getCan_receive_payments() {
        return can_receive_payments;
    }

    public void setCan_receive_payments(Boolean can_receive_payments) {
        this.can_receive_payments = can_receive_payments;
    }


    /**
     * Null-safe, case-sensitive exact match, so "role_carrier" or a null role gives false.
     */
    public boolean isCarrierRole() {
        return this.role != null && this.role.equals("ROLE_CARRIER");
    }

    /**
     * Same null-safe exact match as isCarrierRole, here against "ROLE_WAREHOUSE".
     */
    public boolean isWarehouseKeeperRole() {
        return this.role != null && this.role.equals("ROLE_WAREHOUSE");
    }

    /**
     * Same null-safe exact match, here against "ROLE_SALESMAN".
     */
    public boolean isSalesmanRole() {
        return this.role != null && this.role.equals("ROLE_SALESMAN");
    }

    /**
     * Stock is visible when either flag is set, e.g. auto_venta_enabled true with can_see_stocks
     * false still gives true; only both false gives false.
     */
    public boolean canSeeStock()  {
        return this.auto_venta_enabled || this.can_see_stocks;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_rut() {
        return company_rut;
    }

    public void setCompany_rut(String company_rut) {
        this.company_rut = company_rut;
    }

    /**
     * Boxes the primitive field, so unlike the other Boolean getters this one never returns null.
     */
    public Boolean getCan_see_stocks() {
        return can_see_stocks;
    }

    /**
     * Boxed overload; its argument is unboxed into the primitive field, so it needs a non-null
     * value.
     */
    public void setCan_see_stocks(Boolean b) {
        this.can_see_stocks = b;
    }

    /**
     * Primitive overload of the same setter; both write the same field.
     */
    public void setCan_see_stocks(boolean can_see_stocks) {
        this.can_see_stocks = can_see_stocks;
    }

    public boolean getHas_salesman_route() {
        return has_salesman_route;
    }

    public void setHas_salesman_route(boolean has_salesman_route) {
        this.has_salesman_route = has_salesman_route;
    }

    public float getMax_discount() {
        return max_discount;
    }

    public void setMax_discount(float max_discount) {
        this.max_discount = max_discount;
    }

    public boolean getCan_define_payment_condition() {
        return can_define_payment_condition;
    }

    public void setCan_define_payment_condition(boolean can_define_payment_condition) {
        this.can_define_payment_condition = can_define_payment_condition;
    }

    public String getDispatch_fee_method() {
        return dispatch_fee_method;
    }

    public void setDispatch_fee_method(String dispatch_fee_method) {
        this.dispatch_fee_method = dispatch_fee_method;
    }

    public boolean getRestrict_requests_by_credit() {
        return restrict_requests_by_credit;
    }

    public void setRestrict_requests_by_credit(boolean restrict_requests_by_credit) {
        this.restrict_requests_by_credit = restrict_requests_by_credit;
    }

    public boolean getPayments_to_invoice() {
        return payments_to_invoice;
    }

    public void setPayments_to_invoice(boolean payments_to_invoice) {
        this.payments_to_invoice = payments_to_invoice;
    }

    public float getNew_client_credit() {
        return new_client_credit;
    }

    public void setNew_client_credit(float new_client_credit) {
        this.new_client_credit = new_client_credit;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_activity() {
        return company_activity;
    }

    public void setCompany_activity(String company_activity) {
        this.company_activity = company_activity;
    }

    public String getReceipt_footer() {
        return receipt_footer;
    }

    public void setReceipt_footer(String receipt_footer) {
        this.receipt_footer = receipt_footer;
    }

    public String getInvoice_footer() {
        return invoice_footer;
    }

    public void setInvoice_footer(String invoice_footer) {
        this.invoice_footer = invoice_footer;
    }

    public String getRequest_footer() {
        return request_footer;
    }

    public void setRequest_footer(String request_footer) {
        this.request_footer = request_footer;
    }

    public boolean getCan_define_sales_document() {
        return can_define_sales_document;
    }

    public void setCan_define_sales_document(boolean can_define_sales_document) {
        this.can_define_sales_document = can_define_sales_document;
    }

    public String getIntegration_type() {
        return integration_type;
    }

    public void setIntegration_type(String integration_type) {
        this.integration_type = integration_type;
    }

    public boolean getCan_receive_client_returns() {
        return can_receive_client_returns;
    }

    public void setCan_receive_client_returns(boolean can_receive_client_returns) {
        this.can_receive_client_returns = can_receive_client_returns;
    }

    public int getCurrency_decimals() {
        return currency_decimals;
    }

    public void setCurrency_decimals(int currency_decimals) {
        this.currency_decimals = currency_decimals;
    }

    public boolean getCan_see_client_statistics() {
        return can_see_client_statistics;
    }

    public void setCan_see_client_statistics(boolean can_see_client_statistics) {
        this.can_see_client_statistics = can_see_client_statistics;
    }

    /**
     * Like the other boxed getters, it returns null if null was set.
     */
    public Boolean getPos() {
        return pos;
    }

    public void setPos(Boolean pos) {
        this.pos = pos;
    }

    /**
     * Null when the payload sent no default price list.
     */
    public Long getDefault_price_list_id() {
        return default_price_list_id;
    }

    public void setDefault_price_list_id(Long default_price_list_id) {
        this.default_price_list_id = default_price_list_id;
    }

    public boolean getCan_define_credit_condition() {
        return can_define_credit_condition;
    }

    public void setCan_define_credit_condition(boolean can_define_credit_condition) {
        this.can_define_credit_condition = can_define_credit_condition;
    }

    public boolean getCan_update_client_contact_info() {
        return can_update_client_contact_info;
    }

    public void setCan_update_client_contact_info(boolean can_update_client_contact_info) {
        this.can_update_client_contact_info = can_update_client_contact_info;
    }

    public boolean getCan_sell_out_of_route() {
        return can_sell_out_of_route;
    }

    public void setCan_sell_out_of_route(boolean can_sell_out_of_route) {
        this.can_sell_out_of_route = can_sell_out_of_route;
    }

    public String getQr_footer() {
        return qr_footer;
    }

    public void setQr_footer(String qr_footer) {
        this.qr_footer = qr_footer;
    }

    public String getLimit_for_dispatch_on_day() {
        return limit_for_dispatch_on_day;
    }

    public void setLimit_for_dispatch_on_day(String limit_for_dispatch_on_day) {
        this.limit_for_dispatch_on_day = limit_for_dispatch_on_day;
    }

    public int getDispatch_minimum_delay() {
        return dispatch_minimum_delay;
    }

    public void setDispatch_minimum_delay(int dispatch_minimum_delay) {
        this.dispatch_minimum_delay = dispatch_minimum_delay;
    }

    public boolean getSuggest_highlighted() {
        return suggest_highlighted;
    }

    public void setSuggest_highlighted(boolean suggest_highlighted) {
        this.suggest_highlighted = suggest_highlighted;
    }

    public boolean getSuggest_favorites() {
        return suggest_favorites;
    }

    public void setSuggest_favorites(boolean suggest_favorites) {
        this.suggest_favorites = suggest_favorites;
    }

    public boolean getSuggest_forgotten() {
        return suggest_forgotten;
    }

    public void setSuggest_forgotten(boolean suggest_forgotten) {
        this.suggest_forgotten = suggest_forgotten;
    }

    /**
     * Maps locale_code to a country locale object once and reuses it on later calls.
     */
    public LocaleInterface getLocale() {

        // Cache hit: once a locale exists it is returned even if locale_code has changed since.
        if (this.locale != null) {
            return this.locale;
        }

        // Each branch checks for null before compareTo, because compareTo on a null code would
        // throw; compareTo == 0 here means the strings are equal, e.g. "mxn" selects MexicoLocale.
        if( this.locale_code != null && this.locale_code.compareTo(SessionUser.LOCALE_PERU) == 0 ) {
            this.locale = new PeruLocale(); 
        } else if( this.locale_code != null && this.locale_code.compareTo(SessionUser.LOCALE_MEXICO) == 0 ) {
            this.locale = new MexicoLocale();
        } else if( this.locale_code != null && this.locale_code.compareTo(SessionUser.LOCALE_INTER) == 0 ) {
            this.locale = new InternationalLocale();
        } else if( this.locale_code != null && this.locale_code.compareTo(SessionUser.LOCALE_BOLIVIA) == 0 ) {
            this.locale = new BoliviaLocale();
        } else if( this.locale_code != null && this.locale_code.compareTo(SessionUser.LOCALE_ARGENTINA) == 0 ) {
            this.locale = new ArgentinaLocale();
        } else if( this.locale_code != null && this.locale_code.compareTo(SessionUser.LOCALE_HONDURAS) == 0 ) {
            this.locale = new HondurasLocale();
        } else {
            // Fallback for a null code, "clp", or any code not listed above, e.g. "usd".
            this.locale = new ChileLocale();
        }

        // The field is now set, so this second call takes the cache branch and returns it without
        // recursing further.
        return this.getLocale();
    }

    public String getLocale_code() {
        return locale_code;
    }

    /**
     * Changing the code after getLocale has run does not rebuild the cached locale.
     */
    public void setLocale_code(String locale_code) {
        this.locale_code = locale_code;
    }

    public boolean getCan_sell_anywhere() {
        return can_sell_anywhere;
    }

    public void setCan_sell_anywhere(boolean can_sell_anywhere) {
        this.can_sell_anywhere = can_sell_anywhere;
    }

    public boolean getCan_receive_product_replacements() {
        return can_receive_product_replacements;
    }

    public void setCan_receive_product_replacements(boolean can_receive_product_replacements) {
        this.can_receive_product_replacements = can_receive_product_replacements;
    }

    /**
     * Plain stored flag; no method in this class reads it.
     */
    public boolean getPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean getRequire_phone_number() {
        return require_phone_number;
    }

    public void setRequire_phone_number(boolean require_phone_number) {
        this.require_phone_number = require_phone_number;
    }

    public boolean getRequire_contact_name() {
        return require_contact_name;
    }

    public void setRequire_contact_name(boolean require_contact_name) {
        this.require_contact_name = require_contact_name;
    }

    public boolean getRequire_activity() {
        return require_activity;
    }

    public void setRequire_activity(boolean require_activity) {
        this.require_activity = require_activity;
    }

    public boolean getRequire_geolocalization() {
        return require_geolocalization;
    }

    public void setRequire_geolocalization(boolean require_geolocalization) {
        this.require_geolocalization = require_geolocalization;
    }

    public boolean getRequire_email() {
        return require_email;
    }

    public void setRequire_email(boolean require_email) {
        this.require_email = require_email;
    }

    public boolean getUses_quotations() {
        return uses_quotations;
    }

    public void setUses_quotations(boolean uses_quotations) {
        this.uses_quotations = uses_quotations;
    }

}
