/*
 * Reads the payments-by-method balance report for the session company as a
 * BalanceReportPaymentsData array. The RxRequest pipeline supplies the request from these
 * overrides for method, URL, response type and headers.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.ws.objects.BalanceReportPaymentsData;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

public class BalanceReportPaymentsWSReader extends RxRequest<BalanceReportPaymentsData[]> {

    private Context context;

    public BalanceReportPaymentsWSReader(Context context) {
        this.setDebugging(true);
        this.context = context;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected String getURL() {
        return String.format("%s/balance_report/payments/bymethod", APIConf.getAPIBaseUrl());
    }

    @Override
    protected Class<BalanceReportPaymentsData[]> getResponseClass() {
        return BalanceReportPaymentsData[].class;
    }

    @Override
    protected HttpHeaders getHttpHeader() {
        // The headers carry the vault api-key for this context plus the version-code value, taken
        // from the GET entity without any body.
        return APIHelper.getRequestEntity(context).getHeaders();
    }
}
