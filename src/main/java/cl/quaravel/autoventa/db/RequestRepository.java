package cl.quaravel.autoventa.db;

import android.content.Context;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.dao.DispatchAddress;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.Product;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SessionUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

public class RequestRepository {

    /** Requests the user sent (toUpload) that the server has not accepted yet (no id), oldest first. */
    public static ListIterator<Request> getReadyForUpload(Context context) {
        return DBWrapper.getDaoSession(context).getRequestDao().queryBuilder()
                .where(RequestDao.Properties.ToUpload.eq(true), RequestDao.Properties.Id.isNull())
                .orderAsc(RequestDao.Properties.Android_id)
                .list().listIterator();
    }

    /** Uploaded requests with a locally generated invoice that has not been sent yet. */
    public static ListIterator<Request> getLocalInvoicesToUpload(Context context) {
        return DBWrapper.getDaoSession(context).getRequestDao().queryBuilder()
                .where(RequestDao.Properties.LocalInvoiceUploaded.eq(false), RequestDao.Properties.Invoice_number.isNotNull(),
                        RequestDao.Properties.Id.isNotNull())
                .orderAsc(RequestDao.Properties.Android_id)
                .list().listIterator();
    }

    /** The local request with the given server id. */
    public static Request loadOneById(Context context, Long id) {
        return DBWrapper.getDaoSession(context).getRequestDao().queryBuilder()
                .where(RequestDao.Properties.Id.eq(id))
                .unique();
    }

    /** The price list of the dispatch address, else the client's (or the base one). */
    public static PriceList getPriceList(Request request) {
        DispatchAddress dispatchAddress = request.getDispatchAddress();
        if (dispatchAddress != null) {
            return DispatchAddressRepository.getPriceListForAddress(dispatchAddress);
        }
        return request.getClient().getApplicablePriceList();
    }

    /**
     * The first day a new request may be dispatched: today plus the user's minimum delay, one day more once the
     * day's limit hour (limit_for_dispatch_on_day, "HH:mm") has passed. At midnight, as dispatch dates are stored.
     */
    public static Calendar getMinDispatchDate() {
        SessionUser user = SessionHelper.getSessionUser();
        Calendar now = Calendar.getInstance();
        Calendar min = Calendar.getInstance();
        min.set(Calendar.HOUR_OF_DAY, 0);
        min.set(Calendar.MINUTE, 0);
        min.set(Calendar.SECOND, 0);
        min.set(Calendar.MILLISECOND, 0);
        min.add(Calendar.DAY_OF_MONTH, user.getDispatch_minimum_delay());
        if (user.getLimit_for_dispatch_on_day() != null) {
            try {
                Calendar limit = Calendar.getInstance();
                limit.setTime(new SimpleDateFormat("HH:mm").parse(user.getLimit_for_dispatch_on_day()));
                if (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
                        > limit.get(Calendar.HOUR_OF_DAY) * 60 + limit.get(Calendar.MINUTE)) {
                    min.add(Calendar.DAY_OF_MONTH, 1);
                }
            } catch (ParseException e) {
                // no limit hour
            }
        }
        return min;
    }

    /** Net price of the line with its discount; exempt lines count 0 here (see RequestLineRepository.getRequestLineExemptPrice). */
    public static float getRequestLineNetPriceExcludingShipping(DaoSession daoSession, RequestLine requestLine) {
        return getRequestLineNetPriceExcludingShipping(daoSession, requestLine, true);
    }

    /** Net price of the line (discounted when simpleDiscount); 0 for exempt lines. */
    public static float getRequestLineNetPriceExcludingShipping(DaoSession daoSession, RequestLine requestLine, boolean simpleDiscount) {
        if (requestLine.isExempt()) {
            return 0;
        }
        return simpleDiscount ? requestLine.getNetPrice() : requestLine.getNetTotalPrice();
    }

    public static float getRequestNetPriceExcludingShipping(DaoSession daoSession, Request request) {
        float net = 0;
        for (RequestLine requestLine : request.getAllLines()) {
            net += getRequestLineNetPriceExcludingShipping(daoSession, requestLine);
        }
        return net;
    }

    /** Net price of the lines that pay VAT (not exempt, not excluded from VAT). */
    public static float getRequestVATLiableNetPriceExcludingShipping(DaoSession daoSession, Request request) {
        float net = 0;
        for (RequestLine requestLine : request.getAllLines()) {
            Product product = requestLine.getProductMeasurementUnit() == null ? null : requestLine.getProductMeasurementUnit().getProduct();
            if (product != null && product.getExclude_from_vat() != null && product.getExclude_from_vat()) {
                continue;
            }
            net += getRequestLineNetPriceExcludingShipping(daoSession, requestLine);
        }
        return net;
    }

    public static float getRequestNetPriceIncludingShipping(DaoSession daoSession, Request request) {
        return getRequestNetPriceExcludingShipping(daoSession, request) + new ShippingManager(daoSession).estimateShippingFee(request);
    }

    /**
     * Taxes of the request by name: the lines' taxes added up, less the share of the order's own discount, and IVA on
     * the order's VAT-liable net after that discount (RequestCalculator.getVATAmount).
     */
    public static HashMap<String, Float> getTotalTaxesByType(DaoSession daoSession, Request request) {
        HashMap<String, Float> taxes = new LinkedHashMap<>();
        float net = getRequestNetPriceIncludingShipping(daoSession, request);
        float kept = net == 0 ? 1 : 1 - RequestCalculator.getRequestNetDiscount(daoSession, request) / net;
        for (RequestLine requestLine : request.getAllLines()) {
            for (Map.Entry<String, Float> tax : RequestLineRepository.getTotalTaxesByType(daoSession, requestLine).entrySet()) {
                Float total = taxes.get(tax.getKey());
                taxes.put(tax.getKey(), (total == null ? 0 : total) + tax.getValue() * kept);
            }
        }
        if (taxes.containsKey("IVA")) taxes.put("IVA", RequestCalculator.getVATAmount(daoSession, request));
        return taxes;
    }

    /** Net price with shipping less the order's discount, plus taxes, plus the exempt amount. */
    public static float getRequestTotalAmount(DaoSession daoSession, Request request) {
        float total = getRequestNetPriceIncludingShipping(daoSession, request) - RequestCalculator.getRequestNetDiscount(daoSession, request);
        for (Float tax : getTotalTaxesByType(daoSession, request).values()) {
            total += tax;
        }
        for (RequestLine requestLine : request.getAllLines()) {
            total += RequestLineRepository.getRequestLineExemptPrice(daoSession, requestLine, true);
        }
        return total;
    }

    public static float getTotalNetPriceForProductInRequest(DaoSession daoSession, Product product, Request request) {
        float net = 0;
        for (RequestLine requestLine : request.getAllLines()) {
            if (isOfProduct(requestLine, product)) {
                net += getRequestLineNetPriceExcludingShipping(daoSession, requestLine);
            }
        }
        return net;
    }

    public static float getTotalExemptPriceForProductInRequest(DaoSession daoSession, Product product, Request request) {
        float exempt = 0;
        for (RequestLine requestLine : request.getAllLines()) {
            if (isOfProduct(requestLine, product)) {
                exempt += RequestLineRepository.getRequestLineExemptPrice(daoSession, requestLine, true);
            }
        }
        return exempt;
    }

    private static boolean isOfProduct(RequestLine requestLine, Product product) {
        return requestLine.getProductMeasurementUnit() != null
                && product.getId().equals(requestLine.getProductMeasurementUnit().getProduct_id());
    }
}
