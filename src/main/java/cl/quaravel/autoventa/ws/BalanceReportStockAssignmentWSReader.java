/*
 * Fetches the stock-assignment balance report for the session company as a
 * BalanceReportStockAssignmentData array. RxRequest builds the call from these method, URL,
 * response type and header overrides.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.ws.objects.BalanceReportStockAssignmentData;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class BalanceReportStockAssignmentWSReader extends RxRequest<BalanceReportStockAssignmentData[]> {

    Context context;

    public BalanceReportStockAssignmentWSReader(Context context) {
        this.setDebugging(true);
        this.context = context;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected String getURL() {
        // The base URL is resolved per call from the session user, so one must be logged in.
        return String.format("%s/balance_report/stock_assignment", APIConf.getAPIBaseUrl());
    }

    @Override
    protected Class<BalanceReportStockAssignmentData[]> getResponseClass() {
        return BalanceReportStockAssignmentData[].class;
    }

    @Override
    protected HttpHeaders getHttpHeader() {
        return APIHelper.getRequestEntity(context).getHeaders();
    }
}
