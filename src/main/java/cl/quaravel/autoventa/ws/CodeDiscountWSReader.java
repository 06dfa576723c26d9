/*
 * Gives RxRequest what it needs for a GET that looks up a code discount: headers taken from
 * APIHelper's request entity for the context, a URL made of the API base plus a codediscounts
 * query on the code, and CodeDiscount as the type the response is read into.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.CodeDiscount;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/**
 * Busca un código de descuento por su código (404 si no existe).
 */
public class CodeDiscountWSReader extends RxRequest<CodeDiscount> {

    private final String code;
    private final Context context;

    public CodeDiscountWSReader(String code, Context context) {
        this.code = code;
        this.context = context;
    }

    @Override
    public HttpHeaders getHttpHeader() {
        return APIHelper.getRequestEntity(context).getHeaders();
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getURL() {
        // The base URL is used as is, with nothing added between it and "codediscounts", so the
        // base must end with a slash. For example, code ABC gives <base>codediscounts?code=ABC.
        return String.format("%scodediscounts?code=%s", APIConf.getAPIBaseUrl(), code);
    }

    @Override
    public Class<CodeDiscount> getResponseClass() {
        return CodeDiscount.class;
    }
}
