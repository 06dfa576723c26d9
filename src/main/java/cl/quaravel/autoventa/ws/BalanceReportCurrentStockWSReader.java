/*
 * Fetches the current-stock balance report for the session user's company as a
 * BalanceReportCurrentStockData array through the RxRequest pipeline. That pipeline calls these
 * overrides for the method, URL, response type and headers.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.ws.objects.BalanceReportCurrentStockData;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class BalanceReportCurrentStockWSReader extends RxRequest<BalanceReportCurrentStockData[]> {

    private Context context;

    public BalanceReportCurrentStockWSReader(Context context) {
        this.setDebugging(true);
        this.context = context;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected String getURL() {
        // The base URL is resolved on each call, so a session user must exist when the request is
        // built.
        return String.format("%s/balance_report/stock_assignment", APIConf.getAPIBaseUrl());
    }

    @Override
    protected Class<BalanceReportCurrentStockData[]> getResponseClass() {
        return BalanceReportCurrentStockData[].class;
    }

    @Override
    protected HttpHeaders getHttpHeader() {
        return APIHelper.getRequestEntity(context).getHeaders();
    }
}
