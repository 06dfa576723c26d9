/*
 * Reads the replacements balance report for the session company as a BalanceReportReplacementData
 * array. RxRequest drives the call using the method, URL, response type and headers given here.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.ws.objects.BalanceReportReplacementData;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class BalanceReportReplacementsWSReader extends RxRequest<BalanceReportReplacementData[]> {

    Context context;

    public BalanceReportReplacementsWSReader(Context context) {
        this.setDebugging(true);
        this.context = context;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected String getURL() {
        return String.format("%s/balance_report/replacements", APIConf.getAPIBaseUrl());
    }

    @Override
    protected Class<BalanceReportReplacementData[]> getResponseClass() {
        return BalanceReportReplacementData[].class;
    }

    @Override
    protected HttpHeaders getHttpHeader() {
        // The headers come from the vault token for the stored context, so that context must still
        // be usable when the request runs.
        return APIHelper.getRequestEntity(context).getHeaders();
    }
}
