/*
 * Holds an error body from the API: an internal code and a message.
 */
package cl.quaravel.autoventa.ws.objects;

public class APIError {
    public int internal_code;
    public String message;
}
