/*
 * Holds only a static string naming the dispatch guide type.
 */
package cl.quaravel.autoventa.db.dao;

public class DispatchGuide {

    public static String TYPE_DISPATCH_GUIDE = "dispatch_guide";

}
