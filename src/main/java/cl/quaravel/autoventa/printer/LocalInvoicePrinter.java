/*
 * Builds the printer command stream for a sales document, either a receipt or an invoice.
 * printRequest stores the request and decodes its Base64 signature image, then calls
 * printDocument. getByteArrayList reads those fields, the session user's company data and the DAO
 * session, and assembles the output in order: header, company block, optional client header and
 * purchase-order reference, product lines, shipping, net and taxes, total, signature stamp,
 * optional acknowledgement form, footer and paper cut. The receipt flag changes the per-line
 * prices, the header content, where the tax rows go and which footer is used.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import cl.quaravel.autoventa.ShippingManager;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.ClientRepository;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestLineRepository;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.view.custom.StrUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos80;

public class LocalInvoicePrinter extends GenericDocumentPrinter implements InvoicePrinterInterface {

    private IMyBinder binder;

    private String macAddress;
    /**
     * Replaced on every printRequest call together with signature, so one instance holds only the
     * latest document.
     */
    private Request request;
    private SessionUser user;

    /**
     * Decoded stamp image; BitmapFactory returns null when the bytes are not a decodable image,
     * and then the whole stamp block is left out.
     */
    Bitmap signature;

    /**
     * When true, a blank acknowledgement-of-receipt form is appended before the footer.
     */
    private boolean includeReceptionConfirmation;

    /**
     * DAO session passed to the repository queries and ShippingManager that compute line amounts,
     * shipping, net and total.
     */
    DaoSession ds;




    /**
     * The user supplies the company header fields and the footers; the DAO session is fetched once
     * here and reused for every print.
     */
    public LocalInvoicePrinter(Context context, SessionUser user, boolean includeReceptionConfirmation) {

        super(context);

        this.user = user;
        this.includeReceptionConfirmation = includeReceptionConfirmation;

        ds = DBWrapper.getDaoSession(context);

    }

    @Override
    public void printRequest(Request request) {

        // Stored before printDocument because getByteArrayList reads the request and signature
        // from fields, not parameters.
        this.request = request;

        // Android's Base64 decoder throws IllegalArgumentException on malformed input, which
        // propagates out of printRequest.
        byte[] decodedString = Base64.decode(request.getInvoice_signature(), Base64.DEFAULT);
        signature = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        printDocument();

    }

    @Override
    protected List<byte[]> getByteArrayList() {

        List<byte[]> list = new ArrayList<>();

        // With no display date, the current time plus zone offset is written into created_at, so
        // building the bytes changes the request object itself.
        if (request.getCreated_atDisplay() == null) {
            DateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd'T'HH:mm:ssZ");
            Date date = new Date();
            request.setCreated_at(dateFormat.format(date));
        }

        // Printer state is reset first so that size and alignment from an earlier job do not carry
        // over.
        list.add(DataForSendToPrinterPos80.initializePrinter());

        list.add(DataForSendToPrinterPos80.selectAlignment(1));

        list.add(DataForSendToPrinterPos80.selectCharacterSize(10));

        list.add(StrUtils.strTobytes(String.format("R.U.T: %s", user.getCompany_rut())));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(StrUtils.strTobytes(String.format("%s ELECTRONICA", request.getInvoice_is_receipt() ? "BOLETA" : "FACTURA")));
        list.add(StrUtils.strTobytes("\n"));
        list.add(StrUtils.strTobytes(String.format("N %d", request.getInvoice_number())));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        // Datos de la empresa
        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(8));
        list.add(StrUtils.strTobytes(user.getCompany_name()));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.selectCharacterSize(0));

        list.add(StrUtils.strTobytes("\n"));
        list.add(StrUtils.strTobytes(user.getCompany_address()));
        list.add(StrUtils.strTobytes("\n"));
        list.add(StrUtils.strTobytes(user.getCompany_activity()));

        list.add(StrUtils.strTobytes("\n"));
        list.add(StrUtils.strTobytes("\n"));
        list.add(StrUtils.strTobytes(String.format("Fecha: %s\n", request.getCreated_atDisplay())));

        // Invoices only: a separator, then the client header built from the client's legal address
        // (looked up through ClientRepository) and the dispatch address.
        if (!request.getInvoice_is_receipt()) {
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(StrUtils.strTobytes("-------------------------------------"));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
            list.add(StrUtils.strTobytes(request.getPrintableHeader(ClientRepository.findLegalAddress(context, request.getClient()), request.getDispatchAddress())));
        }

        // The reference block appears only when a purchase order exists; the expiration date is
        // formatted with %s, so a null date prints as the text null.
        if (request.getPurchase_order() != null) {
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(StrUtils.strTobytes("- Referencias"));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(StrUtils.strTobytes(String.format("Orden de compra N°%s del %s", request.getPurchase_order(), request.getPo_expiration_date())));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
        }

        // Detalle de producto
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(StrUtils.strTobytes("-------------------------------------"));

        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        // One block per request line: the product name on its own line, then a 47-column row with
        // quantity, unit and unit price on the left and the line amount on the right.
        for (RequestLine r : request.getLines()) {
            list.add(StrUtils.strTobytes(r.getProductMeasurementUnit().getProduct().getName()));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            String paddingFormat = "%-32s%15s";
            // Receipts divide the line total excluding shipping by quantity and print that total;
            // invoices divide getPrice by quantity and print getNetPrice. Example: quantity 2.5,
            // unit KG, price 5000 gives 5000 / 2.5 = 2000 and the left text (2.50KG · $2,000),
            // padded to 32 columns, with the amount right-aligned in 15. %,d uses the default
            // locale's grouping character.
            list.add(StrUtils.strTobytes(String.format(paddingFormat, String.format("(%.2f%s · $%,d)", r.getQuantity(), r.getProductMeasurementUnit().getMeasurementUnit().getName(), request.getInvoice_is_receipt() ? Math.round((RequestLineRepository.getRequestLineExcludingShippingTotalPrice(ds, r)) / r.getQuantity()) : Math.round((r.getPrice().floatValue() / r.getQuantity()))), Utils.getAsChileanPesos(request.getInvoice_is_receipt() ? RequestLineRepository.getRequestLineExcludingShippingTotalPrice(ds, r) : r.getNetPrice()))));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

        // Shipping is estimated from the whole request rather than read from the lines, and gets
        // its own DESPACHO row only when the fee is above zero.
        ShippingManager shippingManager = new ShippingManager(ds);
        float shippingFee = shippingManager.estimateShippingFee(request);
        if (Float.compare(shippingFee, 0f) > 0) {
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
            String paddingFormat = "%-32s%15s";
            list.add(StrUtils.strTobytes(String.format(paddingFormat, "DESPACHO", Utils.getAsChileanPesos(shippingFee))));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

        // Invoices show net and taxes before the total and receipts after it, so one helper serves
        // both layouts.
        if (!request.getInvoice_is_receipt()) {
            addTaxes(list);
        }

        list.add(DataForSendToPrinterPos80.selectAlignment(2));
        list.add(StrUtils.strTobytes("__________________"));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        String paddingFormat = "%-32s%15s";
        // The total comes from RequestRepository over the whole request, separately from the
        // per-line amounts printed above.
        list.add(StrUtils.strTobytes(String.format(paddingFormat, "TOTAL", Utils.getAsChileanPesos(RequestRepository.getRequestTotalAmount(ds, request)))));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        if (request.getInvoice_is_receipt()) {
            addTaxes(list);
        }

        // The stamp bitmap is converted to black and white by threshold, centred, rendered for a
        // 576-dot width and followed by the verification text.
        if (signature != null) {
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printRasterBmp(0, signature, BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 576));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(1));
            list.add(StrUtils.strTobytes("Timbre Electronico SII\n"));
            list.add(StrUtils.strTobytes("Verifique documento: www.sii.cl"));
        }

        // Appends the fixed form from getReceptionInfo, left-aligned after two blank feeds.
        if (includeReceptionConfirmation) {
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));

            list.add(StrUtils.strTobytes(getReceptionInfo()));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
        }

        // The footer is chosen by document type, receipt_footer or invoice_footer; the block is
        // skipped when the chosen one is null, even if the other is set.
        if (user != null && ((request.getInvoice_is_receipt() && user.getReceipt_footer() != null) || (!request.getInvoice_is_receipt() && user.getInvoice_footer() != null))) {
            list.add(DataForSendToPrinterPos80.selectAlignment(1));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(StrUtils.strTobytes(request.getInvoice_is_receipt() ? user.getReceipt_footer() : user.getInvoice_footer()));
        }

        // A closing rule and service line, then four feeds move the paper past the last line
        // before the cut command.
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(StrUtils.strTobytes("-------------------------------------"));
        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(StrUtils.strTobytes("https://vendedor-pos.example, tu vendedor como servicio."));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));//Select cut mode and cut paper

        return list;

    }

    /**
     * Returns a fixed blank form with empty name, RUT, date and signature fields for the recipient
     * to fill in by hand.
     */
    private String getReceptionInfo() {
        StringBuilder result = new StringBuilder();
        result.append("Acuse de recibo conforme \n\n");
        result.append("Nombre: \n");
        result.append("RUT: \n");
        result.append("Fecha: \n\n");
        result.append("Firma:");
        return result.toString();
    }

    /**
     * Appends a rule, a NETO row for the net price including shipping, and one row per tax type,
     * all in the same 32+15 column layout as the product rows.
     */
    private void addTaxes(List<byte[]> list) {
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectAlignment(2));
        list.add(StrUtils.strTobytes("__________________"));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        String paddingFormat = "%-32s%15s";
        list.add(StrUtils.strTobytes(String.format(paddingFormat, "NETO", Utils.getAsChileanPesos(RequestRepository.getRequestNetPriceIncludingShipping(ds, request)))));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        HashMap<String, Float> taxAmounts = request.getTotalTaxesByType();
        // HashMap iteration order is unspecified, so tax rows may come in any order; an empty map
        // leaves only the net row.
        for (String taxName: taxAmounts.keySet()) {
            list.add(StrUtils.strTobytes(String.format(paddingFormat, taxName, Utils.getAsChileanPesos(taxAmounts.get(taxName).floatValue()))));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

    }
}
