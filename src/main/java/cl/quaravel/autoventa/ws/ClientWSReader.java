/*
 * Supplies the pieces an RxRequest needs to GET one client with its financial info expanded: the
 * auth headers, the HTTP method, the URL built from the client's id and the type the response is
 * parsed into.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.Client;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/**
 * Class to read an updated representation of a {@link Client}
 */

public class ClientWSReader extends RxRequest<Client> {

    private Client client;
    private Context context;


    public ClientWSReader(Client client, Context context){
        this.client = client;
        this.context = context;

        setDebugging(true);
    }

    @Override
    protected HttpHeaders getHttpHeader() {
        // Only the headers are taken from the request entity, because a GET carries no body.
        return APIHelper.getRequestEntity(this.context).getHeaders();
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected String getURL(){
        // With client id 42 the path is clients/42?expand[]=client_financial_info.
        return String.format("%sclients/%d?expand[]=client_financial_info", APIConf.getAPIBaseUrl(), this.client.getId());
    }

    @Override
    protected Class<Client> getResponseClass() {
        return Client.class;
    }

}
