/*
 * Turns one order request into the ordered list of printer command and text byte chunks returned
 * by the overridden getByteArrayList. The ticket is built top to bottom: company name and tax id
 * from the session user, order number, header and issue date, one block per line item, optional
 * shipping, the net or tax-inclusive subtotal, one row per tax type, an optional exempt amount,
 * the final total, then the user's text and QR footer and a paper cut. Amount rows share a
 * 47-column layout: a left label padded to 32 columns and a value right-aligned in 15.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;
import android.graphics.Bitmap;

import androidmads.library.qrgenearator.QRGEncoder;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.calculator.RequestCalculator;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.view.custom.StrUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos80;

public class RequestPrinter extends GenericDocumentPrinter {

    /**
     * Request being printed. Its lines, client price list and amounts are read each time the byte
     * list is built, so changes made after construction show up on the ticket.
     */
    private Request request;

    public RequestPrinter(Context context, Request request) {
        super(context);
        this.request = request;
    }

    @Override
    protected List<byte[]> getByteArrayList() {

        // Each alignment or character size command affects the text added after it, so the order
        // of this list is the order on paper.
        List list = new ArrayList<byte[]>();

        list.add(DataForSendToPrinterPos80.initializePrinter());
        /***** COMPANY NAME *****/
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(0x11));
        // Company name and tax id come from the static session user, while the footer further down
        // reads the inherited user field.
        list.add(StrUtils.strTobytes(SessionHelper.getSessionUser().getCompany_name()));
        /* LF  */
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        /* set default character printing mode */
        list.add(DataForSendToPrinterPos80.selectCharacterSize(0x00));

        /* company rut */
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(StrUtils.strTobytes(SessionHelper.getSessionUser().getCompany_rut()));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(StrUtils.strTobytes("-------------------------------------"));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        /***** BODY *****/
        // set left alignment
        list.add(DataForSendToPrinterPos80.selectAlignment(0));


        /***** HEADER *****/
        if (request.getCorrelative() != null) {
            // The order number is printed only when a correlative exists, and %d needs an integral
            // value: a correlative of 17 prints as Pedido N°17.
            list.add(StrUtils.strTobytes(String.format("Pedido N°%d", request.getCorrelative())));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
        }
        list.add(StrUtils.strTobytes(request.getPrintableHeader(null, request.getDispatchAddress())));


        // The trailing newline ends the date line itself, so the feed that follows leaves a blank
        // line before the separator.
        String header = String.format("Fecha emisión: %s\n", request.getCreated_atDisplay());
        list.add(StrUtils.strTobytes(header));


        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        // The separator is printed under alignment 1, and left alignment is restored right after
        // it so the item rows start at the left.
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(StrUtils.strTobytes("-------------------------------------"));
        list.add(DataForSendToPrinterPos80.selectAlignment(0));


        /* FEED  */
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        /***** FETCH LINES *****/
        for (RequestLine line : request.getLines()) {
            // Each item prints its product name on one line and then a 47-column row. For example,
            // quantity 2.5 in unit KG gives the left text (2.50KG * unit price) padded to 32
            // columns, with the net line price right-aligned in 15. A left text longer than 32
            // columns pushes the price right instead of being cut. The line, its product
            // measurement unit, product and measurement unit must all be non-null.
            list.add(StrUtils.strTobytes(line.getProductMeasurementUnit().getProduct().getName()));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(StrUtils.strTobytes(String.format(
                    "%-32s%15s",
                            String.format("(%.2f%s * %s)",
                                    line.getQuantity(),
                                    line.getProductMeasurementUnit().getMeasurementUnit().getName(),
                                    Utils.getAsLocaleCurrency(line.getUnitPrice())
                            ),
                    Utils.getAsChileanPesos(line.getNetPrice())
                    )
            ));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

        // The shipping row appears only for a positive estimated fee; a zero or negative estimate
        // prints nothing.
        if (0 < request.getEstimateShippingFee()) {
            list.add(StrUtils.strTobytes(String.format(
                    "%-32s%15s",
                  "DESPACHO",
                    Utils.getAsChileanPesos(request.getEstimateShippingFee())
            )));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

        /* print line */
        list.add(StrUtils.strTobytes(String.format("%47s", "__________________")));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        /***** TOTALS *****/
        // precio neto
        list.add(StrUtils.strTobytes(String.format(
                "%-32s%15s",
                request.getClient().getPrice_list().getPrices_include_taxes() ? "TOTAL" : "NETO",
                Utils.getAsChileanPesos(request.getNetPrice() + request.getShipping_fee())

        )));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        DaoSession ds = DBWrapper.getDaoSession(this.context);

        // One row is printed per tax type from the repository totals. HashMap iteration order is
        // unspecified, so the order of the tax rows can vary between prints.
        HashMap<String, Float> taxes = RequestRepository.getTotalTaxesByType(ds, request);

        // list taxes
        for (String taxType : taxes.keySet()) {

            list.add(StrUtils.strTobytes(String.format(
                    "%-32s%15s",
                    taxType,
                    Utils.getAsChileanPesos(taxes.get(taxType).floatValue())

            )));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
        }


        // Float.compare prints the exempt row for any value other than positive zero, including
        // negative amounts and -0.0f.
        if (Float.compare(request.getExemptPrice(), 0f) != 0) {
            // exempt price
            list.add(StrUtils.strTobytes(String.format(
                    "%-32s%15s",
                    "EXENTO",
                    Utils.getAsChileanPesos(request.getExemptPrice())

            )));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        // final total
        list.add(StrUtils.strTobytes(String.format(
                "%-32s%15s",
                "TOTAL",
                Utils.getAsLocaleCurrency(
                        RequestCalculator.getTotalAmount(DBWrapper.getDaoSession(this.context), request)
                )

        )));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        /***** FOOTER *****/
        if(user != null) {
            if (user.getRequest_footer() != null) {

                list.add(DataForSendToPrinterPos80.selectAlignment(1));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
                list.add(StrUtils.strTobytes(user.getRequest_footer()));
            }

            if (user.getQr_footer() != null) {
                // The QR bitmap is generated at 330 pixels and printed centered as a raster image,
                // converted by threshold, with the same 330 passed to the raster command.
                QRGEncoder qrgEncoder = new QRGEncoder(user.getQr_footer(), null, "TEXT_TYPE", 330);
                Bitmap qrBitmap = qrgEncoder.getBitmap();

                list.add(DataForSendToPrinterPos80.selectAlignment(1));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
                list.add(DataForSendToPrinterPos80.printRasterBmp(0, qrBitmap, BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 330));
            }
        }
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        /* print line */
        list.add(DataForSendToPrinterPos80.selectAlignment(1));
        list.add(StrUtils.strTobytes("-------------------------------------"));
        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(StrUtils.strTobytes("https://autoventa.io, tu vendedor como servicio."));


        // Four feeds advance the paper past the last text before the cut command.
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));

        return list;

    }
}
