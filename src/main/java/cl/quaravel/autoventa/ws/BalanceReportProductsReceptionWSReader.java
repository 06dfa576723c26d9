/*
 * Fetches the products-reception balance report for the session company as a
 * BalanceReportProductsReceptionData array, through the RxRequest overrides for method, URL,
 * response type and headers.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.ws.objects.BalanceReportProductsReceptionData;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class BalanceReportProductsReceptionWSReader extends RxRequest<BalanceReportProductsReceptionData[]> {

    private Context context;

    /**
     * The context is kept only to read the api token when the headers are built.
     */
    public BalanceReportProductsReceptionWSReader(Context context) {
        this.setDebugging(true);
        this.context = context;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected String getURL() {
        // The company id in the base URL is read from the session user each time this runs.
        return String.format("%s/balance_report/products/reception", APIConf.getAPIBaseUrl());
    }

    @Override
    protected Class<BalanceReportProductsReceptionData[]> getResponseClass() {
        return BalanceReportProductsReceptionData[].class;
    }

    @Override
    protected HttpHeaders getHttpHeader() {
        return APIHelper.getRequestEntity(context).getHeaders();
    }
}
