/*
 * Turns one invoice into an ordered list of byte chunks for the printer library, mixing its
 * formatting commands with text converted by StrUtils. The sections come in a fixed order: issuer
 * header, dates and seller, optional client block, references, product lines, shipping, net, VAT,
 * extra taxes, exempt, total, optional composition, stamp image, optional acknowledgement form,
 * footers and QR code, and finally a closing rule, feeds and a paper cut. The session user from
 * SessionHelper supplies the seller name and the footer texts. The list order must be kept,
 * because alignment and size commands apply to every chunk after them.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;
import android.graphics.Bitmap;

import androidmads.library.qrgenearator.QRGEncoder;

import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.ClientRepository;
import cl.quaravel.autoventa.db.dao.DocumentReference;
import cl.quaravel.autoventa.db.dao.Invoice;
import cl.quaravel.autoventa.db.dao.InvoiceTax;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.RequestLine;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.view.custom.StrUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos80;

public abstract class InvoicePrinterContent {

    /**
     * The invoice, its lines and taxes arrays, and the session user must be non-null, since the
     * code dereferences each without a check. The request is read only when the client block is
     * printed.
     */
    public static List<byte[]> getByteArrayList(Context context, Request request, Invoice invoice,
                                                Bitmap dteSignature, boolean includeClientInfoInReceipt, boolean includeReceptionConfirmation, boolean includeComposition) {

        List<byte[]> l = new ArrayList<>();

        // Header
        l.add(DataForSendToPrinterPos80.selectAlignment(1));
        // This size covers the RUT, the document type and the number; it changes to 8 for the
        // issuer name and back to 0 for the rest of the slip.
        l.add(DataForSendToPrinterPos80.selectCharacterSize(17));
        l.add(StrUtils.strTobytes(String.format("R.U.T: %s", invoice.getIssuer_rut())));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(StrUtils.strTobytes(invoice.getSalesDocumentTypeDisplay()));
        l.add(StrUtils.strTobytes("\n"));
        l.add(StrUtils.strTobytes(String.format("N %d", invoice.getCorrelative())));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.selectAlignment(0));

        l.add(DataForSendToPrinterPos80.selectCharacterSize(8));
        l.add(StrUtils.strTobytes(invoice.getIssuer_name()));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.selectCharacterSize(0));
        l.add(StrUtils.strTobytes("\n"));
        l.add(StrUtils.strTobytes(invoice.getIssuer_address()));
        l.add(StrUtils.strTobytes("\n"));
        l.add(StrUtils.strTobytes(invoice.getIssuer_activity()));
        l.add(StrUtils.strTobytes("\n"));
        l.add(StrUtils.strTobytes("\n"));
        l.add(StrUtils.strTobytes(String.format("Fecha: %s\n", invoice.getCreated_atDisplay())));
        // The payment condition line and the due date line are left out entirely when their values
        // are null.
        if (invoice.getPayment_condition_name() != null) {
            l.add(StrUtils.strTobytes(String.format("Forma de pago: %s\n", invoice.getPayment_condition_name())));
        }
        if (invoice.getInvoice_due_date_display() != null) {
            l.add(StrUtils.strTobytes(String.format("Vencimiento: %s\n", invoice.getInvoice_due_date_display())));
        }
        // Reads the current session user; if there is no session user, this line throws before any
        // list is returned.
        l.add(StrUtils.strTobytes(String.format("Vendedor: %s\n", SessionHelper.getSessionUser().getName())));

        // Non-receipts always get the client block; receipts get it only when the
        // print_client_info_in_receipt preference was on.
        if (!invoice.isReceipt() || includeClientInfoInReceipt) {
            // Client info
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(StrUtils.strTobytes("-------------------------------------"));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.selectAlignment(0));

            // Client header
            l.add(StrUtils.strTobytes(request.getPrintableHeader(ClientRepository.findLegalAddress(context, request.getClient()),
                    request.getDispatchAddress())));
        }

        // References
        if (invoice.getReferences() != null && invoice.getReferences().length > 0){
            // References print only for a non-empty array; each one becomes a line of the form
            // name N°number del date, using the getter values as returned.
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(StrUtils.strTobytes("- Referencias"));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            for(DocumentReference r : invoice.getReferences()){
                String text = String.format("%s N°%s del %s", r.getReference_name(), r.getReference_number(), r.getReference_date());
                l.add(StrUtils.strTobytes(text));
                l.add(DataForSendToPrinterPos80.printAndFeedLine());
            }
        }

        // Lines
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.selectAlignment(1));
        l.add(StrUtils.strTobytes("-------------------------------------"));
        l.add(DataForSendToPrinterPos80.selectAlignment(0));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        // Lines print in array order; a null lines array throws from Arrays.asList.
        for (RequestLine line : Arrays.asList(invoice.getLines())) {
            l.add(StrUtils.strTobytes(line.getProduct_name()));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());

            // Worked example: quantity 2.5, unit "kg" and unit net 1234.6 give "(2.50kg ·
            // $1,235)". The unit price is rounded to the nearest whole amount, and the decimal and
            // grouping marks follow the default locale.
            String quantityAndUnitNetAmount = String.format("(%.2f%s · $%,d)", line.getQuantity(), line.getMeasurement_unit_name(), Math.round(line.getUnitNet_amount()));

            // The text is left-justified in 32 columns and the amount right-justified in 15,
            // giving a 47-character row. Text longer than 32 characters is not cut, so it pushes
            // the amount to the right. Every total row below uses the same layout.
            String lineInfo = String.format("%-32s%15s", quantityAndUnitNetAmount, Utils.getAsChileanPesos(line.getNet_amount()));
            l.add(StrUtils.strTobytes(lineInfo));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.printAndFeedLine());

            l.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

        // Shipping fee
        if (0 < invoice.getShipping_fee()) {
            // The shipping row appears only when the fee is strictly above zero.
            l.add(StrUtils.strTobytes(String.format("%-32s%15s", "DESPACHO", Utils.getAsChileanPesos(invoice.getShipping_fee()))));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

        // Nets
        l.add(DataForSendToPrinterPos80.selectAlignment(2));
        // The underline is printed with alignment 2 so it sits over the amount column; alignment
        // then returns to 0.
        l.add(StrUtils.strTobytes("__________________"));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.selectAlignment(0));
        // NETO includes the shipping fee, because the net and the fee are combined through
        // Utils.addRoundedValues; for example, whole amounts of 10000 and 2000 give a 12000 row.
        l.add(StrUtils.strTobytes(String.format("%-32s%15s", "NETO", Utils.getAsChileanPesos(
                Utils.addRoundedValues(new float[]{invoice.getNet_amount(), invoice.getShipping_fee()})
        ))));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.selectAlignment(0));
        // VAT prints exactly as stored on the invoice and is not derived from the NETO row.
        l.add(StrUtils.strTobytes(String.format("%-32s%15s", "IVA", Utils.getAsChileanPesos(invoice.getVat_amount()))));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.selectAlignment(0));

        // Taxes
        for (InvoiceTax tax : invoice.getTaxes()) {
            // Prints one row per extra tax, in array order; an empty array adds nothing and a null
            // array throws.
            l.add(StrUtils.strTobytes(String.format("%-32s%15s", tax.getName(), Utils.getAsChileanPesos(tax.getAmount()))));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.selectAlignment(0));
        }

        // Exempt
        if (Float.compare(invoice.getExempt_amount(), 0f) != 0) {
            // The exempt row appears for any nonzero amount, including a negative one.
            l.add(StrUtils.strTobytes(String.format("%-32s%15s", "EXENTO", Utils.getAsChileanPesos(invoice.getExempt_amount()))));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
        }

        // Total
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        // TOTAL is the sum of five values: net, VAT, getTotalTaxAmount, shipping fee and exempt.
        // For example, 10000 + 1900 + 0 + 2000 + 0 gives 13900. It is calculated apart from the
        // rows above, so it equals their sum only when getTotalTaxAmount equals the listed taxes.
        l.add(StrUtils.strTobytes(String.format("%-32s%15s", "TOTAL", Utils.getAsChileanPesos(
                Utils.addRoundedValues(new float[]{invoice.getNet_amount(), invoice.getVat_amount(),
                        invoice.getTotalTaxAmount(), invoice.getShipping_fee(), invoice.getExempt_amount()})))));

        //Composition
        if (includeComposition) {
            // The composition follows the total only when the print_invoice_composition preference
            // was on; a null composition prints as the text "null" through String.format.
            l.add(DataForSendToPrinterPos80.selectAlignment(0));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(StrUtils.strTobytes(String.format("Composición: %s", invoice.getComposition())));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
        }

        // Signature
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        // The stamp bitmap is rasterised with threshold conversion, centred, at width 576. Its two
        // caption lines print only together with the image.
        if (null != dteSignature) {
            l.add(DataForSendToPrinterPos80.selectAlignment(0));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.printRasterBmp(0, dteSignature,
                    BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, 576));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.selectAlignment(1));
            l.add(StrUtils.strTobytes("Timbre Electronico SII" + "\n"));
            l.add(StrUtils.strTobytes("Verifique documento: www.sii.cl"));
        }

        // Reception Confirmation
        if (includeReceptionConfirmation) {
            // Appends the blank acknowledgement form, left-aligned, after two feed lines.
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.selectAlignment(0));
            l.add(StrUtils.strTobytes(getReceptionInfo()));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
        }

        // Footer
        SessionUser user = SessionHelper.getSessionUser();
        String footer = null;
        // The footer is chosen by sales_document_id: 33 and 34 use the user's invoice footer, 39
        // and 41 use the receipt footer, and every other id gets none. For 34, a null invoice
        // footer also fails the else-if, so the result is still no footer.
        if (33 == invoice.getSales_document_id() ||
                (34 == invoice.getSales_document_id() && (null != user.getInvoice_footer()))) {
            footer = user.getInvoice_footer();
        } else if ((39 == invoice.getSales_document_id()) ||
                (41 == invoice.getSales_document_id() && (null != user.getReceipt_footer()))) {
            footer = user.getReceipt_footer();
        }
        // Nothing is added when the chosen footer text is null.
        if (null != footer) {
            l.add(DataForSendToPrinterPos80.selectAlignment(1));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(StrUtils.strTobytes(footer));
        }

        // QR Footer
        int qrWidth = 330;
        // The QR code is generated from the user's qr_footer text, and the same qrWidth is used
        // for the bitmap size and the raster width; no QR is printed when that text is null.
        if (null != user.getQr_footer()) {
            Bitmap bitmap = new QRGEncoder(user.getQr_footer(), null, "TEXT_TYPE", qrWidth).getBitmap();
            l.add(DataForSendToPrinterPos80.selectAlignment(1));
            l.add(DataForSendToPrinterPos80.printAndFeedLine());
            l.add(DataForSendToPrinterPos80.printRasterBmp(0, bitmap, BitmapToByteData.BmpType.Threshold, BitmapToByteData.AlignType.Center, qrWidth));
        }
        l.add(DataForSendToPrinterPos80.printAndFeedLine());

        // Footer
        l.add(DataForSendToPrinterPos80.selectAlignment(1));
        // The closing rule and service line appear on every invoice, whatever footer was chosen
        // above.
        l.add(StrUtils.strTobytes("-------------------------------------"));
        l.add(DataForSendToPrinterPos80.selectAlignment(0));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(StrUtils.strTobytes("https://sales-service.example, tu vendedor como servicio."));
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        l.add(DataForSendToPrinterPos80.printAndFeedLine());
        // After four feeds this cut command ends every invoice's stream, so concatenated streams
        // come out as separate slips.
        l.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(66, 1));

        return l;
    }

    /**
     * Builds a fixed form whose name, RUT, date and signature fields are left blank to be filled
     * in on paper.
     */
    private static String getReceptionInfo() {
        String s = "";
        s += "Acuse de recibo conforme \n\n";
        s += "Nombre: \n";
        s += "RUT: \n";
        s += "Fecha: \n\n";
        s += "Firma:";
        return s;
    }
}
