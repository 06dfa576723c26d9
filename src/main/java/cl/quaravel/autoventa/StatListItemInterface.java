/*
 * Contract for stat list items, each exposing a name, a URL string and a class.
 */
package cl.quaravel.autoventa;

public interface StatListItemInterface {
    String getName();
    String getUrl();
    Class getActivityClass();
}
