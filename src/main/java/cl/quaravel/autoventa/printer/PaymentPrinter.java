/*
 * Prints a receipt for a single payment against one document. The receipt shows a title, payment
 * date, seller, transaction id and print time, then the client, document number, payment method
 * and amount paid. A payment without an id is refused in the constructor and again by
 * readyToPrint.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;

import cl.quaravel.autoventa.Utils;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.view.custom.StrUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.posprinter.utils.DataForSendToPrinterPos80;

public class PaymentPrinter extends GenericDocumentPrinter {

    Payment payment;

    /**
     * Throws before the object can be used when the payment has no id; super(context) has already
     * run.
     */
    public PaymentPrinter(Context context, Payment payment) throws Exception {

        super(context);

        this.payment = payment;

        if (payment.getId() == null) {
            throw new Exception("So se ha subido el pago. No se puede imprimir");
        }

    }

    // refused in the constructor, the printer still gets the service it bound: it prints nothing
    @Override
    protected boolean readyToPrint() {
        // Read each time printing is attempted, not cached from the constructor.
        return payment.getId() != null;
    }

    @Override
    protected List<byte[]> getByteArrayList() {

        List<byte[]> list = new ArrayList<byte[]>();

        // Print time; three y letters still give the full year.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");
        Date date = new Date();
        String formattedDate = dateFormat.format(date);

        list.add(DataForSendToPrinterPos80.initializePrinter());

        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        list.add(DataForSendToPrinterPos80.selectCharacterSize(10));
        list.add(StrUtils.strTobytes("Comprobante de pago"));
        list.add(StrUtils.strTobytes("\n==================="));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(8));

        list.add(StrUtils.strTobytes(String.format("FECHA: %s\n", payment.getDate())));
        // user is inherited from the base class.
        list.add(StrUtils.strTobytes(String.format("VENDEDOR: %s\n", user.getName())));
        list.add(StrUtils.strTobytes(String.format("ID TRANSACCION: %d\n", payment.getId())));
        list.add(StrUtils.strTobytes(String.format("IMPRESION: %s hrs.\n", formattedDate)));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(StrUtils.strTobytes(String.format("Cliente: %s\n", payment.getClient().getName())));
        list.add(StrUtils.strTobytes(String.format("RUT: %s\n", payment.getClient().getRut())));
        // %d requires an integral invoice number; a null value prints as the text null.
        list.add(StrUtils.strTobytes(String.format("Documento N°%d\n", payment.getInvoice_number())));
        list.add(StrUtils.strTobytes(String.format("Forma de pago: %s\n", payment.getType().getName())));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        // The amount is formatted as Chilean pesos and right-aligned in 7 columns after 20 padding
        // spaces; wider amounts push the line longer.
        list.add(StrUtils.strTobytes(String.format("Monto cancelado %20s%7s", "", Utils.getAsChileanPesos(payment.getAmount()))));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        // Trailing feeds advance the paper after the amount; no cut command is sent.
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        return list;

    }

}
