package cl.quaravel.autoventa.ws;

import cl.quaravel.autoventa.SessionHelper;

/**
 * Class that builds the URL endpoints of the API.
 */
public class APIConf {
    private static String API_HOST = System.getProperty("autoventa.api.host", "https://api.autoventa.io/");


    public static String API_BASE_URL = API_HOST + "api/1/companies/%d/";
    public static String API_2_BASE_URL = API_HOST + "api/2/companies/%d/";

    public static String LOGIN_URL = API_HOST + "login-api/1/login";

    /**
     * Returns the Base URL for the version 1 of the API
     */
    public static String getAPIBaseUrl(){
        return String.format(API_BASE_URL, SessionHelper.getSessionUser().getCompany_id());
    }

    /**
     * Returns the Base URL for the version 2 of the API
     */
    public static String getAPI2BaseUrl(){
        return String.format(API_2_BASE_URL, SessionHelper.getSessionUser().getCompany_id());
    }
}
