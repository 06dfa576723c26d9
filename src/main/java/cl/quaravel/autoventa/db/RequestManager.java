/*
 * Static helpers that create, copy, sync and inspect sales requests and their lines in the local
 * greenDAO store, reaching it through the DaoSession that DBWrapper returns. Remote requests are
 * merged into local rows by reusing local android ids. Lines copied from earlier requests get
 * their prices recomputed from the applicable price list and are then trimmed to the seller's
 * stock. A request can also be rendered as a plain-text receipt. Suggestions are keyed by a
 * request's android id and can be listed, marked used or rejected, or deleted, and lines can be
 * gathered by tag or measurement unit to sum their amount or quantity.
 */
package cl.quaravel.autoventa.db;

import android.content.Context;
import android.util.Log;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.dao.Client;
import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.RequestSuggestion;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.db.dao.Tag;
import cl.quaravel.autoventa.db.dao.TagProduct;
import cl.quaravel.autoventa.model.discounts.DiscountManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.greendao.DaoException;

/**
 * Holds only static methods and is never instantiated, so it keeps no state between calls.
 */
public abstract class RequestManager {

    /**
     * Builds a new request with the old one's client, dispatch address and autoventa flag, but
     * without its id or correlative. Each old line is re-priced from the old request's price list,
     * so current prices apply. A line's stored price is its total: a unit price of 1500 with
     * quantity 2 stores 3000. Lines whose unit price is now zero are dropped, and discounts are
     * applied once every copied line exists.
     */
    public static Request duplicateRequest(final Context context, final Request oldRequest) {
        float price;
        final DaoSession daoSession = DBWrapper.getDaoSession(context);
        Request request = new Request();
        SessionHelper.getSessionUser();
        request.setClient_android_id(oldRequest.getClient_android_id());
        request.setDispatchAddress(oldRequest.getDispatchAddress());
        request.setUploading(false);
        request.setToUpload(false);
        request.setAutoventa(oldRequest.getAutoventa());
        ListIterator<RequestLine> listIterator = oldRequest.getLines().listIterator();
        // The request is inserted before any line is built, so setRequest on each new line can
        // point at a stored row.
        daoSession.getRequestDao().insert(request);
        RequestLine requestLine;
        RequestLineDao requestLineDao = DBWrapper.getDaoSession(context).getRequestLineDao();
        while (listIterator.hasNext()) {
            RequestLine oldLine = listIterator.next();
            price = ProductRepository.getPriceInPriceList(daoSession, oldLine.getProductMeasurementUnit(), RequestRepository.getPriceList(oldRequest));
            /**
             No permitimos duplicar el pedido si un producto tiene precio cero
             */
            if (Float.compare(0, price) == 0) {
                continue;
            }

            requestLine = new RequestLine();
            requestLine.setPrice(price * oldLine.getQuantity());
            requestLine.setQuantity(oldLine.getQuantity());
            requestLine.setNet_dispatch_fee(oldLine.getNet_dispatch_fee());
            requestLine.setProductMeasurementUnit(oldLine.getProductMeasurementUnit());
            requestLine.setRequest(request);
            requestLineDao.insert(requestLine);
        }
        // Runs after the loop so the discount rules see the complete set of copied lines.
        DiscountManager dManager = new DiscountManager(context, request);
        dManager.applyDiscounts();
        return request;
    }

    /**
     * Stops at the first line whose quantity exceeds the seller's stock for that unit, unless the
     * product allows selling without stock. For example, stock 3 and quantity 5 on a product that
     * does not allow it returns false. A request with no lines returns true.
     */
    public static boolean hasStockForRequestLines(Context context, Request request, SessionUser seller) {
        float stock;
        for (RequestLine requestLine : request.getLines()) {
            stock = ProductRepository.getProductUserStockForMU(context, requestLine.getProduct_measurement_unit_id(), seller);

            if (stock < requestLine.getQuantity() && !requestLine.getProductMeasurementUnit().getProduct().getAllow_sale_without_stock()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null local request means the server sent one this device has never stored, so a fresh
     * local copy is built instead of merged.
     */
    public static void updateLocalWithRemote(Context context, Request localRequest, Request remoteRequest) {
        if (localRequest == null) {
            createLocalFromRemote(context, remoteRequest);
        } else {
            updateLocalFromRemote(context, localRequest, remoteRequest);
        }

    }

    /**
     * If the request's client is not stored locally, the local request is deleted and nothing is
     * merged. Otherwise the remote object takes the local android id and invoice error before
     * insertOrReplace, so it overwrites the same local row and keeps the locally recorded invoice
     * error.
     */
    private static void updateLocalFromRemote(Context context, Request localRequest, Request remoteRequest) {
        Client client = ClientRepository.loadOneBiId(context, remoteRequest.getClient_id());
        if (client == null) {
            DBWrapper.getDaoSession(context).getRequestDao().delete(localRequest);
            return;
        }
        remoteRequest.setClient_android_id(client.getAndroid_id());
        remoteRequest.setAndroid_id(localRequest.getAndroid_id());
        remoteRequest.setInvoice_error(localRequest.getInvoice_error());
        DBWrapper.getDaoSession(context).getRequestDao().insertOrReplace(remoteRequest);

        //borro las lineas que no vienen a este request
        List<Long> remoteLineIds = new ArrayList<>();
        // After the loop, every remote line is written in one transaction. Any line of this
        // request whose server id is not in remoteLineIds is then deleted. The deletion leaves
        // entities attached to the session, so the session is cleared afterwards and later loads
        // read the current rows.
        RequestLine lineExists;
        for (RequestLine requestLine : remoteRequest.getLines()) {
            // Lines are matched by server id. Reusing the stored line's android id makes
            // insertOrReplace update that row instead of adding a second copy.
            lineExists = RequestLineRepository.getOneById(context, requestLine.getId());
            //agrego el id de la linea
            remoteLineIds.add(requestLine.getId());

            if (lineExists != null) {
                requestLine.setAndroid_id(lineExists.getAndroid_id());
            }
            // Every remote line is reattached to the local request's android id, since the remote
            // object carries no local key.
            requestLine.setRequest_android_id(localRequest.getAndroid_id());
        }

        //grabo los request_lines
        DBWrapper.getDaoSession(context).getRequestLineDao().insertOrReplaceInTx(remoteRequest.getLines());

        //borro los que sobran
        DBWrapper.getDaoSession(context).getRequestLineDao().queryBuilder().where(RequestLineDao.Properties.Request_android_id.eq(localRequest.getAndroid_id()), RequestLineDao.Properties.Id.notIn(remoteLineIds)).buildDelete().executeDeleteWithoutDetachingEntities();

        //actualizo
        DBWrapper.getDaoSession(context).clear();
    }

    /**
     * Builds a local copy field by field from the remote request, marked as not pending upload. If
     * the client is not stored locally, it only logs and returns, so no request is created.
     */
    private static void createLocalFromRemote(Context context, Request remoteRequest) {
        RequestLine requestLine;
        //el client y su dispatch
        Client client = ClientRepository.loadOneBiId(context, remoteRequest.getClient_id());
        if (client == null) {
            Log.e("RequestManager", "cliente no encontrado para el request id = " + remoteRequest.getId());
            return;
        }
        Request localRequest = new Request();
        localRequest.setClient_android_id(client.getAndroid_id());
        localRequest.setClient_id(remoteRequest.getClient_id());
        localRequest.setToUpload(false);
        localRequest.setCorrelative(remoteRequest.getCorrelative());
        localRequest.setUploading(false);
        localRequest.setId(remoteRequest.getId());
        localRequest.setCreated_at(remoteRequest.getCreated_at());
        localRequest.setDispatch_address_id(remoteRequest.getDispatch_address_id());
        // Inserted before the lines so each line can take this request's android id as its parent
        // reference.
        DBWrapper.getDaoSession(context).getRequestDao().insert(localRequest);
        ListIterator<RequestLine> listIterator = remoteRequest.getLines().listIterator();

        while (listIterator.hasNext()) {
            // Each remote line becomes a new entity that keeps the server id, quantity, price,
            // dispatch fee, discount, billed flag and unit. Lines are inserted one at a time,
            // outside any transaction.
            RequestLine requesLineRemote = listIterator.next();
            requestLine = new RequestLine();
            requestLine.setId(requesLineRemote.getId());
            requestLine.setQuantity(requesLineRemote.getQuantity());
            requestLine.setPrice(requesLineRemote.getPrice());
            requestLine.setNet_dispatch_fee(requesLineRemote.getNet_dispatch_fee());
            requestLine.setDiscount(requesLineRemote.getDiscount());
            requestLine.setBilled(requesLineRemote.getBilled());
            requestLine.setProduct_measurement_unit_id(requesLineRemote.getProduct_measurement_unit_id());
            requestLine.setRequest_android_id(localRequest.getAndroid_id());
            DBWrapper.getDaoSession(context).getRequestLineDao().insert(requestLine);
        }

    }

    /**
     * Chooses the price list in three steps. With no dispatch address it uses the list flagged as
     * base; unique() returns null when none is flagged and throws DaoException when several are.
     * An address without its own list falls back to the client's list. Otherwise the address's
     * list is used.
     */
    public static PriceList getPriceListForRequest(Request request, DaoSession daoSession) {
        if (request.getDispatchAddress() == null) {
            return daoSession.getPriceListDao().queryBuilder().where(PriceListDao.Properties.Base.eq(true)).unique();
        }
        if (request.getDispatchAddress().getPriceList() == null) {
            return request.getClient().getPrice_list();
        }
        return request.getDispatchAddress().getPriceList();
    }

    /**
     * Copies into this request every product from the request with the highest non-null
     * correlative for the same dispatch address. uniqueOrThrow raises DaoException when no such
     * request exists. Products already present are skipped, new lines are priced for this request,
     * and quantities are finally trimmed to available stock.
     */
    public static void addProductsFromLastRequest(Context context, Request request) throws Exception {
        if (request.getDispatch_address_id() == null) {
            throw new Exception("Debe definir la dirección de despacho");
        }
        RequestLine oldLine;
        Request lastRequest = DBWrapper.getDaoSession(context).getRequestDao().queryBuilder()
                .where(RequestDao.Properties.Dispatch_address_id.eq(request.getDispatch_address_id()),
                        RequestDao.Properties.Correlative.isNotNull())
                .orderDesc(RequestDao.Properties.Correlative).limit(1).uniqueOrThrow();
        ListIterator<RequestLine> listIterator = lastRequest.getLines().listIterator();

        RequestLineDao requestLineDao = DBWrapper.getDaoSession(context).getRequestLineDao();
        while (listIterator.hasNext()) {
            //ver la linea que ya se pidio para ese request
            oldLine = listIterator.next();
            // Old lines whose measurement unit no longer resolves are skipped, because the price
            // lookup needs it.
            if (oldLine.getProductMeasurementUnit() == null) {
                continue;
            }

            // The query serves only as an existence check. A DaoException means no line for this
            // unit exists yet in the current request, and that leads into the insert below. The
            // exception is also thrown when several lines match.
            try {
                requestLineDao.queryBuilder()
                        .where(RequestLineDao.Properties.Request_android_id.eq(request.getAndroid_id()),
                                RequestLineDao.Properties.Product_measurement_unit_id.eq(oldLine.getProduct_measurement_unit_id()))
                        .uniqueOrThrow();
            } catch (DaoException dex) {

                RequestLine newReqLine = new RequestLine();
                // The unit price is looked up for the current request and multiplied by the old
                // quantity. The dispatch fee and discount are copied unchanged from the old line.
                newReqLine.setPrice(
                        ProductRepository.getPriceForMUInRequest(DBWrapper.getDaoSession(context),
                                oldLine.getProductMeasurementUnit(), request
                        )
                                * oldLine.getQuantity()
                );
                newReqLine.setQuantity(oldLine.getQuantity());
                newReqLine.setNet_dispatch_fee(oldLine.getNet_dispatch_fee());
                newReqLine.setDiscount(oldLine.getDiscount());
                newReqLine.setProductMeasurementUnit(oldLine.getProductMeasurementUnit());
                newReqLine.setRequest(request);
                requestLineDao.insert(newReqLine);
            }
        }
        // The request is saved before trimming, because restrictStockInRequest reloads its lines
        // and may change or delete them.
        DBWrapper.getDaoSession(context).getRequestDao().update(request);
        restrictStockInRequest(context, request);
    }

    /**
     * Clears the cached lines so lines inserted by other paths are reloaded. Lines are left alone
     * in autoventa requests when their product allows selling without stock. A stock of exactly
     * zero deletes the line, and a stock at or above the quantity keeps it. Otherwise quantity,
     * price and dispatch fee are scaled by stock / quantity. For example, quantity 10, price 5000
     * and stock 4 become quantity 4 and price 2000.
     */
    public static void restrictStockInRequest(Context context, Request request) {
        request.resetLines();
        float stock;
        SessionUser seller = SessionHelper.getSessionUser();
        RequestLineDao requestLineDao = DBWrapper.getDaoSession(context).getRequestLineDao();
        for (RequestLine line : request.getLines()) {
            if (line.getProductMeasurementUnit().getProduct().getAllow_sale_without_stock()) {
                if (request.getAutoventa()) {
                    continue;
                }
            }
            stock = ProductRepository.getProductUserStockForMU(context, line.getProductMeasurementUnit().getId(), seller);
            if (Float.compare(stock, 0) == 0) {
                requestLineDao.delete(line);
                continue;
            }
            // quant is read before setQuantity, so the scale factor below still uses the original
            // quantity.
            float quant = line.getQuantity();
            if (Float.compare(stock, quant) >= 0) {
                continue;
            }
            line.setQuantity(stock);
            line.setPrice(line.getPrice() * stock / quant);
            line.setNet_dispatch_fee(line.getNet_dispatch_fee() * stock / quant);
            requestLineDao.update(line);
        }
        DBWrapper.getDaoSession(context).getRequestDao().update(request);
    }

    /**
     * Builds a plain-text receipt. Saved requests show their correlative and date, unsaved ones a
     * provisional header. The seller, client, RUT, dispatch address and optional dispatch date
     * follow, then one entry per line, then the net, tax, exempt and total rows. Each line amount
     * is its net price without shipping plus its exempt amount.
     */
    public static String getRequestAsString(Context context, Request request) {
        String string = "";
        float netPrice;
        float tax = 0;
        float addTax;
        float linePrice;

        DaoSession daoSession = DBWrapper.getDaoSession(context);
        ShippingManager smgr = new ShippingManager(daoSession);

        // Estimated once and reused for the shipping row, the net row and the total.
        Float shippingFee = smgr.estimateShippingFee(request);

        netPrice = RequestRepository.getRequestNetPriceExcludingShipping(daoSession, request);
        if (request.getId() != null) {
            string += String.format("Pedido N° %d", request.getCorrelative());
            string += "\n";
            string += "\n";
            string += String.format("Fecha pedido: %s", request.getCreated_atDisplay());
        } else {
            string += String.format("Pedido provisorio");
        }
        string += "\n";
        string += String.format("Vendedor: %s", SessionHelper.getSessionUser().getName());
        string += "\n";
        string += "\n";
        string += String.format("Cliente: %s\n", request.getClient().getName());
        string += String.format("RUT: %s\n", request.getClient().getRut());
        string += String.format("Despacho: %s\n", request.getDispatchAddress().getDisplayAddress());
        if (request.getDisplayDispatchDate() != null) {
            string += String.format("Fecha despacho: %s\n", request.getDisplayDispatchDate());
        }
        string += "\n";
        string += "\n";
        string += String.format("PRODUCTOS\n");
        string += String.format("===========\n");
        string += "\n";

        for (RequestLine reqLine : request.getLines()) {
            linePrice = RequestRepository.getRequestLineNetPriceExcludingShipping(daoSession, reqLine) + RequestLineRepository.getRequestLineExemptPrice(daoSession, reqLine, true);
            string += String.format("%.1f%s * %s \n", reqLine.getQuantity(), reqLine.getProductMeasurementUnit().getMeasurementUnit().getName(), reqLine.getProductMeasurementUnit().getProduct().getName());
            // %52s left-pads the amount to 52 characters so amounts line up on the right. Longer
            // strings are not cut.
            string += String.format("%52s", Utils.getAsChileanPesos(linePrice));
            string += "\n";
            string += "\n";
        }
        // The shipping row is printed only when the fee is positive.
        if (Float.compare(shippingFee, 0) > 0) {
            string += String.format("Despacho\n");
            string += String.format("%52s", Utils.getAsChileanPesos(shippingFee));
            string += "\n";
        }
        string += String.format("__________________________________\n");
        string += String.format("NETO\n");
        //neto
        string += String.format("%52s", Utils.getAsChileanPesos(
                        Utils.addRoundedValues(netPrice, shippingFee)
                )
        );
        string += "\n";
        // A HashMap has no defined iteration order, so the order of tax rows can vary. Each tax
        // amount is also added to tax for the total.
        HashMap<String, Float> totalTaxes = RequestRepository.getTotalTaxesByType(daoSession, request);

        for (String taxType : totalTaxes.keySet()) {
            addTax = totalTaxes.get(taxType);
            string += String.format("%s\n", taxType);
            string += String.format("%52s", Utils.getAsChileanPesos(addTax));
            string += "\n";
            tax += addTax;
        }
        // The exempt row is printed only when the request's exempt price is non-zero.
        if (Float.compare(request.getExemptPrice(), 0) != 0) {
            string += String.format("EXENTO\n");
            string += String.format("%52s", Utils.getAsChileanPesos(request.getExemptPrice()));
            string += "\n";
        }

        string += "\n";
        string += String.format("TOTAL\n");
        // The total adds net, shipping, all taxes and the exempt amount through addRoundedValues,
        // matching the rows printed above.
        string += String.format("%52s",
                Utils.getAsChileanPesos(
                        Utils.addRoundedValues(netPrice, shippingFee, tax, request.getExemptPrice())
                )
        );

        return string;
    }

    /**
     * True when at least one suggestion for this request is still neither used nor rejected.
     */
    public static boolean hasSuggestions(DaoSession daoSession, Request request) {

        return getSuggestions(daoSession, request).size() > 0;

    }

    /**
     * Removes every suggestion of the request, including used and rejected ones, with one delete
     * call each.
     */
    public static void deleteSuggestions(DaoSession daoSession, Request request) {
        List<RequestSuggestion> suggestionsList = daoSession.getRequestSuggestionDao().queryBuilder().where(RequestSuggestionDao.Properties.Request_android_id.eq(request.getAndroid_id())).list();
        for (RequestSuggestion suggestion : suggestionsList) {
            daoSession.getRequestSuggestionDao().delete(suggestion);
        }
    }

    /**
     * Marks as used every unused suggestion of the line's request for any measurement unit of the
     * same product, not only the line's own unit. Adding the product in one unit therefore also
     * consumes suggestions made for its other units.
     */
    public static void useSuggestion(DaoSession daoSession, RequestLine requestLine) {

        List<ProductMeasurementUnit> productMUList = daoSession.getProductMeasurementUnitDao().queryBuilder().where(
                ProductMeasurementUnitDao.Properties.Product_id.eq(requestLine.getProductMeasurementUnit().getProduct_id())
        ).list();


        List<RequestSuggestion> requestSuggestionList = new ArrayList<>();
        for (ProductMeasurementUnit productMU : productMUList) {
            requestSuggestionList.addAll(daoSession.getRequestSuggestionDao().queryBuilder().where(
                    RequestSuggestionDao.Properties.Request_android_id.eq(requestLine.getRequest().getAndroid_id()),
                    RequestSuggestionDao.Properties.Product_measurement_unit_id.eq(productMU.getId()),
                    RequestSuggestionDao.Properties.Used.eq(false)
            ).list());
        }

        for (RequestSuggestion requestSuggestion : requestSuggestionList) {
            requestSuggestion.setUsed(true);
            daoSession.getRequestSuggestionDao().update(requestSuggestion);
        }

    }

    /**
     * Sorted by measurement unit id so suggestions for the same unit come out next to each other.
     */
    public static List<RequestSuggestion> getSuggestions(DaoSession daoSession, Request request ){

        return daoSession.getRequestSuggestionDao().queryBuilder().where(
                RequestSuggestionDao.Properties.Request_android_id.eq(request.getAndroid_id()),
                RequestSuggestionDao.Properties.Used.eq(false),
                RequestSuggestionDao.Properties.Rejected.eq(false)
        )
                .orderAsc(RequestSuggestionDao.Properties.Product_measurement_unit_id)
                .list();
    }

    /**
     * Same filter as above, restricted to suggestions whose origin equals label.
     */
    public static List<RequestSuggestion> getSuggestions(DaoSession daoSession, Request request, String label) {

        return daoSession.getRequestSuggestionDao().queryBuilder().where(
                RequestSuggestionDao.Properties.Request_android_id.eq(request.getAndroid_id()),
                RequestSuggestionDao.Properties.Used.eq(false),
                RequestSuggestionDao.Properties.Rejected.eq(false),
                RequestSuggestionDao.Properties.Origin.eq(label)
        )
                .orderAsc(RequestSuggestionDao.Properties.Product_measurement_unit_id)
                .list();
    }

    /**
     * Flags as rejected every suggestion for this measurement unit. The query has no request
     * condition, so suggestions of other requests for the same unit are flagged too.
     */
    public static void rejectSuggestions(DaoSession daoSession, RequestSuggestion requestSuggestion) {
        List<RequestSuggestion> suggestionsList = daoSession.getRequestSuggestionDao().queryBuilder().where(
                RequestSuggestionDao.Properties.Product_measurement_unit_id.eq(
                        requestSuggestion.getProduct_measurement_unit_id()
                )
        ).list();

        for (RequestSuggestion suggestion : suggestionsList) {
            suggestion.setRejected(true);
            daoSession.getRequestSuggestionDao().update(suggestion);
        }
    }

    /**
     * Walks from tag to tagged products, then to each product's measurement units, then to this
     * request's lines for each unit, and concatenates the results. An unknown tag gives an empty
     * list.
     */
    public static ArrayList<RequestLine> getRequestLines(Context context, Request request, Tag tag) {
        ArrayList<RequestLine> requestLineList = new ArrayList<RequestLine>();

        //obtener las relaciones
        List<TagProduct> tagProductList = DBWrapper.getDaoSession(context).getTagProductDao().queryBuilder().where(
                TagProductDao.Properties.Tag_id.eq(tag.getId())
        ).list();

        List<ProductMeasurementUnit> productMUList;
        List<RequestLine> lineList;
        for (TagProduct tagProduct : tagProductList) {
            productMUList = DBWrapper.getDaoSession(context).getProductMeasurementUnitDao().queryBuilder().where(
                    ProductMeasurementUnitDao.Properties.Product_id.eq(tagProduct.getProduct_id())
            ).list();

            for (ProductMeasurementUnit productMU : productMUList) {
                lineList = DBWrapper.getDaoSession(context).getRequestLineDao().queryBuilder().where(
                        RequestLineDao.Properties.Request_android_id.eq(request.getAndroid_id()),
                        RequestLineDao.Properties.Product_measurement_unit_id.eq(productMU.getId())
                ).list();
                requestLineList.addAll(lineList);
            }
        }
        return requestLineList;
    }


    /**
     * Net amount, without shipping, of the request's lines whose products carry the tag.
     */
    public static float amountInLines(Context context, Request request, Tag tag) {
        return amountInLines(context, getRequestLines(context, request, tag));
    }

    /**
     * Sums each line's net price without shipping. An empty list gives 0.
     */
    public static float amountInLines(Context context, ArrayList<RequestLine> lineList) {
        float price = 0;
        for (RequestLine requestLine : lineList) {
            price += RequestRepository.getRequestLineNetPriceExcludingShipping(DBWrapper.getDaoSession(context), requestLine);

        }
        return price;
    }

    /**
     * Lines of the request for exactly this measurement unit; other units of the same product are
     * not included.
     */
    public static List<RequestLine> getRequestLines(Context context, Request request, ProductMeasurementUnit productMeasurementUnit) {
        return DBWrapper.getDaoSession(context).getRequestLineDao().queryBuilder().where(
                RequestLineDao.Properties.Request_android_id.eq(request.getAndroid_id()),
                RequestLineDao.Properties.Product_measurement_unit_id.eq(productMeasurementUnit.getId())
        ).list();
    }

    /**
     * Adds raw quantities, so lines in different measurement units are summed as if they shared
     * one unit. An empty list gives 0.
     */
    public static float quantityInLines(List<RequestLine> requestLineList){
        float totalProduct = 0;
        for (RequestLine requestLine : requestLineList) {
            totalProduct += requestLine.getQuantity();
        }
        return totalProduct;
    }
}
