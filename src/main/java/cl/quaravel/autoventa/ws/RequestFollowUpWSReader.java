/*
 * Describes one call for the RxRequest base: a GET of a single sales request by id, decoded into
 * Request and sent with the headers APIHelper builds for the context. The URL expands the
 * request's invoices with their lines, dispatches, taxes, credit notes and references, plus its
 * follow-up comments.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.Request;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class RequestFollowUpWSReader extends RxRequest<Request> {

    private Long id;
    private Context context;

    public RequestFollowUpWSReader(Long id, Context context) {
        setDebugging(true);
        this.id = id;
        this.context = context;
    }

    @Override
    public HttpHeaders getHttpHeader() {
        // Builds a full request entity only to reuse its headers.
        return APIHelper.getRequestEntity(context).getHeaders();
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getURL() {
        // For id 42 this yields base + "requests/42?expand[]=r_request_invoices&..." followed by
        // every expand listed below.
        return String.format(
                "%srequests/%d" +
                        "?expand[]=r_request_invoices" +
                        "&expand[]=invoice_detail" +
                        "&expand[]=r_invoice_lines" +
                        "&expand[]=line_detail" +
                        "&expand[]=r_invoice_dispatches" +
                        "&expand[]=dispatch_invoice_detail" +
                        "&expand[]=invoice_tax_array" +
                        "&expand[]=r_invoice_creditnotes" +
                        "&expand[]=credit_note_list" +
                        "&expand[]=r_invoice_references" +
                        "&expand[]=r_request_follow_up_comments" +
                        "&expand[]=request_follow_up_comment_detail",
                APIConf.getAPIBaseUrl(), this.id);
    }

    @Override
    public Class<Request> getResponseClass() {
        return Request.class;
    }
}
