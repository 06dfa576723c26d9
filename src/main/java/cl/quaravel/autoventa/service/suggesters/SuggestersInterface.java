/*
 * Single-method contract each suggester implements; suggest() stores its suggestions itself.
 */
package cl.quaravel.autoventa.service.suggesters;

public interface SuggestersInterface {
    public void suggest();
}
